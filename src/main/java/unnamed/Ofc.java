/*
 * Static forwards to kotlin.text: a tests for blank text, and c compares two possibly null
 * strings, optionally ignoring case.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * The string functions that compiled Kotlin code calls under these names (kotlin.text).
 */
public final class Ofc {

    private Ofc() {
    }

    /** Blank: empty or only whitespace. */
    public static boolean a(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Equal strings, ignoring case when ignoreCase is set; two nulls are equal. */
    public static boolean c(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
