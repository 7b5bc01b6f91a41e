/*
 * Looks up a stored value by its text key.
 */
package unnamed;

/**
 * Gives stored values by key.
 */
public interface ValueCache {
    Object getValue(String key);
}
