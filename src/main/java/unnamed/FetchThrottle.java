/*
 * Called once per finished fetch, with whether it succeeded.
 */
package unnamed;

/**
 * Told whether a fetch succeeded, to keep or restore its state.
 */
public interface FetchThrottle {
    void updateFetchTimestamp(boolean isSuccess);
}
