/*
 * Each method turns the mask back into concrete arguments and makes one call into the Kotlin
 * standard library.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's text functions in the form that compiled Kotlin calls them with default arguments: the
 * int is the mask of the arguments left to their defaults (ignoreCase false, limit 0).
 */
public final class TextUtilKt {

    private TextUtilKt() {
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        // Bit 2 forces ignoreCase to false and bit 4 forces limit to 0. Example: mask 4 with
        // ignoreCase true and limit 3 splits ignoring case, with no limit.
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
