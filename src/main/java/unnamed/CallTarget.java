/*
 * A single-method sink for a string key and its payload.
 */
package unnamed;

/**
 * Receives a keyed value, possibly later (see DeferredCallRunnable).
 */
public interface CallTarget {
    void invoke(String key, CallPayload value);
}
