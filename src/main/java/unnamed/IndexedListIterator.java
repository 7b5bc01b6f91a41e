/*
 * List iterator whose cursor sits between elements 0 to size-1, with subclasses supplying only
 * get(i). next returns the element at the cursor and then advances, while previous steps back and
 * then returns, so next followed by previous yields the same element twice. Example: size 3, index
 * 1: next returns get(1) and leaves index 2.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends BaseIndexedIterator<E> {
    public final int size;
    public int index;

    public IndexedListIterator(int size, int index) {
        // The index is checked against size before any field is set.
        NullChecks.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
    }

    public abstract E get(int i);

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.index;
            this.index = (i + 1);
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            this.index -= 1;
            return get(this.index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
}
