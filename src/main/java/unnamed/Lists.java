/*
 * Static wrappers over Arrays and Collections, plus a thrower for index overflow.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List helpers of the Kotlin-compiled code.
 */
public final class Lists {

    /**
     * A fixed-size list backed by the given elements.
     */
    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        // Writes through: setting an element changes the array, while add and remove throw.
        return Arrays.asList(elements);
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    /**
     * Thrown when an index counted in a loop passes Integer.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        // Always throws and never returns.
        throw new ArithmeticException("Index overflow has happened.");
    }
}
