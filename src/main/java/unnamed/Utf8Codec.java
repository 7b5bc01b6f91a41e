/*
 * Validates and encodes UTF-8 in byte arrays. partialIsValidUtf8 checks one chunk and can resume
 * from a state holding the bytes of a sequence cut off at the end of the previous chunk. It
 * returns 0 when the chunk ends on a character boundary, -1 for malformed input, or a new state
 * when it ends mid-sequence. encodeUtf8 writes a char sequence into bytes from offset up to offset
 * plus length and returns the index just past the last byte written. Bytes are signed, so UTF-8
 * bounds appear as negatives: -65 is 0xBF, the largest continuation byte.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzhp;

public final class Utf8Codec extends AbstractUtf8Processor {

    @Override // unnamed.Utf8Processor
    public final int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
        // Completes a sequence left open by the previous chunk before scanning the rest.
        if (state != 0) {
            if (index >= limit) {
                return state;
            }
            // The low byte of a non-zero state is the pending lead byte.
            int first = (byte) state;
            // A lead below 0xE0 (-32) starts a two-byte sequence. Leads below 0xC2 (-62) are
            // rejected because C0 and C1 give overlong forms.
            if (first < -32) {
                if (first < -62 || bytes[index++] > -65) {
                    return -1;
                }
            } else if (first < -16) {
                // This comes out 0 when the state holds only the lead byte, since a real
                // continuation byte is never 0.
                byte second = (byte) ~(state >> 8);
                if (second == 0) {
                    second = bytes[index++];
                    if (index >= limit) {
                        return Utf8Utils.stateOfTwo(first, second);
                    }
                }
                // After lead 0xE0 (-32) the second byte must be at least 0xA0 (-96), which rules
                // out overlong forms. After 0xED (-19) it must be below 0xA0, which rules out the
                // surrogates U+D800 to U+DFFF.
                if (second > -65 || (first == -32 && second < -96) || (first == -19 && second >= -96) || bytes[index++] > -65) {
                    return -1;
                }
            } else {
                byte second = (byte) ~(state >> 8);
                byte third = 0;
                if (second == 0) {
                    second = bytes[index++];
                    if (index >= limit) {
                        return Utf8Utils.stateOfTwo(first, second);
                    }
                } else {
                    third = (byte) (state >> 16);
                }
                if (third == 0) {
                    third = bytes[index++];
                    if (index >= limit) {
                        return Utf8Utils.stateOfThree(first, second, third);
                    }
                }
                // The shift test keeps four-byte sequences within U+10000 to U+10FFFF. For
                // example, lead F0 needs a second byte of at least 0x90, and lead F4 needs one
                // below 0x90.
                if (second > -65 || ((first << 28) + (second + 112) >> 30) != 0 || third > -65 || bytes[index++] > -65) {
                    return -1;
                }
            }
        }
        // Skip the leading ASCII bytes, then check each multi-byte sequence.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index >= limit) {
            return 0;
        }
        while (index < limit) {
            int next = index + 1;
            byte first = bytes[index];
            if (first < 0) {
                if (first < -32) {
                    // When the lead is the last byte of the chunk, the lead byte itself is
                    // returned as the state. For example, a chunk ending in 0xC3 returns -61, so
                    // the next call resumes from it.
                    if (next >= limit) {
                        return first;
                    }
                    if (first >= -62) {
                        index = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                if (first < -16) {
                    // Fewer than two bytes follow the lead, so the incomplete tail is packed into
                    // a state.
                    if (next >= limit - 1) {
                        return Utf8Utils.partialState(bytes, next, limit);
                    }
                    int thirdIndex = next + 1;
                    byte second = bytes[next];
                    if (second <= -65 && (first != -32 || second >= -96) && (first != -19 || second < -96)) {
                        index = thirdIndex + 1;
                        if (bytes[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                    return -1;
                }
                // A four-byte lead with fewer than three bytes after it is likewise returned as a
                // state.
                if (next >= limit - 2) {
                    return Utf8Utils.partialState(bytes, next, limit);
                }
                int thirdIndex = next + 1;
                int second = bytes[next];
                if (second > -65) {
                    return -1;
                }
                // Adding 112 (0x70) sets up the combined lead-and-second-byte range test on the
                // next line.
                second += 112;
                if ((first << 28) + second >> 30 != 0) {
                    return -1;
                }
                int fourthIndex = thirdIndex + 1;
                if (bytes[thirdIndex] > -65) {
                    return -1;
                }
                next = fourthIndex + 1;
                if (bytes[fourthIndex] > -65) {
                    return -1;
                }
            }
            index = next;
        }
        return 0;
    }

    @Override // unnamed.Utf8Processor
    public final int encodeUtf8(CharSequence sequence, byte[] bytes, int offset, int length) {
        char current;
        int position;
        int charCount = sequence.length();
        int limit = offset + length;
        int index = 0;
        // ASCII fast path; it stops at the first non-ASCII char or when the output range is full.
        while (index < charCount && (position = index + offset) < limit && (current = sequence.charAt(index)) < 128) {
            bytes[position] = (byte) current;
            index++;
        }
        // Every char was ASCII and fitted, so exactly one byte was written per char.
        if (index == charCount) {
            return offset + charCount;
        }
        int out = offset + index;
        while (index < charCount) {
            char c = sequence.charAt(index);
            if (c < 128 && out < limit) {
                bytes[out] = (byte) c;
                out++;
            } else if (c < 2048 && out <= limit - 2) {
                int next = out + 1;
                bytes[out] = (byte) ((c >>> 6) | 960);
                out = next + 1;
                bytes[next] = (byte) ((c & '?') | 128);
            } else if ((c < 55296 || 57343 < c) && out <= limit - 3) {
                int second = out + 1;
                bytes[out] = (byte) ((c >>> '\f') | 480);
                int third = second + 1;
                bytes[second] = (byte) (((c >>> 6) & 63) | 128);
                bytes[third] = (byte) ((c & '?') | 128);
                out = third + 1;
            } else if (out <= limit - 4) {
                int nextIndex = index + 1;
                if (nextIndex != sequence.length()) {
                    current = sequence.charAt(nextIndex);
                    if (Character.isSurrogatePair(c, current)) {
                        index = nextIndex;
                        int codePoint = Character.toCodePoint(c, current);
                        int second = out + 1;
                        bytes[out] = (byte) ((codePoint >>> 18) | 240);
                        int third = second + 1;
                        bytes[second] = (byte) (((codePoint >>> 12) & 63) | 128);
                        int fourth = third + 1;
                        bytes[third] = (byte) (((codePoint >>> 6) & 63) | 128);
                        bytes[fourth] = (byte) ((codePoint & 63) | 128);
                        out = fourth + 1;
                        // Together with index = nextIndex above, this steps past both halves of
                        // the pair.
                        index++;
                        continue;
                    } else {
                        index = nextIndex;
                    }
                }
                // An unpaired surrogate, whether at the end or followed by a char that does not
                // complete a pair, stops encoding with zzhp.
                throw new zzhp(index - 1, charCount);
            } else {
                // No room is left. An unpaired surrogate still throws zzhp; otherwise the
                // ArrayIndexOutOfBoundsException names the char and the output position.
                if (55296 <= c && c <= 57343) {
                    int nextIndex = index + 1;
                    if (nextIndex == sequence.length() || !Character.isSurrogatePair(c, sequence.charAt(nextIndex))) {
                        throw new zzhp(index, charCount);
                    }
                }
                StringBuilder sb = new StringBuilder(37);
                sb.append("Failed writing ");
                sb.append(c);
                sb.append(" at index ");
                sb.append(out);
                throw new ArrayIndexOutOfBoundsException(sb.toString());
            }
            index++;
        }
        return out;
    }
}
