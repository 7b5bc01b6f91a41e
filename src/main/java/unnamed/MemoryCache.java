/*
 * A least-recently-used cache whose get and put are synchronized on the cache object.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most maxSize values; when full, the value used longest ago makes room.
 */
public class MemoryCache<K, V> {
    public final int maxSize;
    public final LinkedHashMap<K, V> entries;

    public MemoryCache(int maxSize) {
        this.maxSize = maxSize;
        // Access order (true) moves each read or written key to the end, so the eldest entry is
        // the least recently used. For example, with maxSize 2, putting a third key evicts
        // whichever of the first two was touched longest ago.
        this.entries = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > MemoryCache.this.maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        return entries.get(key);
    }

    public synchronized void put(K key, V value) {
        entries.put(key, value);
    }
}
