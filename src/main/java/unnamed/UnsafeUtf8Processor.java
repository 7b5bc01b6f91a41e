package unnamed;

import com.google.android.gms.internal.measurement.zzfo;
import com.google.android.gms.internal.measurement.zzih;

/**
 * Unsafe implementation of UTF-8 low-level Processor.
 */
public final class UnsafeUtf8Processor extends Utf8Processor2 {
  /**
   * Returns 0 when the bytes end on a complete valid sequence and -1 on invalid input. Any other
   * value is the state of a trailing incomplete sequence. Here length acts as the exclusive end
   * index, not a count.
   */
  @Override
  public final int partialIsValidUtf8(int state, byte[] bytes, int offset, int length) {
    // A single OR catches a negative offset, a negative end index, or an end index beyond the
    // array.
    if ((offset | length | bytes.length - length) < 0) {
      throw new ArrayIndexOutOfBoundsException(
          String.format(
              "Array length=%d, index=%d, limit=%d", bytes.length, offset, length));
    }
    if (state != 0) {
      // A sequence left incomplete by the previous chunk is completed with the first bytes here.
      if (offset >= length) {
        return state;
      }
      int byte1 = (byte) state;
      if (byte1 < (byte) 0xE0) {
        // two-byte form
        if (byte1 < (byte) 0xC2 || UnsafeAccess.getByte(bytes, offset++) > (byte) 0xBF) {
          return -1;
        }
      } else if (byte1 < (byte) 0xF0) {
        // three-byte form, byte2 from saved state or array
        int byte2 = (byte) ~(state >> 8);
        if (byte2 == 0) {
          byte2 = UnsafeAccess.getByte(bytes, offset++);
          if (offset >= length) {
            return Utf8Utils.stateOfTwo(byte1, byte2);
          }
        }
        if (byte2 > (byte) 0xBF
            || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
            || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
            || UnsafeAccess.getByte(bytes, offset++) > (byte) 0xBF) {
          return -1;
        }
      } else {
        // four-byte form, byte2 and byte3 from saved state or array
        int byte2 = (byte) ~(state >> 8);
        int byte3 = 0;
        if (byte2 == 0) {
          byte2 = UnsafeAccess.getByte(bytes, offset++);
          if (offset >= length) {
            return Utf8Utils.stateOfTwo(byte1, byte2);
          }
        } else {
          byte3 = (byte) (state >> 16);
        }
        if (byte3 == 0) {
          byte3 = UnsafeAccess.getByte(bytes, offset++);
          if (offset >= length) {
            return Utf8Utils.stateOfThree(byte1, byte2, byte3);
          }
        }
        if (byte2 > (byte) 0xBF
            || (byte1 << 28) + (byte2 - (byte) 0x90) >> 30 != 0
            || byte3 > (byte) 0xBF
            || UnsafeAccess.getByte(bytes, offset++) > (byte) 0xBF) {
          return -1;
        }
      }
    }
    long offset2 = offset;
    int remaining = (int) (length - offset2);

    // Optimize for interior runs of ASCII bytes.
    int asciiCount = 0;
    // The bulk ASCII scan runs only when there are at least 16 bytes. Shorter inputs go straight
    // to the per-byte loop.
    if (remaining >= 16) {
      while (asciiCount < remaining && UnsafeAccess.getByte(bytes, offset2 + asciiCount) >= 0) {
        asciiCount++;
      }
    }
    remaining -= asciiCount;
    offset2 += asciiCount;

    while (true) {
      // Skip ASCII bytes up to the next lead byte.
      byte b1 = 0;
      // offset2 also moves past the byte that ends this loop. Afterwards b1 holds the lead byte
      // and offset2 points at its first continuation byte.
      while (remaining > 0 && (b1 = UnsafeAccess.getByte(bytes, offset2++)) >= 0) {
        remaining--;
      }

      // Zero here means every byte was ASCII, because a lead byte ends the loop before remaining
      // is decremented.
      if (remaining == 0) {
        return 0;
      }

      // This accounts for the lead byte just consumed.
      remaining--;
      // This is a signed compare and b1 is negative here, so the branch covers 0x80 through 0xDF.
      // Stray continuation bytes land here and fail the 0xC2 test.
      if (b1 < (byte) 0xE0) {
        // two-byte form
        if (remaining == 0) {
          // ran out of bytes, our byte is the state
          return b1;
        }
        remaining--;
        // overlong, 1 byte (invalid, use 2 byte sequence) or bad continuation byte
        if (b1 < (byte) 0xC2
            || UnsafeAccess.getByte(bytes, offset2++) > (byte) 0xBF /* b2 */) {
          return -1;
        }
      } else if (b1 < (byte) 0xF0) /* THREE BYTES */ {
        // This branch hands decodePartial 0 or 1 remaining bytes and the four-byte branch hands it
        // 0 to 2, which is all it accepts.
        if (remaining < 2) {
          // ran out of bytes, let slow path handle it
          return decodePartial(bytes, b1, offset2, remaining);
        }
        remaining -= 2;
        final int b2 = UnsafeAccess.getByte(bytes, offset2++);
        // overlong? 5 most significant bits must not all be zero
        // check for illegal surrogate codepoints
        if (b2 > (byte) 0xBF
            || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
            || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)
            // b3
            || UnsafeAccess.getByte(bytes, offset2++) > (byte) 0xBF) {
          return -1;
        }
      } else /* FOUR BYTES */ {
        if (remaining < 3) {
          // let partial handle it
          return decodePartial(bytes, b1, offset2, remaining);
        }
        remaining -= 3;
        final int b2 = UnsafeAccess.getByte(bytes, offset2++);
        if (b2 > (byte) 0xBF
            // overlong? 4 most significant bits must not all be zero
            // b2 overflow?
            || (b1 << 28) + (b2 - (byte) 0x90) >> 30 != 0
            // b3
            || UnsafeAccess.getByte(bytes, offset2++) > (byte) 0xBF
            // b4
            || UnsafeAccess.getByte(bytes, offset2++) > (byte) 0xBF) {
          return -1;
        }
      }
    }
  }

  /**
   * Unlike partialIsValidUtf8, index is a start and size is a count. A truncated sequence throws
   * zzfo.f().
   */
  @Override
  public final String decodeUtf8(byte[] bytes, int index, int size) throws zzfo {
    if ((index | size | bytes.length - index - size) < 0) {
      throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
          bytes.length, index, size));
    }

    final int offsetLimit = index + size;

    // The longest possible resulting String is the same as the number of input bytes, when it is
    // all ASCII. For other cases, this over-allocates and we will truncate in the end.
    final char[] resultArr = new char[size];
    int resultPos = 0;

    // Optimize for 100% ASCII.
    // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
    while (index < offsetLimit) {
      final byte b = UnsafeAccess.getByte(bytes, index);
      if (!Utf8Decoder.isAscii(b)) {
        break;
      }
      index++;
      Utf8Decoder.putAsciiChar(b, resultArr, resultPos++);
    }

    while (index < offsetLimit) {
      byte b1 = UnsafeAccess.getByte(bytes, index++);
      if (Utf8Decoder.isAscii(b1)) {
        Utf8Decoder.putAsciiChar(b1, resultArr, resultPos++);
        continue;
      }

      if (Utf8Decoder.isTwoByteSequence(b1)) {
        if (index >= offsetLimit) {
          throw zzfo.f();
        } else {
          Utf8Decoder.putTwoByteChar(b1, UnsafeAccess.getByte(bytes, index++), resultArr, resultPos++);
        }
        // End two byte sequence case
        continue;
      }

      if (Utf8Decoder.isThreeByteSequence(b1)) {
        // A three-byte form needs two more bytes, so index must be at most offsetLimit - 2.
        if (index >= offsetLimit - 1) {
          throw zzfo.f();
        } else {
          Utf8Decoder.putThreeByteChar(
              b1,
              UnsafeAccess.getByte(bytes, index++),
              UnsafeAccess.getByte(bytes, index++),
              resultArr,
              resultPos++);
        }
        // End three byte sequence case
        continue;
      }

      // Any byte that is not ASCII, two-byte or three-byte is treated as a four-byte lead and
      // needs three more bytes.
      if (index >= offsetLimit - 2) {
        throw zzfo.f();
      } else {
        Utf8Decoder.putFourByteChars(
            b1,
            UnsafeAccess.getByte(bytes, index++),
            UnsafeAccess.getByte(bytes, index++),
            UnsafeAccess.getByte(bytes, index++),
            resultArr,
            resultPos++);
        // A four-byte sequence yields a surrogate pair, so two chars are written. Example: F0 90
        // 80 80 (U+10000) becomes D800 DC00. A buffer of size chars still suffices because those
        // two chars took four input bytes.
        resultPos++;
        // End four byte sequence case
        continue;
      }
    }

    // Create string just from pieces that are used
    return new String(resultArr, 0, resultPos);
  }

  /**
   * Encodes sequence into array starting at position, writing at most len bytes. Returns the index
   * just past the last byte written and throws zzih for an unpaired surrogate.
   */
  @Override
  public final int partialIsValidUtf8Chars(
      CharSequence sequence, byte[] array, final int position, final int len) {
    long index = position;
    final int stringLength = sequence.length();
    final long offsetLimit = index + len;

    if (stringLength > len || array.length - len < position) {
      throw new ArrayIndexOutOfBoundsException(
          "Failed writing " + sequence.charAt(stringLength - 1) + " at index " + (position + len));
    }

    int charPos;
    // Fast path: All ASCII
    for (charPos = 0; charPos < stringLength; charPos++) {
      final char c = sequence.charAt(charPos);
      if (c >= 0x80) {
        break;
      }
      UnsafeAccess.putByte(array, index++, (byte) c);
    }
    if (charPos == stringLength) {
      return (int) index;
    }
    for (; charPos < stringLength; charPos++) {
      final char c = sequence.charAt(charPos);
      if (c < 0x80 && index < offsetLimit) {
        UnsafeAccess.putByte(array, index++, (byte) c);
      } else if (c < 0x800 && index <= offsetLimit - 2) { // 11 bits, two UTF-8 bytes
        // The low byte of (0xF << 6) is 0xC0, the two-byte lead. Example: 0xE9 encodes as 0xC3
        // 0xA9.
        UnsafeAccess.putByte(array, index++, (byte) ((0xF << 6) | (c >>> 6)));
        UnsafeAccess.putByte(array, index++, (byte) (0x80 | (0x3F & c)));
      } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c)
          && index <= offsetLimit - 3) {
        // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
        UnsafeAccess.putByte(array, index++, (byte) ((0xF << 5) | (c >>> 12)));
        UnsafeAccess.putByte(array, index++, (byte) (0x80 | (0x3F & (c >>> 6))));
        UnsafeAccess.putByte(array, index++, (byte) (0x80 | (0x3F & c)));
      } else if (index <= offsetLimit - 4) {
        // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
        // four UTF-8 bytes
        final char low;
        // When a next char exists, charPos moves onto it, so a valid pair consumes two chars.
        if (charPos + 1 == stringLength
            || !Character.isSurrogatePair(c, (low = sequence.charAt(++charPos)))) {
          throw new zzih(charPos - 1, stringLength);
        }
        final int codePoint = Character.toCodePoint(c, low);
        // (0xF << 4) is 0xF0, the four-byte lead. The 21-bit code point is split into 3, 6, 6 and
        // 6 bits.
        UnsafeAccess.putByte(array, index++, (byte) ((0xF << 4) | (codePoint >>> 18)));
        UnsafeAccess.putByte(array, index++, (byte) (0x80 | (0x3F & (codePoint >>> 12))));
        UnsafeAccess.putByte(array, index++, (byte) (0x80 | (0x3F & (codePoint >>> 6))));
        UnsafeAccess.putByte(array, index++, (byte) (0x80 | (0x3F & codePoint)));
      } else {
        // When space runs out, an unpaired surrogate is still reported as zzih before the space
        // error.
        if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
            && (charPos + 1 == sequence.length()
                || !Character.isSurrogatePair(c, sequence.charAt(charPos + 1)))) {
          throw new zzih(charPos, stringLength);
        }
        throw new ArrayIndexOutOfBoundsException(
            "Failed writing " + c + " at index " + (index));
      }
    }

    return (int) index;
  }

  /**
   * state is the lead byte and arrayLength is the number of bytes left after it. Only 0, 1 or 2
   * are accepted; any other value throws AssertionError.
   */
  public static int decodePartial(byte[] bytes, int state, long arrayOffset, int arrayLength) {
    int result;
    switch (arrayLength) {
      case 0:
        result = Utf8Utils.stateOfOne(state);
        break;
      case 1:
        result = Utf8Utils.stateOfTwo(state, UnsafeAccess.getByte(bytes, arrayOffset));
        break;
      case 2:
        result = Utf8Utils.stateOfThree(state,
            UnsafeAccess.getByte(bytes, arrayOffset),
            UnsafeAccess.getByte(bytes, arrayOffset + 1));
        break;
      default:
        throw new AssertionError();
    }
    return result;
  }
}
