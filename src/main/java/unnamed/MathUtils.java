/*
 * Pure integer helpers; clamp(12, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
 */
package unnamed;

public final class MathUtils {

    /**
     * The value, held within min and max.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
