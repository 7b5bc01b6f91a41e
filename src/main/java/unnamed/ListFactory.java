/*
 * Wraps varargs in an unmodifiable list over a private copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds fixed lists that callers share and can't change.
 */
public final class ListFactory {

    private ListFactory() {
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        // The clone keeps later changes to the caller's array out of the list.
        return Collections.unmodifiableList(Arrays.asList(items.clone()));
    }
}
