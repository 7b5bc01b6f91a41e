/*
 * Static checks that throw on a bad argument and otherwise return it, so they can wrap an
 * expression.
 */
package unnamed;

/**
 * Argument checks of the collection helpers.
 */
public final class NullChecks {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * A position may be 0 to size, both included.
     */
    public static int checkPositionIndex(int index, int size) {
        // With size 3, 0 to 3 pass, and 4 throws "index (4) must be in 0..3".
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
