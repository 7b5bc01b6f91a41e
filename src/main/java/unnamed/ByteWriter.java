/*
 * Writes protobuf tags and values at a moving position into a byte array whose end is fixed at
 * creation, and throws IOException when a write would pass that end. The static compute methods
 * give the byte length of the same encodings, so a caller can size the array first, write the
 * fields, then call checkNoSpaceLeft to confirm the two agree. A message is written as a length
 * prefix taken from getSerializedSize, followed by the message's own writeTo into this writer.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

/**
 * Writes fields in the protobuf wire format into a fixed byte array, and computes their sizes.
 */
public final class ByteWriter {
    private final byte[] buffer;
    private final int limit;
    /**
     * position is the next byte to write, and limit is one past the last usable byte.
     */
    private int position;

    private ByteWriter(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public static ByteWriter newInstance(byte[] buffer) {
        return new ByteWriter(buffer, 0, buffer.length);
    }

    public int spaceLeft() {
        return limit - position;
    }

    public void checkNoSpaceLeft() {
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // The field number takes the upper bits and the wire type the low three; for example,
        // field 1 with wire type 2 gives the tag value 10.
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        // Negative values are sign-extended to 64 bits, so they always take ten bytes. For
        // example, -1 becomes nine bytes of 0xFF followed by 0x01.
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint64(value);
        }
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeRawVarint64(value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        // A bool is one raw byte, 0 or 1, which is already its complete varint.
        writeRawByte(value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        // The length prefix is the UTF-8 byte count, not the character count.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public void writeBytes(int fieldNumber, byte[] value) throws IOException {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    public void writeMessage(int fieldNumber, CloneableMessage value) throws IOException {
        writeTag(fieldNumber, 2);
        // The prefix is taken before writeTo runs, so the two must agree; otherwise every field
        // that follows is read from the wrong place.
        writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    /** Writes a message of the lite runtime, which hands over its bytes through toByteString(). */
    public void writeLiteMessage(int fieldNumber, Object value) throws IOException {
        writeTag(fieldNumber, 2);
        byte[] bytes = liteMessageBytes(value);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    private static byte[] liteMessageBytes(Object message) {
        try {
            Object bytes = message.getClass().getMethod("toByteString").invoke(message);
            Method size = bytes.getClass().getMethod("size");
            Method byteAt = bytes.getClass().getMethod("a", int.class);
            byte[] result = new byte[(Integer) size.invoke(bytes)];
            for (int i = 0; i < result.length; i++) {
                result[i] = (Byte) byteAt.invoke(bytes, i);
            }
            return result;
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is rethrown as IllegalArgumentException naming the message.
            throw new IllegalArgumentException("Cannot serialize " + message, e);
        }
    }

    public void writeRawByte(int value) throws IOException {
        // The check comes before the store, so a failed write leaves both the array and the
        // position unchanged.
        if (position == limit) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space (pos "
                    + position + " limit " + limit + ").");
        }
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(byte[] value) throws IOException {
        // The whole length is checked first, so an array that does not fit writes nothing rather
        // than part of itself.
        if (limit - position < value.length) {
            throw new IOException("CodedOutputStream was writing to a flat byte array and ran out of space (pos "
                    + position + " limit " + limit + ").");
        }
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    public void writeRawVarint32(int value) throws IOException {
        // Emits seven bits at a time, low bits first, and sets the top bit on every byte but the
        // last; for example, 300 becomes 0xAC and then 0x02. The unsigned shift makes a negative
        // int finish after five bytes.
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public static int computeTagSize(int fieldNumber) {
        // The wire type is left out because it sits in the low three bits and never changes the
        // varint's length.
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeRawVarint32Size(int value) {
        return UnknownFields.varint32Size(value);
    }

    public static int computeRawVarint64Size(long value) {
        return UnknownFields.varint64Size(value);
    }

    public static int computeInt32SizeNoTag(int value) {
        // Matches writeInt32, where a negative value takes the full ten bytes of a 64-bit varint.
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    public static int computeInt64SizeNoTag(long value) {
        return computeRawVarint64Size(value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeInt64SizeNoTag(value);
    }

    public static int computeStringSizeNoTag(String value) {
        // Must give the same count as writeString's UTF-8 getBytes, or an array sized with it will
        // not match what is written.
        int length = Utf8Utils.encodedLength(value);
        return computeRawVarint32Size(length) + length;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeBytesSizeNoTag(byte[] value) {
        return computeRawVarint32Size(value.length) + value.length;
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, CloneableMessage value) {
        // Adds the tag, the length prefix and the body, matching what writeMessage writes.
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    /** Maps signed to unsigned so that small negative numbers stay short: 0, -1, 1, -2 become 0, 1, 2, 3. */
    public static long encodeZigZag64(long n) {
        // The arithmetic shift spreads the sign bit over all 64 bits, so for a negative number the
        // XOR flips every bit of the shifted value. For example, 2 gives 4 and -3 gives 5.
        return (n << 1) ^ (n >> 63);
    }
}
