/*
 * Contract only: storage of the key and its sources belong to implementations, and callers reach
 * the key through these four methods alone.
 */
package unnamed;

/**
 * The customer (preinstall) key that the app keeps for its requests and tracking: get gives the
 * stored key, isValid whether one is stored, refresh resolves it again from its sources and reset
 * clears it.
 */
public interface AppStoreInfo {
    String get();

    boolean isValid();

    void refresh();

    void reset();
}
