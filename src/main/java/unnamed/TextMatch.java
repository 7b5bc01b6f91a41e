/*
 * Two nulls count as equal; a null and a non-null never do.
 */
package unnamed;

/**
 * Null-safe text equality.
 */
public final class TextMatch {
    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
