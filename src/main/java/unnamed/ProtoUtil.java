/*
 * Shared helpers for protobuf-style message code. They provide charsets, empty byte buffers and an
 * empty reader, null checks, hashing helpers and message merging. The empty constants are built
 * once in the static block from one shared zero-length array.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ProtoUtil {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");
    /**
     * Shared zero-length array that the empty buffer and the empty reader both wrap. It is
     * declared before the static block so it is already set when that block runs.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteBuffer EMPTY_BUFFER;
    public static final ProtoReader EMPTY_STREAM;

    public static boolean isUtf8(byte[] data) {
        return Utf8Utils.isValidUtf8(data);
    }

    public static String toUtf8String(
        byte[] bytes
    ) {
        return new String(bytes, UTF_8);
    }

    public static <T> T checkNotNull(T object) {
        if(object == null) {
            throw new NullPointerException();
        } else {
            return object;
        }
    }

    public static <T> T checkNotNullWithMessage(T object, String message) {
        if(object == null) {
            throw new NullPointerException(message);
        } else {
            return object;
        }
    }

    public static int hashCodeOf(
        byte[] value
    ) {
        int length = value.length;
        // The hash is seeded with the array length. For example, the single byte 1 gives 1*31 + 1
        // = 32.
        int h = partialHash(length, value, 0, length);
        // A computed hash of 0 is mapped to 1, so an empty array, whose seed is 0, hashes to 1.
        return h == 0 ? 1 : h;
    }

    public static int partialHash(
        int h,
        byte[] value,
        int offset,
        int length
    ) {
        for(int i = offset; i < offset + length; ++i) {
            // Bytes are signed here, so 0xFF adds -1. The multiply wraps on overflow without
            // error.
            h = h * 31 + value[i];
        }

        return h;
    }

    public static int hashLong(
        long n
    ) {
        // Folds the high 32 bits into the low 32, matching Long.hashCode.
        return (int)(n ^ n >>> 32);
    }

    public static int hashBoolean(
        boolean b
    ) {
        // Same values as Boolean.hashCode.
        return b ? 1231 : 1237;
    }

    /**
     * Copies dest into a builder, merges src's fields into it, and builds a new message. dest is
     * read through its builder copy and only the built result is returned.
     */
    public static Object mergeFrom(Object dest, Object src) {
        ProtoMessageBuilder m = ((ProtoMessage)dest).toBuilder();
        m.mergeFrom((ProtoMessage)src);
        return m.build();
    }

    static {
        // The empty reader covers offset 0 and length 0 of the shared empty array.
        EMPTY_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);
        EMPTY_STREAM = ProtoReader.newInstance(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }
}
