/*
 * Base for UTF-8 encoders, with abstract encode methods and a static encodeUtf8 that writes a
 * CharSequence into a ByteBuffer starting at its position. encodeUtf8 first copies a leading ASCII
 * run and returns early if the whole input is ASCII. It then encodes the rest as one to four bytes
 * per character and moves the buffer position past the bytes written.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzfi;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class Utf8Encoder {

    public abstract int encodeString(final CharSequence input, final byte[] destination, int destinationIndex,
            int length);

    public abstract int encodeBytes(final int classification, final byte[] destination, int destinationIndex,
            int destinationSize);

    public abstract void encodeToBuffer(final CharSequence input, final ByteBuffer destination);

    public final boolean isValidUtf8(final byte[] destination, final int destinationIndex, final int destinationSize) {
        // The input counts as valid when encodeBytes, started with state 0, returns 0.
        return this.encodeBytes(0, destination, destinationIndex, destinationSize) == 0;
    }

    public static void encodeUtf8(final CharSequence input, final ByteBuffer destination) {
        int inputSize = input.length();
        int outputIndex = destination.position();
        int inputIndex = 0;
        try {
            while (inputIndex < inputSize) {
                char nextByte = input.charAt(inputIndex);
                // While characters stay below 0x80, each takes one byte, so the output offset
                // equals the input offset.
                if (nextByte < '\u0080') {
                    destination.put(outputIndex + inputIndex, (byte)nextByte);
                    ++inputIndex;
                    continue;
                }
                break;
            }
            if (inputIndex == inputSize) {
                ((Buffer) destination).position(outputIndex + inputIndex);
                return;
            }
            // From here outputIndex is an absolute write slot tracked on its own, because later
            // characters can take several bytes.
            outputIndex += inputIndex;
            while (inputIndex < inputSize) {
                char nextByte = input.charAt(inputIndex);
                if (nextByte < '\u0080') {
                    destination.put(outputIndex, (byte)nextByte);
                } else if (nextByte < '\u0800') {
                    // Two-byte form: U+00E9 gives 0xC3 (0xC0 | 0x03) then 0xA9 (0x80 | 0x29).
                    destination.put(outputIndex++, (byte)('\u00c0' | nextByte >>> 6));
                    destination.put(outputIndex, (byte)('\u0080' | '?' & nextByte));
                } else if (nextByte >= '\ud800' && '\udfff' >= nextByte) {
                    // a high surrogate has to be followed by its low surrogate
                    char low;
                    // Any surrogate must form a pair with the next char; a lone surrogate, or one
                    // in the last position, throws zzfi with the index reached and the input
                    // length, and a valid pair consumes both chars.
                    if (inputIndex + 1 == inputSize
                            || !Character.isSurrogatePair(nextByte, low = input.charAt(++inputIndex))) {
                        throw new zzfi(inputIndex, inputSize);
                    }
                    // A surrogate pair becomes four bytes: U+1F600 yields F0 9F 98 80.
                    int codepoint = Character.toCodePoint(nextByte, low);
                    destination.put(outputIndex++, (byte)('\u00f0' | codepoint >>> 18));
                    destination.put(outputIndex++, (byte)('\u0080' | 63 & codepoint >>> 12));
                    destination.put(outputIndex++, (byte)('\u0080' | 63 & codepoint >>> 6));
                    destination.put(outputIndex, (byte)('\u0080' | 63 & codepoint));
                } else {
                    // Other characters below U+10000 take three bytes: U+20AC yields E2 82 AC.
                    destination.put(outputIndex++, (byte)('\u00e0' | nextByte >>> 12));
                    destination.put(outputIndex++, (byte)('\u0080' | 63 & nextByte >>> 6));
                    destination.put(outputIndex, (byte)('\u0080' | nextByte & '?'));
                }
                ++inputIndex;
                // Each branch leaves outputIndex on its last written byte, so this step moves it
                // to the next free slot.
                ++outputIndex;
            }
        }
        catch (IndexOutOfBoundsException e) {
            // A write past the buffer's limit becomes an ArrayIndexOutOfBoundsException that names
            // the character and an estimated write index.
            int badWriteIndex = destination.position()
                    + Math.max(inputIndex, outputIndex - destination.position() + 1);
            char nextByte = input.charAt(inputIndex);
            throw new ArrayIndexOutOfBoundsException("Failed writing " + nextByte + " at index " + badWriteIndex);
        }
        ((Buffer) destination).position(outputIndex);
    }
}
