/*
 * Tracks the read position and nested length limits over a byte array for protocol buffer
 * decoding.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfo;

/**
 * A ProtoReader over a byte array. Positions are relative to the start offset.
 */
public final class ArrayProtoReader extends ProtoReader {
    public final byte[] buffer;
    public final boolean immutable;
    public int limit;
    public int bufferSizeAfterLimit;
    public int pos;
    public int startPos;
    public int currentLimit = Integer.MAX_VALUE;

    /**
     * limit is an absolute index one past the last readable byte, while currentLimit is counted
     * from startPos and starts unbounded.
     */
    public ArrayProtoReader(byte[] buffer, int offset, int length, boolean immutable, Object marker) {
        this.buffer = buffer;
        this.limit = offset + length;
        this.pos = offset;
        this.startPos = offset;
        this.immutable = immutable;
    }

    public int getTotalBytesRead() {
        return pos - startPos;
    }

    /**
     * Limits reading to byteLimit more bytes and returns the previous limit, which the caller
     * restores once the nested part is read.
     */
    public int pushLimit(int byteLimit) throws zzfo {
        // A negative length, or a limit past the enclosing one, throws; the second check keeps
        // each nested limit inside its parent.
        if (byteLimit < 0) {
            throw zzfo.b();
        }
        // Converted to a count from the start: 10 bytes read plus a byteLimit of 5 gives 15.
        byteLimit += getTotalBytesRead();
        int oldLimit = currentLimit;
        if (byteLimit > oldLimit) {
            throw zzfo.a();
        }
        currentLimit = byteLimit;
        // First restores any bytes hidden by the previous limit, then hides those past the new
        // one.
        limit += bufferSizeAfterLimit;
        int bufferEnd = limit - startPos;
        if (bufferEnd > currentLimit) {
            // Example: startPos 0, limit 20 and a new currentLimit of 15 hide 5 bytes, so limit
            // drops to 15.
            bufferSizeAfterLimit = bufferEnd - currentLimit;
            limit -= bufferSizeAfterLimit;
        } else {
            bufferSizeAfterLimit = 0;
        }
        return oldLimit;
    }
}
