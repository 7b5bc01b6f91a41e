/*
 * Holds zero-length arrays that cannot be changed, so one instance of each serves every caller.
 */
package unnamed;

/**
 * The shared empty arrays that fresh messages start with.
 */
public final class EmptyArrays {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[][] EMPTY_BYTES_ARRAY = new byte[0][];
    public static final int[] EMPTY_INTS = new int[0];
    /**
     * The same instance as EMPTY_INTS, not a second array.
     */
    public static final int[] EMPTY_INT_ARRAY = EMPTY_INTS;
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    private EmptyArrays() {
    }
}
