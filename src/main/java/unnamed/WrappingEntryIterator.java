package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Entries whose value is a LazyField2 are returned wrapped in LazyField2.LazyEntry. All other entries
 * pass through as they are.
 */
public final class WrappingEntryIterator<K> implements Iterator {
    public Iterator<Map.Entry<K, Object>> delegate;

    public WrappingEntryIterator(Iterator<Map.Entry<K, Object>> it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = this.delegate.next();
        return entry.getValue() instanceof LazyField2 ? new LazyField2.LazyEntry<>(entry) : entry;
    }

    @Override
    public final void remove() {
        // Removes from the underlying map's iterator, so a wrapped entry is removed too.
        this.delegate.remove();
    }
}
