/*
 * Base for a protobuf-style input reader that holds size and recursion limits, with a factory for
 * array-backed readers and ZigZag decoding helpers.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfo;

public abstract class ProtoReader {

    /**
     * isDirect is ignored. The reader is limited to len bytes, and the checked exception from
     * pushLimit is rethrown as IllegalArgumentException.
     */
    public static ProtoReader newInstance(final byte[] buf, final int off, final int len, final boolean isDirect) {
        final ArrayProtoReader codedInputByteBufferNano = new ArrayProtoReader(buf, off, len, false, null);
        try {
            codedInputByteBufferNano.pushLimit(len);
            return codedInputByteBufferNano;
        } catch (final zzfo e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int sizeLimit;

    public int recursionLimit;

    public boolean strictMode;

    public ProtoReader() {
        this.recursionLimit = 100;
        this.sizeLimit = Integer.MAX_VALUE;
        this.strictMode = false;
    }

    // ZigZag decoding of a signed 32-bit value
    public static int decodeZigZag32(final int n) {
        // Example: 3 decodes to -2, and 4 decodes to 2.
        return n >>> 1 ^ -(n & 0x1);
    }

    // ZigZag decoding of a signed 64-bit value
    public static long decodeZigZag64(final long n) {
        return n >>> 1 ^ -(n & 0x1L);
    }

}
