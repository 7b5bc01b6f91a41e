/*
 * nextByte returns the next byte as a primitive, beside the Iterator's boxed next.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates the bytes of a byte string without boxing them.
 */
public interface ByteReader extends Iterator {
    byte nextByte();
}
