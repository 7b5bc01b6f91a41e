/*
 * Subclasses supply the incremental scan and the encoder, and isValidUtf8 is the whole-range check
 * built on that scan.
 */
package unnamed;

/**
 * Checks and encodes UTF-8 over byte arrays.
 */
public abstract class AbstractUtf8Processor {
    /**
     * Returns 0 when bytes[index, limit) ends on a complete character, -1 when it is malformed,
     * otherwise the state of the unfinished character, to pass back in as partial.
     */
    public abstract int partialIsValidUtf8(int partial, byte[] bytes, int index, int limit);

    /** Encodes sequence into bytes from offset, at most length bytes; returns the end position. */
    public abstract int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length);

    /**
     * Starts with partial 0 and accepts only 0. A malformed sequence (-1) and one cut off
     * mid-character (a nonzero state) both give false.
     */
    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return partialIsValidUtf8(0, bytes, index, limit) == 0;
    }
}
