/*
 * Reads protobuf data from a region of a byte array while tracking a nested limit that bounds
 * embedded messages. pushLimit sets a new limit relative to the current position and trims
 * bufferEnd so that reads stop at it. It returns the previous limit.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzco;

public final class ProtoInputStream extends ProtoReader2 {
    public int currentLimit = Integer.MAX_VALUE;
    public int bufferEnd;

    public int sizeAdjustment;

    public int lastPos;

    public int startPos;

    public final byte[] buffer;

    public final boolean shouldCopy;

    public ProtoInputStream(byte[] buffer, int startPos, int lastPos, boolean shouldCopy) {
        super(null);
        this.buffer = buffer;
        // bufferEnd is the start offset plus the length passed as lastPos. lastPos is then reset
        // to startPos, so remaining starts at zero.
        bufferEnd = startPos + lastPos;
        this.startPos = startPos;
        this.lastPos = this.startPos;
        this.shouldCopy = shouldCopy;
    }

    public ProtoInputStream(byte[] buffer, int startPos, int lastPos, boolean shouldCopy, AccessMarker marker) {
        this(buffer, startPos, lastPos, shouldCopy);
    }

    public final int remaining() {
        return lastPos - startPos;
    }


    @Override
    public final int pushLimit(int byteLimit) throws zzco {
        if (byteLimit < 0) {
            throw new zzco(
                    "CodedInputStream encountered an embedded string or message "
                            + "which claimed to have negative size.");
        }
        // The requested size becomes absolute by adding remaining: remaining 10 and size 30 give a
        // limit of 40.
        byteLimit += remaining();
        final int oldLimit = currentLimit;
        // A nested limit may not reach past the enclosing one; going beyond it throws.
        if (byteLimit > oldLimit) {
            throw zzco.a();
        }
        currentLimit = byteLimit;

        // Undo the previous trim before computing a new one. Example: bufferEnd 100, startPos 0,
        // limit 40 give sizeAdjustment 60 and bufferEnd 40.
        bufferEnd += sizeAdjustment;
        final int bufferSizeAfterLimit = bufferEnd - startPos;
        if (bufferSizeAfterLimit > currentLimit) {
            // Limit is in current buffer.
            sizeAdjustment = bufferSizeAfterLimit - currentLimit;
            bufferEnd -= sizeAdjustment;
        } else {
            sizeAdjustment = 0;
        }
        return oldLimit;
    }


}
