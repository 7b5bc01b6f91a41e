/*
 * Every bulk and element change routed through these overrides calls ensureMutable before touching
 * the list. isMutable and isModifiable report the same flag.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Base of the repeated-field lists: mutable until makeImmutable, after which every change throws
 * UnsupportedOperationException.
 */
public abstract class AbstractProtoList<E> extends AbstractList<E> implements ValueBuilder<E> {
    /**
     * Public, so code holding the list can read the flag directly. makeImmutable is the only
     * method here that changes it.
     */
    public boolean isMutable = true;

    @Override
    public boolean isMutable() {
        return isMutable;
    }

    @Override
    public boolean isModifiable() {
        return isMutable;
    }

    /**
     * One way only: no method here sets the flag back to true.
     */
    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    /**
     * Only the methods below are guarded here. Subclasses that implement AbstractList's
     * index-based set, add and remove must call this themselves.
     */
    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(E element) {
        ensureMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        // The check comes before any change, so even an empty collection throws on an immutable
        // list.
        ensureMutable();
        return super.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        ensureMutable();
        return super.addAll(index, c);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();
        return super.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        ensureMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        ensureMutable();
        return super.retainAll(c);
    }
}
