/*
 * Gathers static, null-tolerant checks on character sequences in a non-instantiable class.
 */
package unnamed;

/**
 * Null-safe string checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, empty, or only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            // Uses Character.isWhitespace, so " \t\n" counts as blank while a non-breaking space
            // does not.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean equals(CharSequence first, CharSequence second) {
        // The same reference, including two nulls, is equal.
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        // Compares the text, not the type, so a StringBuilder holding "ab" equals the String "ab".
        return first.toString().equals(second.toString());
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }
}
