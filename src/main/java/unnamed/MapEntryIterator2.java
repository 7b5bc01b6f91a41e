/*
 * Iterates the entries of a SortedArrayMap. It first drains the map's entry map, whose iterator is
 * created lazily on first use, and then walks the entry list backwards. remaining starts at the
 * list size and counts down as list entries are returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator2 implements Iterator {
	public Iterator entryIterator;
	public final SortedArrayMap map;
	public int remaining;

	public MapEntryIterator2(SortedArrayMap map) {
		super();
		this.map = map;
		this.remaining = SortedArrayMap.getEntryList(map).size();
	}

	public final Iterator getEntryIterator() {
		if (this.entryIterator == null) {
			this.entryIterator = SortedArrayMap.getEntryMap(this.map).entrySet().iterator();
		}

		return this.entryIterator;
	}

	@Override
	public final boolean hasNext() {
		int remaining = this.remaining;
		return (remaining > 0 && remaining <= SortedArrayMap.getEntryList(this.map).size())
				|| this.getEntryIterator().hasNext();
		
	}

	@Override
	public final Object next() {
		// Entries from the map come first, then the list from its end
		if (this.getEntryIterator().hasNext()) {
			return (Map.Entry) this.getEntryIterator().next();
		} else {
			// The pre-decrement reads the list from its end: with three list entries the indices
			// are 2, 1 and 0, after which remaining is 0 and hasNext depends on the map iterator
			// alone.
			return (Map.Entry) SortedArrayMap.getEntryList(this.map).get(--this.remaining);
		}
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	public MapEntryIterator2(SortedArrayMap map, AccessMarker marker) {
		this(map);
	}
}
