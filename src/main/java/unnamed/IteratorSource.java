/*
 * Hands out EmptyIterables.getEmptyIterator() on each call, under an unchecked cast to an iterator
 * of Object.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterators for ObjectIterable2, which like EmptyIterable holds nothing.
 */
public final class IteratorSource {

    private IteratorSource() {
    }

    @SuppressWarnings("unchecked")
    public static Iterator<Object> get() {
        return EmptyIterables.getEmptyIterator();
    }
}
