/*
 * Validates and encodes UTF-8 directly on byte arrays through UnsafeAccess. partialIsValidUtf8
 * checks the bytes from index to limit, resuming from a state left by an earlier chunk. It returns
 * 0 when all input is complete and valid, -1 on a malformed sequence, or a nonzero state
 * describing a sequence cut off at limit. encodeUtf8 writes a CharSequence into the array from
 * index and returns the position just after the last byte written.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzhp;

public final class Utf8Processor extends AbstractUtf8Processor {
  @Override
  public final int partialIsValidUtf8(int partial, byte[] bytes, int index, int limit) {
    // OR-ing index, limit and the room after limit gives a negative value exactly when any one of
    // them is negative, so one test covers all three bounds.
    if ((index | limit | (bytes.length - limit)) < 0) {
      throw new ArrayIndexOutOfBoundsException(String.format("Array length=%d, index=%d, limit=%d", Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(limit)));
    }
    // Completes a sequence left open by the previous chunk before scanning the rest.
    if (partial != 0) {
      if (index >= limit) {
        return partial;
      }
      // The state's low byte is the pending lead byte, the second byte comes inverted from bits 8
      // to 15, and the third comes from bits 16 to 23; a zero in either means that byte has not
      // been seen.
      int first = (byte) partial;
      if (first < -32) {
        // Signed lead bytes below -62 (0xC2) would start overlong two-byte forms, and a
        // continuation byte must be at most -65 (0xBF).
        if (first < -62 || UnsafeAccess.getByte(bytes, index++) > -65) {
          return -1;
        }
      } else if (first < -16) {
        byte second = (byte) ~(partial >> 8);
        if (second == 0) {
          second = UnsafeAccess.getByte(bytes, index++);
          if (index >= limit) {
            return Utf8Utils.stateOfTwo(first, second);
          }
        }
        // After the lead 0xE0, the second byte must be at least 0xA0 to avoid an overlong form;
        // after 0xED, it must be below 0xA0 to exclude surrogate code points.
        if (second > -65 || (first == -32 && second < -96) || (first == -19 && second >= -96) || UnsafeAccess.getByte(bytes, index++) > -65) {
          return -1;
        }
      } else {
        byte second = (byte) ~(partial >> 8);
        byte third = 0;
        if (second == 0) {
          second = UnsafeAccess.getByte(bytes, index++);
          if (index >= limit) {
            return Utf8Utils.stateOfTwo(first, second);
          }
        } else {
          third = (byte) (partial >> 16);
        }
        if (third == 0) {
          third = UnsafeAccess.getByte(bytes, index++);
          if (index >= limit) {
            return Utf8Utils.stateOfThree(first, second, third);
          }
        }
        if (second > -65 || ((first << 28) + (second + 112) >> 30) != 0 || third > -65 || UnsafeAccess.getByte(bytes, index++) > -65) {
          return -1;
        }
      }
    }
    long start = index;
    int remaining = (int) (limit - start);
    int asciiCount;
    // Skip a leading run of ASCII bytes when the input is long enough.
    if (remaining >= 16) {
      long scan = start;
      asciiCount = 0;
      while (true) {
        if (asciiCount >= remaining) {
          asciiCount = remaining;
          break;
        }
        long following = scan + 1L;
        if (UnsafeAccess.getByte(bytes, scan) < 0) {
          break;
        }
        asciiCount++;
        scan = following;
      }
    } else {
      asciiCount = 0;
    }
    remaining -= asciiCount;
    long position = start + asciiCount;
    while (true) {
      byte leading = 0;
      long next;
      while (true) {
        if (remaining <= 0) {
          next = position;
          break;
        }
        next = position + 1L;
        leading = UnsafeAccess.getByte(bytes, position);
        if (leading < 0) {
          break;
        }
        remaining--;
        position = next;
      }
      // Running out of input between sequences means every sequence was complete, which is
      // reported as 0.
      if (remaining == 0) {
        return 0;
      }
      remaining--;
      if (leading < -32) {
        if (remaining == 0) {
          return leading;
        }
        remaining--;
        if (leading >= -62) {
          position = next + 1L;
          if (UnsafeAccess.getByte(bytes, next) <= -65) {
            continue;
          }
        }
        return -1;
      }
      if (leading < -16) {
        if (remaining < 2) {
          // Fewer bytes remain than the sequence needs, so decodeTrailing packs the lead and
          // whatever follows into a state instead of reporting an error.
          return decodeTrailing(bytes, leading, next, remaining);
        }
        remaining -= 2;
        long last = next + 1L;
        byte second = UnsafeAccess.getByte(bytes, next);
        if (second <= -65 && (leading != -32 || second >= -96) && (leading != -19 || second < -96)) {
          position = last + 1L;
          if (UnsafeAccess.getByte(bytes, last) <= -65) {
            continue;
          }
        }
        return -1;
      }
      if (remaining < 3) {
        return decodeTrailing(bytes, leading, next, remaining);
      }
      remaining -= 3;
      long third = next + 1L;
      int second = UnsafeAccess.getByte(bytes, next);
      if (second > -65) {
        return -1;
      }
      second += 112;
      // Adding 112 to the second byte and shifting the lead left by 28 fold both range checks into
      // one sum. The sum is nonzero after >> 30 for code points below U+10000 or above U+10FFFF,
      // for example 0xF0 0x80 or 0xF4 0x90.
      if ((leading << 28) + second >> 30 != 0) {
        return -1;
      }
      long fourth = third + 1L;
      if (UnsafeAccess.getByte(bytes, third) > -65) {
        return -1;
      }
      position = fourth + 1L;
      if (UnsafeAccess.getByte(bytes, fourth) > -65) {
        break;
      }
    }
    return -1;
  }

  @Override
  public final int encodeUtf8(CharSequence sequence, byte[] bytes, int index, int size) {
    long position = index;
    long limit = ((long) size) + position;
    int length = sequence.length();
    // Writing fails when there are more chars than size or fewer than size bytes after index; the
    // error then reports the last char and index + size.
    if (length > size || bytes.length - size < index) {
      char charAt = sequence.charAt(length - 1);
      throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ").append(charAt).append(" at index ").append(index + size).toString());
    }
    int i = 0;
    // A leading ASCII run is copied byte for byte, and if the whole sequence is ASCII the general
    // loop below is skipped.
    while (i < length) {
      char c = sequence.charAt(i);
      if (c >= 128) {
        break;
      }
      UnsafeAccess.putByte(bytes, position, (byte) c);
      i++;
      position = 1 + position;
    }
    if (i == length) {
      return (int) position;
    }
    for (; i < length; i++) {
      char c2 = sequence.charAt(i);
      if (c2 < 128 && position < limit) {
        UnsafeAccess.putByte(bytes, position, (byte) c2);
        position += 1;
      } else if (c2 < 2048 && position <= limit - 2) {
        long second = position + 1;
        // Two-byte form: the cast keeps 0xC0 from 960, so 'é' (233) becomes 0xC3 followed by (233
        // & 63) | 128 = 0xA9.
        UnsafeAccess.putByte(bytes, position, (byte) ((c2 >>> 6) | 960));
        UnsafeAccess.putByte(bytes, second, (byte) ((c2 & 63) | 128));
        position = second + 1;
      } else {
        // Surrogates, and any char with fewer than three bytes of room left, take this branch; a
        // valid surrogate pair becomes one four-byte sequence when four bytes fit.
        if ((c2 >= 55296 && 57343 >= c2) || position > limit - 3) {
          if (position <= limit - 4) {
            int nextIndex = i + 1;
            if (nextIndex != length) {
              char low = sequence.charAt(nextIndex);
              if (Character.isSurrogatePair(c2, low)) {
                int codePoint = Character.toCodePoint(c2, low);
                long second = position + 1;
                UnsafeAccess.putByte(bytes, position, (byte) ((codePoint >>> 18) | 240));
                long third = second + 1;
                UnsafeAccess.putByte(bytes, second, (byte) (((codePoint >>> 12) & 63) | 128));
                long fourth = third + 1;
                UnsafeAccess.putByte(bytes, third, (byte) (((codePoint >>> 6) & 63) | 128));
                position = fourth + 1;
                UnsafeAccess.putByte(bytes, fourth, (byte) ((codePoint & 63) | 128));
                i = nextIndex;
                continue;
              }
              i = nextIndex;
            }
            // A surrogate without a valid partner ends encoding by throwing zzhp with an index and
            // the length.
            throw new zzhp(i - 1, length);
          }
          if (55296 <= c2 && c2 <= 57343) {
            int nextIndex = i + 1;
            if (nextIndex == length || !Character.isSurrogatePair(c2, sequence.charAt(nextIndex))) {
              throw new zzhp(i, length);
            }
          }
          throw new ArrayIndexOutOfBoundsException(new StringBuilder(46).append("Failed writing ").append(c2).append(" at index ").append(position).toString());
        }
        long second = position + 1;
        // Three-byte form: 480 keeps 0xE0 after the cast, so U+20AC (8364) becomes 0xE2 0x82 0xAC.
        UnsafeAccess.putByte(bytes, position, (byte) ((c2 >>> 12) | 480));
        long third = second + 1;
        UnsafeAccess.putByte(bytes, second, (byte) (((c2 >>> 6) & 63) | 128));
        UnsafeAccess.putByte(bytes, third, (byte) ((c2 & 63) | 128));
        position = third + 1;
      }
    }
    return (int) position;
  }

  /**
   * size counts the bytes present after the lead, from 0 to 2; any other count breaks the callers'
   * precondition and raises AssertionError.
   */
  public static int decodeTrailing(byte[] bytes, int partial, long index, int size) {
    switch (size) {
      case 0:
        return Utf8Utils.stateOfOne(partial);
      case 1:
        return Utf8Utils.stateOfTwo(partial, UnsafeAccess.getByte(bytes, index));
      case 2:
        return Utf8Utils.stateOfThree(partial, UnsafeAccess.getByte(bytes, index), UnsafeAccess.getByte(bytes, index + 1));
      default:
        throw new AssertionError();
    }
  }
}
