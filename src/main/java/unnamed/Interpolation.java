/*
 * Math.round rounds halves upward, so lerp(0, 10, 0.25f) gives 3 while lerp(10, 0, 0.25f) gives 10
 * + round(-2.5) = 8.
 */
package unnamed;

public final class Interpolation {

    /**
     * The value at fraction of the way from start to end, rounded: lerp(0, 100, 0.25f) is 25.
     */
    public static int lerp(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}
