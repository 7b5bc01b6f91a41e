package unnamed;

import com.google.android.gms.internal.clearcut.zzco;

public abstract class ProtoReader2 {
    public int recursionLimit;
    public int sizeLimit;
    public boolean shareBytes;

    /** Limits reading to byteLimit more bytes; returns the previous limit to restore later. */
    public abstract int pushLimit(int byteLimit) throws zzco;

    // The reader starts at the given offset and reads the given length without sharing bytes.
    public static ProtoReader2 newInstance(byte[] bArr, int i, int i2, boolean z) {
        ProtoInputStream stream = new ProtoInputStream(bArr, i, i2, false, null);
        try {
            stream.pushLimit(i2);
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

    public static int decodeZigZag32(int i) {
        // Zigzag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2. For example, 3 gives -1 ^ 1 = -2. The
        // unsigned shift keeps the top bit from spreading.
        return -(i & 1) ^ (i >>> 1);
    }

    public static long decodeZigZag64(long j) {
        return -(j & 1) ^ (j >>> 1);
    }
}
