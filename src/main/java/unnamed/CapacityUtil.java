package unnamed;

public class CapacityUtil<E> {

    public static int computeNewCapacity(int currentCapacity, int minSize) {

        // A negative minSize means the caller's size arithmetic overflowed.
        if (minSize < 0) {
            // overflow
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }

        // compute a capacity that is at least 50% over the currentSize
        // and no smaller than the minimum size introduced above
        int newCapacity = (currentCapacity + (currentCapacity >> 1)) + 1;

        // Example: a capacity of 10 gives 16. If minSize is 40, highestOneBit(39) is 32, which
        // shifts to 64.
        if (newCapacity < minSize) {
            newCapacity = Integer.highestOneBit(minSize - 1) << 1;
        }

        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;// use the largest possible array size
        }
        return newCapacity;
    }
}
