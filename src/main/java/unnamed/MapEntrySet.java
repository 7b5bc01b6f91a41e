/*
 * Keeps no state of its own: size, iteration and every change go straight to the backing map.
 * Membership compares an entry's value with the map's value under the same key.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry view over SortedArrayMap. Adds, removes and clear write through to the map.
 */
public class MapEntrySet extends AbstractSet<Map.Entry<Comparable, Object>>
{
    public final SortedArrayMap map;
    
    public MapEntrySet(final SortedArrayMap sortedMap) {
        super();
        this.map = sortedMap;
    }
    
    @Override
    public boolean add(final Map.Entry<Comparable, Object> entry) {
        // Adding a pair that is already present returns false. An entry whose key exists with a
        // different value replaces that value through putEntry and returns true.
        if (!this.contains(entry)) {
            this.map.putEntry(entry.getKey(), entry.getValue());
            return true;
        }
        return false;
    }
    
    @Override
    public void clear() {
        this.map.clear();
    }
    
    @Override
    public boolean contains(final Object o) {
        // An argument that isn't a Map.Entry fails with a ClassCastException.
        final Map.Entry entry = (Map.Entry)o;
        final Object value = this.map.get(entry.getKey());
        final Object value2 = entry.getValue();
        // Values are compared by identity or equals. An entry with a null value therefore matches
        // any key for which map.get yields null.
        return value == value2 || (value != null && value.equals(value2));
    }
    
    @Override
    public Iterator<Map.Entry<Comparable, Object>> iterator() {
        return new EntryIterator(this.map, null);
    }
    
    @Override
    public boolean remove(final Object o) {
        final Map.Entry entry = (Map.Entry)o;
        // The entry is removed only when both key and value match, so an entry with a stale value
        // leaves the map unchanged.
        if (this.contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }
    
    @Override
    public int size() {
        return this.map.size();
    }
}
