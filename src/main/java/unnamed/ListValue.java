/*
 * Wraps a list of script values whose null entries count as holes. Reads go through hasIndex, so
 * holes and out-of-range indexes look alike, while set and setSize grow the list by padding with
 * null. The wrapped list is stored, not copied, so changes made through this object and through
 * the caller's list are seen by both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list value of the tag script runtime. A list may have holes: an index whose item is null
 * holds no element.
 */
public final class ListValue extends Value<List<Value<?>>> {
    public final List<Value<?>> items;

    public ListValue(List<Value<?>> items) {
        // A null list fails here, at construction, instead of on first use.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(items);
        this.items = items;
    }

    public static List<Value<?>> getItems(ListValue listValue) {
        return listValue.items;
    }

    public List<Value<?>> getItems() {
        return items;
    }

    @Override
    public List<Value<?>> getValue() {
        return items;
    }

    @Override
    public int getLength() {
        return items.size();
    }

    /**
     * The item at index; undefined for a hole or an index outside the list.
     */
    public Value<?> get(int index) {
        if (!hasIndex(index)) {
            return CompletionSignal.UNDEFINED;
        }
        return items.get(index);
    }

    public Value<?> getElement(int index) {
        return get(index);
    }

    /**
     * True when index lies in the list and holds an element (no hole).
     */
    public boolean hasIndex(int index) {
        // Example: for items [a, null], index 1 and index 2 both give false.
        return index >= 0 && index < items.size() && items.get(index) != null;
    }

    public boolean hasElement(int index) {
        return hasIndex(index);
    }

    public boolean hasValueAt(int index) {
        return hasIndex(index);
    }

    /**
     * Sets the item at index, growing the list with holes when index lies past its end.
     */
    public void set(int index, Value<?> value) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("Index out of bounds: " + index);
        }
        if (index >= items.size()) {
            // Example: with two items, set(4, v) pads the list to five entries, leaving holes at 2
            // and 3, and then stores v at 4.
            setSize(index + 1);
        }
        items.set(index, value);
    }

    /**
     * Cuts the list to size, or grows it with holes.
     */
    public void setSize(int size) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(size >= 0, "Invalid array length");
        if (size < items.size()) {
            // Example: setSize(1) on three items removes items 1 and 2 from the backing list.
            items.subList(size, items.size()).clear();
            return;
        }
        if (items instanceof ArrayList) {
            ((ArrayList<Value<?>>) items).ensureCapacity(size);
        }
        // Grows by appending null holes; the capacity hint above applies only to an ArrayList.
        while (items.size() < size) {
            items.add(null);
        }
    }

    @Override
    public Iterator<Value<?>> getIterator() {
        return new NonNullIterator(this);
    }

    @Override
    public String toString() {
        return ValueConverter.toStr(this);
    }
}
