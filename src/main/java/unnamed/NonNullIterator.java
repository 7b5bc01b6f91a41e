/*
 * Iterator over a ListValue that returns the positions of its non-null items as NumberValues, not
 * the items themselves. For example, items [a, null, c] yield 0 and then 2.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * NonNullIterator iterates over a list, but skips null list elements.
 */
public final class NonNullIterator implements Iterator {
    public final ListValue list;
    /**
     * Next position to scan from; it is one past the last position returned.
     */
    public int index;

    public NonNullIterator(ListValue myList) {
        this.list = myList;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        // Looks ahead without moving index, so repeated calls give the same answer.
        for (int i = this.index; i < ListValue.getItems(this.list).size(); i++) {
            if (ListValue.getItems(this.list).get(i) != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object next() {
        // Fails fast once the scan start has reached the end of the list.
        if (this.index >= ListValue.getItems(this.list).size()) {
            throw new NoSuchElementException();
        }
        for (int i = this.index; i < ListValue.getItems(this.list).size(); i++) {
            if (ListValue.getItems(this.list).get(i) != null) {
                this.index = i;
                // The index is wrapped as a double before it is advanced past the found item.
                NumberValue numberValue = new NumberValue((double) this.index);
                this.index++;
                return numberValue;
            }
        }
        // Reached when only null items remain after index.
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
