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
}
