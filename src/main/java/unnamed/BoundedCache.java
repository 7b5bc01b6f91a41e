/*
 * Keeps items in an access-ordered LinkedHashMap, so the map's first entry is always the least
 * recently used, and tracks their total size in currentSize. setContent and remove adjust that
 * total, and trimToSize drops entries from the front of the map, telling entryRemoved about each,
 * until the total fits. setSizeMultiplier always rescales from the constructor's limit, never from
 * the current limit.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that holds items up to a total size and drops the least recently used ones beyond it.
 *
 * @param <T> the key type.
 * @param <Y> the item type.
 */
public class BoundedCache<T, Y> {
    /**
     * The third argument, true, orders entries by access, so both get and put move an entry to the
     * end.
     */
    private final LinkedHashMap<T, Y> cache = new LinkedHashMap<T, Y>(100, 0.75f, true);
    private final int initialMaxSize;
    private int maxSize;
    private int currentSize;

    public BoundedCache(int maxSize) {
        this.initialMaxSize = maxSize;
        this.maxSize = maxSize;
    }

    /**
     * The size of one item; 1 unless a subclass measures items.
     */
    public int sizeOf(Y item) {
        return 1;
    }

    /**
     * Told each item that leaves the cache to make room.
     */
    public void entryRemoved(T key, Y item) {
    }

    public synchronized int getMaxSize() {
        return maxSize;
    }

    public synchronized int getCurrentSize() {
        return currentSize;
    }

    /**
     * Returns the item under the key, or null; a hit makes it the most recently used.
     */
    public synchronized Y retrieve(T key) {
        return cache.get(key);
    }

    /**
     * Puts the item under the key and returns the item it replaced, or null. An item larger than
     * the whole cache is not kept and is handed to entryRemoved at once.
     */
    public synchronized Y setContent(T key, Y item) {
        int itemSize = sizeOf(item);
        // An item as large as the limit or larger is refused. It is reported through entryRemoved,
        // the map is left unchanged, and any item already stored under the key stays.
        if (itemSize >= maxSize) {
            entryRemoved(key, item);
            return null;
        }
        Y previous = cache.put(key, item);
        if (item != null) {
            currentSize += itemSize;
        }
        // The replaced item's size is subtracted after the new item's size is added. For example,
        // replacing a size-3 item with a size-4 item moves the total from 3 to 7 and then to 4.
        if (previous != null) {
            currentSize -= sizeOf(previous);
        }
        evict();
        return previous;
    }

    public synchronized Y remove(T key) {
        Y value = cache.remove(key);
        if (value != null) {
            currentSize -= sizeOf(value);
        }
        return value;
    }

    /**
     * Empties the cache.
     */
    public void refresh() {
        trimToSize(0);
    }

    /**
     * Drops least recently used items until the cache holds at most the given size.
     */
    public synchronized void trimToSize(int size) {
        while (currentSize > size) {
            Map.Entry<T, Y> last = cache.entrySet().iterator().next();
            Y toRemove = last.getValue();
            currentSize -= sizeOf(toRemove);
            T key = last.getKey();
            cache.remove(key);
            entryRemoved(key, toRemove);
        }
    }

    private void evict() {
        trimToSize(maxSize);
    }

    /**
     * Scales the size limit, e.g. 0.5 for half of the size the cache was made with.
     */
    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }
        // The limit is Math.round of the original limit times the multiplier. A cache made with 10
        // and given 0.25 gets a limit of 3, because 2.5 rounds up, and evict then trims the cache
        // to that size.
        maxSize = Math.round(initialMaxSize * multiplier);
        evict();
    }
}
