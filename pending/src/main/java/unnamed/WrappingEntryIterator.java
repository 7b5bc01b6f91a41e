package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Entries whose value is a LazyValue are returned wrapped in LazyValueEntry. All other entries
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
        return entry.getValue() instanceof LazyValue ? new LazyValueEntry<>(entry, null) : entry;
    }

    @Override
    public final void remove() {
        // Removes from the underlying map's iterator, so a wrapped entry is removed too.
        this.delegate.remove();
    }
}
