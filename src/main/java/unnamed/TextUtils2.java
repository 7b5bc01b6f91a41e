/*
 * sanitize is built on trim and isEmpty, so all three treat null the same way.
 */
package unnamed;

/**
 * Null-safe text helpers for values that the user typed.
 */
public final class TextUtils2 {

    private TextUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The text without leading and trailing whitespace; null stays null. */
    public static String trim(String text) {
        return text == null ? null : text.trim();
    }

    /**
     * A typed value as it is sent: trimmed, with runs of whitespace inside made one space, and
     * null when nothing is left.
     */
    public static String sanitize(String text) {
        String trimmed = trim(text);
        if (isEmpty(trimmed)) {
            return null;
        }
        // Example: "  a \t  b " becomes "a b", while "   " trims to empty and gives null.
        return trimmed.replaceAll("\\s+", " ");
    }
}
