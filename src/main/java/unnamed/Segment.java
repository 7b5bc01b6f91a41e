/*
 * Holds the storage for one buffer segment: a fixed 8192-byte array, read and write offsets, two
 * sharing flags and the links to its neighbours.
 */
package unnamed;

/**
 * One 8 KiB piece of a buffer: bytes from pos up to limit are readable; segments link into a
 * circular list through next and prev. A shared segment's bytes are also seen by another segment,
 * so it is never reused.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;
    /**
     * pos and limit both start at 0, so a new segment holds no readable bytes.
     */
    public int pos;
    public int limit;
    public boolean shared;
    public boolean owner;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }
}
