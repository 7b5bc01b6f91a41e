/*
 * Walks a SortedArrayMap's entry list by index, then its overflow map through an iterator made on
 * first need. pos is the index of the last entry returned and goes past the list once overflow
 * entries are reached. remove() deletes through the map or the overflow iterator and needs a fresh
 * next() before each call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Iterates the entries of a SortedArrayMap in key order: the array part, then the overflow map.
 * remove() takes the last entry out of the map.
 */
public final class EntryIterator implements Iterator {
    private final SortedArrayMap map;
    private int pos = -1;
    private boolean nextCalledBeforeRemove;
    private Iterator<Map.Entry<Comparable, Object>> lazyOverflowIterator;

    public EntryIterator(SortedArrayMap map, AccessMarker marker) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return pos + 1 < map.entryList.size()
                || (!map.overflowEntries.isEmpty() && getOverflowIterator().hasNext());
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        nextCalledBeforeRemove = true;
        if (++pos < map.entryList.size()) {
            return map.entryList.get(pos);
        }
        return getOverflowIterator().next();
    }

    @Override
    public void remove() {
        if (!nextCalledBeforeRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        nextCalledBeforeRemove = false;
        SortedArrayMap.checkMutable(map);
        if (pos < map.entryList.size()) {
            // pos steps back because later entries shift down one, so the next ++pos lands after
            // the removed entry; e.g. removing index 2 leaves pos 1, and next returns the former
            // index 3.
            map.removeArrayEntryAt(pos--);
        } else {
            getOverflowIterator().remove();
        }
    }

    private Iterator<Map.Entry<Comparable, Object>> getOverflowIterator() {
        if (lazyOverflowIterator == null) {
            lazyOverflowIterator = map.overflowEntries.entrySet().iterator();
        }
        return lazyOverflowIterator;
    }
}
