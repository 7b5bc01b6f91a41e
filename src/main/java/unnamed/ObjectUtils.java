/*
 * Null-safe equality: it returns true for two nulls or the same reference, false when only o is
 * null, and otherwise o.equals(other).
 */
package unnamed;

public final class ObjectUtils {
    public static boolean equal(Object o, Object other) {
        return o == other || (o != null && o.equals(other));
    }
}
