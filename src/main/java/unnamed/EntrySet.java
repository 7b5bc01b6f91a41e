/*
 * Map.Entry view over a SortedArrayMap; every operation reads or writes the backing map directly,
 * and size is the map's size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySet extends AbstractSet
{
    public final SortedArrayMap map;
    
    public EntrySet(final SortedArrayMap map) {
        this.map = map;
    }
    
    public EntrySet(final SortedArrayMap map, final AccessMarker marker) {
        this(map);
    }
    
    @Override
    public boolean add(final Object o) {
        final Map.Entry entry = (Map.Entry)o;
        // An entry counts as present only when its key maps to an equal value. A key already in
        // the map with a different value still reaches putEntry, and add returns true.
        if (!this.contains(entry)) {
            this.map.putEntry((Comparable)entry.getKey(), entry.getValue());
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
        final Map.Entry entry = (Map.Entry)o;
        final Object value = this.map.get(entry.getKey());
        final Object value2 = entry.getValue();
        // Values compare by reference first and then by equals, so two null values match.
        return value == value2 || (value != null && value.equals(value2));
    }
    
    @Override
    public Iterator iterator() {
        return new EntryIterator(this.map, null);
    }
    
    @Override
    public boolean remove(final Object o) {
        final Map.Entry entry = (Map.Entry)o;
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
