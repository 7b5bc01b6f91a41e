/*
 * Reads protocol-buffer input from a slice of a byte array, measuring position from the slice
 * start. pushLimit narrows reading to a nested field: it sets a new limit counted from the start,
 * pulls bufferLimit back so reads stop there, and returns the previous limit for the caller to
 * restore later.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzex;

public final class ProtoInputReader extends CodedReader {
    public final byte[] buffer;
    public int bufferStart;
    public int bufferLimit;
    public int bufferSizeAfterLimit;
    public int bufferPos;
    /**
     * Stays at Integer.MAX_VALUE, meaning no limit, until pushLimit is called.
     */
    public int currentLimit = Integer.MAX_VALUE;
    public final boolean aliasing;

    public ProtoInputReader(byte[] buffer, int offset, int length, boolean aliasing) {
        super();
        this.buffer = buffer;
        this.bufferLimit = length + offset;
        this.bufferPos = offset;
        this.bufferStart = this.bufferPos;
        this.aliasing = aliasing;
    }

    public final int getPosition() {
        return this.bufferPos - this.bufferStart;
    }

    /**
     * Example: start 0, position 10, no limit, bufferLimit 100; pushLimit(20) sets currentLimit
     * 30, bufferedBytes is 100, so bufferSizeAfterLimit becomes 70, bufferLimit 30, and MAX_VALUE
     * is returned. A negative size or an end past the current limit throws zzex.
     */
    public final int pushLimit(int byteLimit) throws zzex {
        if (byteLimit >= 0) {
            int position = byteLimit + getPosition();
            int oldLimit = this.currentLimit;
            if (position <= oldLimit) {
                this.currentLimit = position;
                // Adds back the bytes hidden by any earlier limit before cutting at the new one.
                this.bufferLimit += this.bufferSizeAfterLimit;
                int limit = this.bufferLimit;
                int bufferedBytes = limit - this.bufferStart;
                int newLimit = this.currentLimit;
                if (bufferedBytes > newLimit) {
                    this.bufferSizeAfterLimit = bufferedBytes - newLimit;
                    this.bufferLimit = limit - this.bufferSizeAfterLimit;
                } else {
                    this.bufferSizeAfterLimit = 0;
                }
                return oldLimit;
            }
            throw new zzex("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        }
        throw new zzex("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

}
