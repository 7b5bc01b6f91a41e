package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CapacityUtil<E> {

    /**
     * Pending entries by key; a DelayedRunnable drops its entry when it runs.
     */
    public final Map<String, Object> cache = new HashMap<String, Object>();

    /**
     * Where a DispatchRunnable hands its callback.
     */
    public Target target;

    public static Map<String, Object> getCache(CapacityUtil owner) {
        return owner.cache;
    }

    public static Target getTarget(CapacityUtil owner) {
        return owner.target;
    }

    public interface Target {
        void dispatch(ErrorCallback callback);
    }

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
