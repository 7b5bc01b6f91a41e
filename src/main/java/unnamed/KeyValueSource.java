/*
 * Looks up a value by key, giving null for keys it does not hold.
 */
package unnamed;

/**
 * Values by key; null for a key it does not hold.
 */
public interface KeyValueSource {
    Object get(Object key);
}
