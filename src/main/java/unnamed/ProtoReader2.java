package unnamed;

import com.google.android.gms.internal.clearcut.zzco;

public abstract class ProtoReader2 {
    public int recursionLimit;
    public int sizeLimit;
    public boolean shareBytes;

    /** Limits reading to byteLimit more bytes; returns the previous limit to restore later. */
    public abstract int pushLimit(int byteLimit) throws zzco;

    // The reader starts at the given offset and reads the given length without sharing bytes.
    public static ProtoReader2 newInstance(byte[] buf, int off, int len, boolean bufferIsImmutable) {
        ProtoInputStream stream = new ProtoInputStream(buf, off, len, false, null);
        try {
            stream.pushLimit(len);
            return stream;
        } catch (zzco e) {
            // A failure to push the limit is rethrown unchecked, so callers need no checked
            // handling.
            throw new IllegalArgumentException(e);
        }
    }

    public ProtoReader2() {
        this.recursionLimit = 100;
        this.sizeLimit = Integer.MAX_VALUE;
        this.shareBytes = false;
    }

    public ProtoReader2(AccessMarker marker) {
        this();
    }

    public static int decodeZigZag32(int n) {
        // Zigzag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2. For example, 3 gives -1 ^ 1 = -2. The
        // unsigned shift keeps the top bit from spreading.
        return -(n & 1) ^ (n >>> 1);
    }

    public static long decodeZigZag64(long n) {
        return -(n & 1) ^ (n >>> 1);
    }
}
