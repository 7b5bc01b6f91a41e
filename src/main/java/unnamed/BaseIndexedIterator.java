/*
 * Makes the three mutating ListIterator methods final and throwing, so subclasses supply only
 * navigation: next, previous, the has-checks and the two index methods.
 */
package unnamed;

import java.util.ListIterator;

/**
 * A read-only list iterator: set, add and remove throw UnsupportedOperationException.
 */
public abstract class BaseIndexedIterator<E> implements ListIterator<E> {
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
