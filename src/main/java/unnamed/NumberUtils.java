/*
 * Clamps a long into the int range instead of dropping its high bits.
 */
package unnamed;

/**
 * Number conversions.
 */
public final class NumberUtils {
    /**
     * Values outside the int range give the nearest int.
     */
    public static int toInt(long value) {
        // 3000000000 gives 2147483647, where a plain cast would give -1294967296.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
