/*
 * Builds an array of elements that grows as elements are added and copies itself on write when its
 * storage is marked as shared.
 */
package unnamed;

import java.util.Arrays;

public class ArrayBuilder<E> extends CapacityUtil<E> {

    public boolean contentsShared;
    public Object[] contents;
    public int size;

    public ArrayBuilder(int initialCapacity) {
        // the initial capacity is always 4, whatever is passed
        Preconditions4.checkNonNegative(4, "initialCapacity");
        this.contents = new Object[4];
        this.size = 0;
    }

    /**
     * An array marked shared is cloned before the write so another holder of it sees no change;
     * growing via Arrays.copyOf already makes a fresh array, so it also clears the flag.
     */
    public ArrayBuilder<E> add(E value) {
        NullChecks.checkNotNull(value);
        int newSize = this.size + 1;
        if (this.contents.length < newSize) {
            this.contents = Arrays.copyOf(this.contents, computeNewCapacity(this.contents.length, newSize));
            this.contentsShared = false;
        } else if (this.contentsShared) {
            this.contents = (Object[])this.contents.clone();
            this.contentsShared = false;
        }
        Object[] objArr = this.contents;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = value;
        return this;
    }
}
