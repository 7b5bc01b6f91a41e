/*
 * Contract for storing objects of one type under string keys; implementations decide the format
 * and where objects are kept.
 */
package unnamed;

/**
 * Keeps objects of one type under keys.
 */
public interface ObjectPreferences<T> {

    /**
     * The object saved under the key, or null.
     */
    T load(String key);

    /**
     * Saves in the background.
     */
    void save(T value, String key);

    /**
     * Saves before it returns.
     */
    void store(T value, String key);

    void delete(String key);
}
