/*
 * Read-only iterator over the strings of an UnmodifiableStringList, walking the delegate list that
 * getDelegate exposes.
 */
package unnamed;

import java.util.Iterator;

public final class KeysIterator implements Iterator {
    public final UnmodifiableStringList source;
    public Iterator<String> iterator;

    public KeysIterator(UnmodifiableStringList unmodifiableStringList) {
        this.source = unmodifiableStringList;
        this.iterator = UnmodifiableStringList.getDelegate(this.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The interface is implemented raw, so elements are returned as Object even though they
        // are strings.
        return (String)this.iterator.next();
    }

    @Override
    public final void remove() {
        // Removal is refused so the wrapped list cannot be changed through this iterator.
        throw new UnsupportedOperationException();
    }
}
