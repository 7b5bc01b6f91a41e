/*
 * Static helpers only; the private constructor prevents instances.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Helpers that generated messages share.
 */
public final class MessageLiteBase {
    private MessageLiteBase() {
    }

    /**
     * Appends every value to the list. A null value throws NullPointerException, and the values
     * added before it are taken out of a List again.
     */
    public static <T> void addAll(Iterable<T> values, Collection<? super T> list) {
        ProtoUtil.checkNotNull(values);
        // The size is remembered before adding so that, on a null, only the elements this call
        // appended are removed. A collection that is not a List keeps them.
        int before = list.size();
        for (T value : values) {
            if (value == null) {
                if (list instanceof List) {
                    List<?> added = (List<?>) list;
                    // Removing from the highest index down keeps the lower indices valid during
                    // the loop.
                    for (int i = added.size() - 1; i >= before; i--) {
                        added.remove(i);
                    }
                }
                throw new NullPointerException("Element at index " + (list.size() - before) + " is null.");
            }
            list.add(value);
        }
    }
}
