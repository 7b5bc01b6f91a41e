/*
 * A source of command batches gets its listener through setCallback and drops it through
 * clearCallback.
 */
package unnamed;

/**
 * Holds the listener that command batches are handed to.
 */
public interface BatchCallbackHost {

    void setCallback(BatchResultListener callback);

    void clearCallback();
}
