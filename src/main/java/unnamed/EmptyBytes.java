/*
 * Holds one shared zero-length byte array for callers to reuse.
 */
package unnamed;

public final class EmptyBytes {

    public static final byte[] EMPTY_BYTES = new byte[0];
}
