/*
 * Copies a varargs array into a fresh ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds collections from arrays.
 */
public final class CollectionFactory {

    private CollectionFactory() {
    }

    /**
     * A new modifiable list holding the elements in order.
     */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        // Arrays.asList is fixed-size and backed by the array; copying it makes the list resizable
        // and independent of the array.
        return new ArrayList<>(Arrays.asList(elements));
    }
}
