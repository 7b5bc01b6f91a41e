/*
 * Delegates to Kotlin's toIntOrNull, so null, not an exception, marks bad or overflowing text.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Reads a decimal number from text.
 */
public final class NumberParser {

    private NumberParser() {
    }

    /** The number, or null when the text is not a decimal int. */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
