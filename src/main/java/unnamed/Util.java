/*
 * Checks that a width and height are usable sizes: each must be positive, or the SIZE_ORIGINAL
 * marker that asks for the image's own size.
 */
package unnamed;

/**
 * Checks of image sizes.
 */
public final class Util {
    /**
     * Stands for "the image's own size" in place of a width or height.
     */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    private Util() {
    }

    /**
     * True when both sizes are positive or the original-size marker.
     */
    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    public static boolean isValidDimension(int size) {
        // The marker is negative, so it needs its own test; 0 fails both tests.
        return size > 0 || size == SIZE_ORIGINAL;
    }
}
