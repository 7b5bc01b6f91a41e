/*
 * Stores a growable list of primitive longs in an array plus a count, boxing values only at the
 * List interface. Only the first size slots are live. The array grows by half plus one when full,
 * every change first passes the mutability check, and the shared EMPTY instance is made immutable
 * at class load.
 */
package unnamed;

import java.util.Arrays;

/**
 * A repeated int64 field backed by a long array.
 */
public final class LongArrayList extends AbstractProtoList<Long> implements ProtoLongList, PrimitiveList {
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0);

    static {
        EMPTY.makeImmutable();
    }

    public long[] array;
    public int size;

    public LongArrayList() {
        // The default starts with ten slots and no elements.
        this(new long[10], 0);
    }

    public LongArrayList(long[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static LongArrayList emptyList() {
        return EMPTY;
    }

    @Override
    public LongArrayList mutableCopyWithCapacity(int capacity) {
        // The new capacity must hold every current element; a capacity equal to size is allowed,
        // and a larger one pads with zeros.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public Long get(int index) {
        return getLong(index);
    }

    @Override
    public long getLong(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Long set(int index, Long element) {
        ensureMutable();
        checkIndex(index);
        long previous = array[index];
        // Unboxing a null element throws NullPointerException before the slot is written.
        array[index] = element;
        return previous;
    }

    @Override
    public void add(int index, Long element) {
        ensureMutable();
        // Unlike checkIndex, index == size is allowed here, which appends.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            // A full array of 10 grows to 16, and a zero-length array grows to length 1.
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        // Shifts the elements from index onward one slot right to free the slot.
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        // modCount counts structural changes; set leaves it alone.
        modCount++;
    }

    @Override
    public void addLong(long value) {
        add(size, value);
    }

    @Override
    public Long remove(int index) {
        ensureMutable();
        checkIndex(index);
        long value = array[index];
        // Shifts the tail left over the removed slot; the old last slot keeps its value but now
        // lies past size.
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return value;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
