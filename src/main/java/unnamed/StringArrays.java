/*
 * Turns a nullable code array into a set and checks membership in one.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helpers for the string arrays that carry filter codes.
 */
public final class StringArrays {

    private StringArrays() {
    }

    /**
     * The codes of the array without the excluded ones; an empty set for no array.
     */
    public static Set<String> toSet(String[] array, String... excluded) {
        // LinkedHashSet keeps first-seen order and drops duplicates: ["a", "b", "a", "c"] with "b"
        // excluded gives [a, c].
        Set<String> set = new LinkedHashSet<>();
        if (array != null) {
            set.addAll(Arrays.asList(array));
        }
        set.removeAll(Arrays.asList(excluded));
        return set;
    }

    public static boolean contains(String[] array, String value) {
        // A null array contains nothing.
        return array != null && Arrays.asList(array).contains(value);
    }
}
