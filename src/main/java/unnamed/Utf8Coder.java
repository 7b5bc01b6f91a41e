/*
 * Validates, decodes and encodes UTF-8 between byte arrays and Java chars. partialIsValidUtf8
 * checks bytes chunk by chunk, carrying an unfinished sequence forward as an int state; decodeUtf8
 * turns a byte range into a String; partialIsValidUtf8Chars writes a CharSequence into a byte
 * range. Each method first runs an ASCII-only loop and switches to multi-byte handling at the
 * first value outside it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfo;
import com.google.android.gms.internal.measurement.zzih;

public final class Utf8Coder extends Utf8Processor2 {
    // Returns 0 for complete input, -1 for malformed input, or the state of an incomplete trailing sequence.
    @Override
    public final int partialIsValidUtf8(int state, byte[] buffer, int offset, int length) {
        // Completes a sequence left open by the previous chunk before scanning the rest.
        if (state != 0) {
            // Here and below length acts as the exclusive end index, not a count; with no bytes
            // left the incoming state is returned unchanged.
            if (offset >= length) {
                return state;
            }
            // The lead byte sits in the low 8 bits of the state. A state made from a lone lead
            // byte is a negative int, so state >> 8 is -1 and its complement 0, which marks the
            // second byte as not yet read.
            int first = (byte) state;
            // Signed leads below -32 start two-byte sequences; leads below -62 are overlong and
            // rejected, and any byte above -65 is not a continuation byte.
            if (first < -32) {
                if (first < -62 || buffer[offset++] > -65) {
                    return -1;
                }
            } else if (first < -16) {
                byte second = (byte) ~(state >> 8);
                if (second == 0) {
                    second = buffer[offset++];
                    if (offset >= length) {
                        return Utf8Utils.stateOfTwo(first, second);
                    }
                }
                // Lead -32 needs a second byte of at least -96 to rule out overlong forms, and
                // lead -19 needs one below -96 to exclude surrogate code points.
                if (second > -65 || (first == -32 && second < -96) || (first == -19 && second >= -96) || buffer[offset++] > -65) {
                    return -1;
                }
            } else {
                byte second = (byte) ~(state >> 8);
                byte third = 0;
                if (second == 0) {
                    second = buffer[offset++];
                    if (offset >= length) {
                        return Utf8Utils.stateOfTwo(first, second);
                    }
                } else {
                    // With a stored second byte, the third may be stored in bits 16-23; zero there
                    // means it still has to be read.
                    third = (byte) (state >> 16);
                }
                if (third == 0) {
                    third = buffer[offset++];
                    if (offset >= length) {
                        return Utf8Utils.stateOfThree(first, second, third);
                    }
                }
                // Adding 112 to the second byte and putting the lead's low nibble at the top lets
                // one shift test the range: lead -16 with second -112 sums to 0 and passes, while
                // second -128 sums to -16, shifts to -1 and is rejected as overlong.
                if (second > -65 || ((first << 28) + (second + 112) >> 30) != 0 || third > -65 || buffer[offset++] > -65) {
                    return -1;
                }
            }
        }
        // Reaching the end after the ASCII run means the chunk closes cleanly.
        while (offset < length && buffer[offset] >= 0) {
            offset++;
        }
        if (offset >= length) {
            return 0;
        }
        while (offset < length) {
            int next = offset + 1;
            byte first = buffer[offset];
            if (first < 0) {
                if (first < -32) {
                    if (next >= length) {
                        // A two-byte lead as the final byte is itself returned as the state.
                        return first;
                    }
                    if (first >= -62) {
                        offset = next + 1;
                        if (buffer[next] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (first < -16) {
                    // Fewer than two bytes follow a three-byte lead, so the tail is packed into a
                    // state for the next chunk instead of being judged now.
                    if (next >= length - 1) {
                        return Utf8Utils.partialState(buffer, next, length);
                    }
                    int thirdIndex = next + 1;
                    byte second = buffer[next];
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        offset = thirdIndex + 1;
                        if (buffer[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                // Leads from -16 upward need three more bytes, else the tail becomes a state as
                // above.
                if (next >= length - 2) {
                    return Utf8Utils.partialState(buffer, next, length);
                }
                int thirdIndex = next + 1;
                int second = buffer[next];
                if (second > -65) {
                    return -1;
                }
                second += 112;
                if ((first << 28) + second >> 30 != 0) {
                    return -1;
                }
                int fourthIndex = thirdIndex + 1;
                if (buffer[thirdIndex] > -65) {
                    return -1;
                }
                next = fourthIndex + 1;
                if (buffer[fourthIndex] > -65) {
                    return -1;
                }
            }
            offset = next;
        }
        return 0;
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size) throws zzfo {
        // OR-ing the three values exposes the sign bit if any is negative: for a 10-byte array,
        // index 4 and size 8 leave -2, so the call throws before reading.
        if ((index | size | ((bytes.length - index) - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
        }
        int limit = index + size;
        // Each byte yields at most one char (four bytes yield two), so size chars suffice and
        // resultPos trims the excess.
        char[] chars = new char[size];
        int resultPos = 0;
        while (index < limit) {
            byte value = bytes[index];
            if (!Utf8Decoder.isAscii(value)) {
                break;
            }
            index++;
            Utf8Decoder.putAsciiChar(value, chars, resultPos);
            resultPos++;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (Utf8Decoder.isAscii(first)) {
                int asciiPos = resultPos + 1;
                Utf8Decoder.putAsciiChar(first, chars, resultPos);
                while (next < limit) {
                    byte ascii = bytes[next];
                    if (!Utf8Decoder.isAscii(ascii)) {
                        break;
                    }
                    next++;
                    Utf8Decoder.putAsciiChar(ascii, chars, asciiPos);
                    asciiPos++;
                }
                index = next;
                resultPos = asciiPos;
                continue;
            }
            if (Utf8Decoder.isTwoByteSequence(first)) {
                // A sequence whose continuation bytes would fall past limit throws the zzfo
                // exception instead of reading beyond the range.
                if (next >= limit) {
                    throw zzfo.f();
                }
                Utf8Decoder.putTwoByteChar(first, bytes[next], chars, resultPos);
                index = next + 1;
                resultPos++;
                continue;
            }
            if (Utf8Decoder.isThreeByteSequence(first)) {
                if (next >= limit - 1) {
                    throw zzfo.f();
                }
                int third = next + 1;
                Utf8Decoder.putThreeByteChar(first, bytes[next], bytes[third], chars, resultPos);
                index = third + 1;
                resultPos++;
                continue;
            }
            if (next >= limit - 2) {
                throw zzfo.f();
            }
            int third = next + 1;
            byte second = bytes[next];
            int fourth = third + 1;
            // four-byte sequences produce a surrogate pair
            Utf8Decoder.putFourByteChars(first, second, bytes[third], bytes[fourth], chars, resultPos);
            index = fourth + 1;
            resultPos = resultPos + 1 + 1;
        }
        return new String(chars, 0, resultPos);
    }

    @Override
    public final int partialIsValidUtf8Chars(CharSequence sequence, byte[] bytes, int offset, int length) {
        // Encodes sequence as UTF-8 into bytes from offset up to offset + length and returns the
        // index just past the last byte written.
        int charCount = sequence.length();
        int limit = offset + length;
        int charIndex = 0;
        while (charIndex < charCount) {
            int byteIndex = charIndex + offset;
            if (byteIndex >= limit) {
                break;
            }
            char asciiChar = sequence.charAt(charIndex);
            if (asciiChar >= 128) {
                break;
            }
            bytes[byteIndex] = (byte) asciiChar;
            charIndex++;
        }
        // All chars were ASCII and fitted, each taking exactly one byte.
        if (charIndex == charCount) {
            return offset + charCount;
        }
        int position = offset + charIndex;
        while (charIndex < charCount) {
            char charAt = sequence.charAt(charIndex);
            if (charAt < 128 && position < limit) {
                bytes[position] = (byte) charAt;
                position++;
            } else if (charAt < 2048 && position <= limit - 2) {
                int secondPos = position + 1;
                bytes[position] = (byte) ((charAt >>> 6) | 960);
                position = secondPos + 1;
                bytes[secondPos] = (byte) ((charAt & '?') | 128);
            } else if ((charAt < 55296 || 57343 < charAt) && position <= limit - 3) {
                int secondPos = position + 1;
                bytes[position] = (byte) ((charAt >>> '\f') | 480);
                int thirdPos = secondPos + 1;
                bytes[secondPos] = (byte) (((charAt >>> 6) & 63) | 128);
                position = thirdPos + 1;
                bytes[thirdPos] = (byte) ((charAt & '?') | 128);
            } else if (position <= limit - 4) {
                int lowIndex = charIndex + 1;
                if (lowIndex != sequence.length()) {
                    char lowChar = sequence.charAt(lowIndex);
                    if (Character.isSurrogatePair(charAt, lowChar)) {
                        int codePoint = Character.toCodePoint(charAt, lowChar);
                        int secondPos = position + 1;
                        bytes[position] = (byte) ((codePoint >>> 18) | 240);
                        int thirdPos = secondPos + 1;
                        bytes[secondPos] = (byte) (((codePoint >>> 12) & 63) | 128);
                        int fourthPos = thirdPos + 1;
                        bytes[thirdPos] = (byte) (((codePoint >>> 6) & 63) | 128);
                        bytes[fourthPos] = (byte) ((codePoint & 63) | 128);
                        charIndex = lowIndex;
                        position = fourthPos + 1;
                    } else {
                        // charIndex already points at the low half, so charIndex - 1 reports the
                        // same lead index as the unpaired case below.
                        charIndex = lowIndex;
                        throw new zzih(charIndex - 1, charCount);
                    }
                } else {
                    throw new zzih(charIndex - 1, charCount);
                }
            } else {
                // Out of room: an unpaired surrogate is still reported as such first, otherwise
                // the failure names the char and the output position.
                if (55296 <= charAt && charAt <= 57343) {
                    int lowIndex = charIndex + 1;
                    if (lowIndex == sequence.length() || !Character.isSurrogatePair(charAt, sequence.charAt(lowIndex))) {
                        throw new zzih(charIndex, charCount);
                    }
                }
                StringBuilder sb = new StringBuilder(37);
                sb.append("Failed writing ");
                sb.append(charAt);
                sb.append(" at index ");
                sb.append(position);
                throw new ArrayIndexOutOfBoundsException(sb.toString());
            }
            charIndex++;
        }
        return position;
    }
}
