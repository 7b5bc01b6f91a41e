/*
 * Backs a KeyValueStore with a ConcurrentHashMap; cache and fetch behave exactly like put and get.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A store of values by key that many threads may read and fill at once.
 */
public class ConcurrentCache<T> implements KeyValueStore<T> {
    /**
     * ConcurrentHashMap allows no null keys or values: a null in put, get or containsKey throws
     * NullPointerException, and get returns null for a missing key.
     */
    public final ConcurrentHashMap<Object, T> map = new ConcurrentHashMap<>();

    @Override
    public T get(Object key) {
        return map.get(key);
    }

    @Override
    public void put(Object key, T value) {
        map.put(key, value);
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public void cache(Object key, T value) {
        put(key, value);
    }

    @Override
    public T fetch(Object key) {
        return get(key);
    }
}
