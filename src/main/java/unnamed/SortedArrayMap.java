/*
 * Keeps a map sorted by key, with at most maxArraySize of the smallest keys in a sorted list
 * searched by binary search and every larger key in a TreeMap. putEntry keeps that split: a key
 * whose slot lies past the array goes to the TreeMap, and a full array pushes its last entry
 * there. removeArrayEntryAt pulls the TreeMap's first entry back to the array's end. Both parts
 * start as shared empty collections and are swapped for an ArrayList or a TreeMap on the first
 * write. Every write checks isImmutable and throws UnsupportedOperationException once
 * makeImmutable has run.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A map ordered by key that keeps its first entries in a sorted array list and the rest in a
 * TreeMap. It can be frozen; a frozen map refuses changes.
 */
public class SortedArrayMap extends AbstractMap<Comparable, Object> {
    /**
     * Capacity of the array part; with 0 every entry lands in the overflow map, because any
     * insertion point is at least 0.
     */
    public final int maxArraySize;
    public List<OwnedMapEntry> entryList = Collections.emptyList();
    /**
     * Holds only keys greater than every key in entryList, so the array's entries followed by
     * these, in TreeMap order, give all keys sorted.
     */
    public Map<Comparable, Object> overflowEntries = Collections.emptyMap();
    public boolean isImmutable;
    private volatile EntrySet lazyEntrySet;

    public SortedArrayMap() {
        this(16);
    }

    public SortedArrayMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    public static List<OwnedMapEntry> getEntryList(SortedArrayMap map) {
        return map.entryList;
    }

    public static Map<Comparable, Object> getEntryMap(SortedArrayMap map) {
        return map.overflowEntries;
    }

    public static void checkMutable(SortedArrayMap map) {
        map.checkMutable();
    }

    public void makeImmutable() {
        if (!isImmutable) {
            // An empty overflow map becomes the shared empty map; otherwise it is wrapped
            // read-only, and later writes are refused by checkMutable before they reach it.
            overflowEntries = overflowEntries.isEmpty()
                    ? Collections.<Comparable, Object>emptyMap()
                    : Collections.unmodifiableMap(overflowEntries);
            isImmutable = true;
        }
    }

    public boolean isImmutable() {
        return isImmutable;
    }

    @Override
    public int size() {
        return entryList.size() + overflowEntries.size();
    }

    @Override
    public boolean containsKey(Object key) {
        // A key that is not Comparable fails this cast with a ClassCastException.
        Comparable k = (Comparable) key;
        return binarySearch(k) >= 0 || overflowEntries.containsKey(k);
    }

    @Override
    public Object get(Object key) {
        Comparable k = (Comparable) key;
        int index = binarySearch(k);
        if (index >= 0) {
            return entryList.get(index).getValue();
        }
        return overflowEntries.get(k);
    }

    @Override
    public Object put(Comparable key, Object value) {
        return putEntry(key, value);
    }

    /** Sets the value of key and returns the one it replaces. */
    @SuppressWarnings("unchecked")
    public Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        if (index >= 0) {
            return entryList.get(index).setValue(value);
        }
        ensureEntryArrayMutable();
        // Decodes binarySearch's miss value: for keys [2, 5, 9] and key 3 it returns -2, giving
        // insertion point 1.
        int insertionPoint = -(index + 1);
        // The key sorts after a full array, so it belongs with the larger keys in the TreeMap.
        if (insertionPoint >= maxArraySize) {
            return getOverflowEntriesMutable().put(key, value);
        }
        // Makes room by moving the array's largest entry to the overflow map; its key is still
        // below every key already there and above the new key, so the split stays ordered.
        if (entryList.size() == maxArraySize) {
            OwnedMapEntry last = entryList.remove(maxArraySize - 1);
            getOverflowEntriesMutable().put(last.key, last.getValue());
        }
        entryList.add(insertionPoint, new OwnedMapEntry(this, key, value));
        return null;
    }

    @Override
    public void clear() {
        checkMutable();
        // Only non-empty parts are cleared, so the shared empty collections are never touched; a
        // cleared part stays an ArrayList or TreeMap.
        if (!entryList.isEmpty()) {
            entryList.clear();
        }
        if (!overflowEntries.isEmpty()) {
            overflowEntries.clear();
        }
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Comparable k = (Comparable) key;
        int index = binarySearch(k);
        if (index >= 0) {
            return removeArrayEntryAt(index);
        }
        // A missed key with no overflow entries is absent, so null is returned without touching
        // the overflow map.
        if (overflowEntries.isEmpty()) {
            return null;
        }
        return overflowEntries.remove(k);
    }

    /** Removes the entry at index of the array part, moving the first overflow entry into it. */
    @SuppressWarnings("unchecked")
    public Object removeArrayEntryAt(int index) {
        checkMutable();
        // The array's size drops by one, so the overflow's smallest key is appended to keep the
        // array filled to capacity; that key is larger than every array key, so appending keeps
        // the list sorted.
        Object removed = entryList.remove(index).getValue();
        if (!overflowEntries.isEmpty()) {
            Iterator<Map.Entry<Comparable, Object>> iterator = getOverflowEntriesMutable().entrySet().iterator();
            entryList.add(new OwnedMapEntry(this, iterator.next()));
            iterator.remove();
        }
        return removed;
    }

    @SuppressWarnings("unchecked")
    private int binarySearch(Comparable key) {
        // Returns the index of key, or -(insertion point + 1) when absent.
        int left = 0;
        int right = entryList.size() - 1;
        if (right >= 0) {
            // Checks the last key first, so appending in ascending order costs one comparison:
            // keys [2, 5, 9] and key 12 give -(2 + 2) = -4, meaning insertion point 3, the end.
            int cmp = key.compareTo(entryList.get(right).key);
            if (cmp > 0) {
                return -(right + 2);
            } else if (cmp == 0) {
                return right;
            }
        }
        while (left <= right) {
            int mid = (left + right) / 2;
            int cmp = key.compareTo(entryList.get(mid).key);
            if (cmp < 0) {
                right = mid - 1;
            } else if (cmp > 0) {
                left = mid + 1;
            } else {
                return mid;
            }
        }
        return -(left + 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<Comparable, Object>> entrySet() {
        // Builds the entry-set view once and reuses it; the field is volatile so a view built on
        // one thread is seen whole by others.
        if (lazyEntrySet == null) {
            lazyEntrySet = new EntrySet(this);
        }
        return lazyEntrySet;
    }

    private void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    private SortedMap<Comparable, Object> getOverflowEntriesMutable() {
        checkMutable();
        // Swaps the shared empty map for a TreeMap only when empty, so existing overflow entries
        // are never dropped.
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            overflowEntries = new TreeMap<>();
        }
        return (SortedMap<Comparable, Object>) overflowEntries;
    }

    private void ensureEntryArrayMutable() {
        checkMutable();
        // The shared empty list cannot be added to, so the first write replaces it with an
        // ArrayList sized to the array capacity.
        if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
            entryList = new ArrayList<>(maxArraySize);
        }
    }
}
