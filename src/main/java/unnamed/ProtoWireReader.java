package unnamed;

import com.google.android.gms.internal.measurement.zzdu;
import com.google.android.gms.internal.measurement.zzfo;

import java.io.IOException;
import java.util.List;

/**
 * Helpers for decoding protocol buffer wire format.
 */
public final class ProtoWireReader {
  /**
   * Reads a varint32 from {@code data} and returns the offset to read next.
   */
  public static int readVarint32(byte[] data, int offset, DecodeState output) {
    int newOffset = offset;
    int x;
    if ((x = data[newOffset++]) >= 0) {
      output.intValue = x;
      return newOffset;
    }
    return readVarint32Tail(x, data, newOffset, output);
  }

  /**
   * Reads a varint64 from {@code data} and returns the offset to read next.
   */
  public static int readVarint64(byte[] data, int offset, DecodeState output) {
    int newOffset = offset;
    long firstByte = data[newOffset++];
    if (firstByte >= 0) {
      output.longValue = firstByte;
      return newOffset;
    }
    byte b = data[newOffset++];
    long result = firstByte & 0x7F | (long) (b & 0x7F) << 7;
    int shift = 7;
    while (b < 0) {
      b = data[newOffset++];
      shift += 7;
      result |= (long) (b & 0x7F) << shift;
    }
    output.longValue = result;
    return newOffset;
  }

  public static double readDouble(byte[] data, int offset) {
    return Double.longBitsToDouble(readFixed64(data, offset));
  }

  public static float readFloat(byte[] data, int offset) {
    return Float.intBitsToFloat(readFixed32(data, offset));
  }

  /**
   * Reads a length-delimited bytes field from {@code data} and returns the offset to read next.
   */
  public static int readBytes(byte[] data, int offset, DecodeState output)
      throws zzfo {
    int newOffset = readVarint32(data, offset, output);
    final int length = output.intValue;
    if (length < 0) {
      throw zzfo.b();
    }
    if (length > data.length - newOffset) {
      throw zzfo.a();
    }
    if (length == 0) {
      output.objectValue = zzdu.a;
      return newOffset;
    }
    output.objectValue = zzdu.a(data, newOffset, length);
    return newOffset + length;
  }

  /**
   * Reads a length-delimited string field from {@code data} and returns the offset to read next.
   */
  public static int readString(byte[] data, int offset, DecodeState output)
      throws zzfo {
    int newOffset = readVarint32(data, offset, output);
    final int length = output.intValue;
    if (length < 0) {
      throw zzfo.b();
    }
    if (length == 0) {
      output.objectValue = "";
      return newOffset;
    }

    String result = new String(data, newOffset, length, ProtoUtil.UTF_8);
    output.objectValue = result;
    return newOffset + length;
  }

  public static int readStringUtf8(byte[] data, int offset, DecodeState output)
      throws zzfo {
    int newOffset = readVarint32(data, offset, output);
    final int length = output.intValue;
    if (length < 0) {
      throw zzfo.b();
    }
    if (length == 0) {
      output.objectValue = "";
      return newOffset;
    }
    String result = Utf8Utils.decodeUtf8(data, newOffset, length);
    output.objectValue = result;
    return newOffset + length;
  }

  public static int readVarint32Tail(int firstByte, byte[] data, int offset,
      DecodeState output) {
    int result = firstByte & 0x7F;
    int offset1 = offset;
    int x;
    if ((x = data[offset1++]) >= 0) {
      result |= x << 7;
    } else {
      result |= (x & 0x7F) << 7;
      if ((x = data[offset1++]) >= 0) {
        result |= x << 14;
      } else {
        result |= (x & 0x7F) << 14;
        if ((x = data[offset1++]) >= 0) {
          result |= x << 21;
        } else {
          result |= (x & 0x7F) << 21;
          result |= (x = data[offset1++]) << 28;
          if (x < 0) {
            while (data[offset1++] < 0) {
              // Discard upper 32 bits.
            }
          }
        }
      }
    }
    output.intValue = result;
    return offset1;
  }

  /**
   * Reads a little-endian 64-bit value.
   */
  public static long readFixed64(byte[] data, int offset) {
    int newOffset = offset;
    long result =
        ((long) data[newOffset++] & 0xFF)
            | (((long) data[newOffset++] & 0xFF) << 8)
            | (((long) data[newOffset++] & 0xFF) << 16)
            | (((long) data[newOffset++] & 0xFF) << 24)
            | (((long) data[newOffset++] & 0xFF) << 32)
            | (((long) data[newOffset++] & 0xFF) << 40)
            | (((long) data[newOffset++] & 0xFF) << 48)
            | (((long) data[newOffset++] & 0xFF) << 56);
    return result;
  }

  /**
   * Reads a little-endian 32-bit value.
   */
  public static int readFixed32(byte[] data, int offset) {
    int newOffset = offset;
    int result =
        ((int) data[newOffset++] & 0xFF)
            | (((int) data[newOffset++] & 0xFF) << 8)
            | (((int) data[newOffset++] & 0xFF) << 16)
            | (((int) data[newOffset++] & 0xFF) << 24);
    return result;
  }

  /**
   * Reads a length-delimited message and returns the offset to read next.
   */
  public static <T> int readMessage(Schema<T> schema, byte[] data, int offset, int limit,
      DecodeState output) throws IOException {
    int length = data[offset++];
    if (length < 0) {
      offset = readVarint32Tail(length, data, offset, output);
      length = output.intValue;
    }
    if (length < 0 || length > limit - offset) {
      throw zzfo.a();
    }
    final T message = schema.newInstance();
    final int end = offset + length;
    schema.mergeFrom(message, data, offset, end, output);
    schema.makeImmutable(message);
    output.objectValue = message;
    return end;
  }

  /**
   * Reads a group ending at the {@code endGroup} tag and returns the offset to read next.
   */
  @SuppressWarnings("unchecked")
  public static <T> int readGroup(
      Schema<T> schema,
      byte[] data,
      int offset,
      int limit,
      int endGroup,
      DecodeState output)
      throws IOException {
    MessageSchema<T> groupSchema = (MessageSchema<T>) schema;
    final T message = groupSchema.newInstance();
    final int end = groupSchema.mergeGroup(message, data, offset, limit, endGroup, output);
    schema.makeImmutable(message);
    output.objectValue = message;
    return end;
  }

  /**
   * Reads repeated messages with the same tag into {@code target}.
   */
  @SuppressWarnings("unchecked")
  public static <T> int readRepeatedMessage(
      Schema<T> schema,
      int tag,
      byte[] data,
      int offset,
      int limit,
      ValueBuilder<?> target,
      DecodeState output)
      throws IOException {
    List<T> targetList = (List<T>) target;
    int tempOffset = readMessage(schema, data, offset, limit, output);
    targetList.add((T) output.objectValue);
    while (tempOffset < limit) {
      int offset1 = readVarint32(data, tempOffset, output);
      if (tag != output.intValue) {
        break;
      }
      tempOffset = readMessage(schema, data, offset1, limit, output);
      targetList.add((T) output.objectValue);
    }
    return tempOffset;
  }

  /**
   * Reads repeated varints with the same tag into {@code target}.
   */
  public static int readRepeatedVarint(
      int tag, byte[] data, int offset, int limit, ValueBuilder<?> target, DecodeState output) {
    IntList list = (IntList) target;

    // Read the first value.
    int nextOffset = readVarint32(data, offset, output);
    list.addInt(output.intValue);

    // Keep reading values while the next tag matches, up to the limit.
    while (nextOffset < limit) {
      int nextTagOffset = readVarint32(data, nextOffset, output);
      if (tag != output.intValue) {
        break;
      }
      nextOffset = readVarint32(data, nextTagOffset, output);
      list.addInt(output.intValue);
    }
    return nextOffset;
  }

  /**
   * Reads a packed list of varints into {@code target}.
   */
  public static int readPackedVarint(byte[] data, int offset, ValueBuilder<?> target, DecodeState output)
      throws IOException {
    IntList list = (IntList) target;

    // Read the length.
    int nextOffset = readVarint32(data, offset, output);
    int length = output.intValue + nextOffset;

    while (nextOffset < length) {
      nextOffset = readVarint32(data, nextOffset, output);
      list.addInt(output.intValue);
    }
    if (nextOffset != length) {
      throw zzfo.a();
    }
    return nextOffset;
  }

  public static int readUnknownField(
      int tag, byte[] data, int offset, int limit, UnknownFields unknownFields, DecodeState output)
      throws zzfo {
    if ((tag >>> 3) == 0) {
      // If we actually read zero or an invalid tag, then the stream is broken
      // and we should signal that the protocol buffer is invalid.
      throw zzfo.c();
    }
    switch (tag & 0x07) {
      case 0: // varint
        offset = readVarint64(data, offset, output);
        unknownFields.put(tag, output.longValue);
        return offset;
      case 1: // fixed64
        unknownFields.put(tag, Long.valueOf(readFixed64(data, offset)));
        return offset + 8;
      case 2: // length-delimited
        offset = readVarint32(data, offset, output);
        int length = output.intValue;
        if (length < 0) {
          throw zzfo.b();
        }
        if (length > data.length - offset) {
          throw zzfo.a();
        }
        if (length == 0) {
          unknownFields.put(tag, zzdu.a);
        } else {
          unknownFields.put(tag, zzdu.a(data, offset, length));
        }
        return offset + length;
      case 5: // fixed32
        unknownFields.put(tag, Integer.valueOf(readFixed32(data, offset)));
        return offset + 4;
      case 3: // start group
        final UnknownFields subFields = UnknownFields.create();
        final int endGroupTag = (tag & ~0x7) | 4;
        int lastTag = 0;
        while (offset < limit) {
          offset = readVarint32(data, offset, output);
          lastTag = output.intValue;
          if (lastTag == endGroupTag) {
            break;
          }
          offset = readUnknownField(lastTag, data, offset, limit, subFields, output);
        }
        if (offset > limit || lastTag != endGroupTag) {
          throw zzfo.e();
        }
        unknownFields.put(tag, subFields);
        return offset;
      default:
        throw zzfo.c();
    }
  }

  public static int skipField(final int tag, byte[] data, int offset, int limit, DecodeState output)
      throws zzfo {
    if ((tag >>> 3) == 0) {
      // If we actually read zero or an invalid tag, then the stream is broken
      // and we should signal that the protocol buffer is invalid.
      throw zzfo.c();
    }
    switch (tag & 0x07) {
      case 0: // varint
        return readVarint64(data, offset, output);
      case 1: // fixed64
        return offset + 8;
      case 2: // length-delimited
        offset = readVarint32(data, offset, output);
        final int length = output.intValue;
        return offset + length;
      case 3: // start group
        final int endGroupTag = (tag & ~0x7) | 4;
        int lastTag = 0;
        while (offset < limit) {
          offset = readVarint32(data, offset, output);
          lastTag = output.intValue;
          if (lastTag == endGroupTag) {
            break;
          }
          offset = skipField(lastTag, data, offset, limit, output);
        }
        if (offset > limit || lastTag != endGroupTag) {
          throw zzfo.e();
        }
        return offset;
      case 5: // fixed32
        return offset + 4;
      default:
        throw zzfo.c();
    }
  }
}
