/*
 * Gives a value, or the fallback when that value is null.
 */
package unnamed;

/**
 * Small value helpers.
 */
public final class Utils {

    private Utils() {
    }

    public static <T> T nullSafe(T value, T fallback) {
        return value != null ? value : fallback;
    }
}
