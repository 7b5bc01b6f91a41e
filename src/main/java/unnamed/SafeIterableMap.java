/*
 * Wraps a LinkedHashMap, so iteration keeps insertion order. putIfAbsent and remove work on the
 * map directly, and each iterator walks a copy taken when it is made.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map in insertion order whose iterator goes over the entries present when it was made, so
 * entries may be added or removed while iterating.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    /**
     * Returns the value already held for the key, or stores value and returns null.
     */
    public V putIfAbsent(K key, V value) {
        V existing = entries.get(key);
        // Presence is judged by a non-null value, so a key stored with null counts as absent and
        // its value is replaced.
        if (existing != null) {
            return existing;
        }
        entries.put(key, value);
        return null;
    }

    public V remove(K key) {
        return entries.remove(key);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The entry list is copied. Removing b while the loop is on a still yields b, and an entry
        // put during the loop is not seen. Each call costs one pass over the map.
        return new ArrayList<>(entries.entrySet()).iterator();
    }
}
