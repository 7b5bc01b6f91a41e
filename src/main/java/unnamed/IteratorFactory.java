/*
 * Every call returns EmptyIterables.getEmptyIterator() as it is, cast without a check to an
 * iterator of Object.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterators for ObjectIterable, which like EmptyIterable holds nothing.
 */
public final class IteratorFactory {

    private IteratorFactory() {
    }

    @SuppressWarnings("unchecked")
    public static Iterator<Object> newIterator() {
        return EmptyIterables.getEmptyIterator();
    }
}
