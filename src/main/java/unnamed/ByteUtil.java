/*
 * Static helpers for byte arrays and messages: shared empty buffers and charsets, null checks,
 * UTF-8 checking and decoding, and hashes built on a rolling multiply-by-31 hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ByteUtil {

    public static final CodedReader EMPTY_CODED_INPUT_STREAM;

    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final ByteBuffer EMPTY_BYTE_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);

    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    static {
        // The shared empty reader is built once, over the shared empty array, when the class
        // loads.
        EMPTY_CODED_INPUT_STREAM = CodedReader.newInstance(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }

    public static <T> T checkNotNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    public static boolean isValidUtf8(byte[] bArr) {
        return Utf8Utils.isValidUtf8(bArr);
    }

    public static String toStringUtf8(byte[] bArr) {
        return new String(bArr, UTF_8);
    }

    public static <T> T checkNotNullWithMessage(T t, String str) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(str);
    }

    /**
     * The hash is seeded with the array length, and a result of 0 is turned into 1, so 0 never
     * comes back. Example: for {1} the seed is 1, giving 1*31+1 = 32.
     */
    public static int hashBytes(byte[] bArr) {
        int length = bArr.length;
        int updateHash = updateHash(length, bArr, 0, length);
        if (updateHash == 0) {
            return 1;
        }
        return updateHash;
    }

    /**
     * Folds the bytes from index i2 up to i2+i3 into the running hash i. Bytes are signed, so 0xFF
     * adds -1, and overflow wraps silently.
     */
    public static int updateHash(int i, byte[] bArr, int i2, int i3) {
        int i4 = i;
        for (int i5 = i2; i5 < i2 + i3; i5++) {
            i4 = (i4 * 31) + bArr[i5];
        }
        return i4;
    }

    /**
     * Copies the first message into a builder and merges the second over it; both must be
     * MessageLite2 or a ClassCastException follows.
     */
    public static Object mergeMessages(Object obj, Object obj2) {
        MutableMessage builder = ((MessageLite2) obj).toBuilder();
        builder.mergeFrom((MessageLite2) obj2);
        return builder.build();
    }

    public static int hashLong(long j) {
        // XORs the high 32 bits into the low 32, as Long.hashCode does.
        return (int) (j ^ (j >>> 32));
    }

    public static int hashBoolean(boolean bool) {
        // Uses the same two constants as Boolean.hashCode.
        return bool ? 1231 : 1237;
    }

    public static boolean isDefaultInstance(MessageLite2 messageLite2) {
        return false;
    }
}
