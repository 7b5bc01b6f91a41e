package unnamed;

public interface KeyValueStore<T> {
    /**
     * Retrieves the value associated with the key.
     */
    T get(Object key);

    /**
     * Sets the value associated with the key.
     */
    void put(Object key, T value);

    /**
     * @return true if a value is associated with the key.
     */
    boolean contains(Object key);

    /**
     * @return true if this store is empty.
     */
    boolean isEmpty();

    /**
     * Stores the value under the key, as put does.
     */
    void cache(Object key, T value);

    /**
     * The value stored under the key, or null, as get does.
     */
    T fetch(Object key);
}
