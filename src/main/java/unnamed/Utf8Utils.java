/*
 * Routes UTF-8 validation, decoding and partial checks to one Utf8Processor2 picked when the class
 * loads, and computes the encoded byte length of a char sequence itself. The check helpers turn
 * the bytes of an incomplete sequence into one int state, or -1 when a byte fails its threshold.
 * partialState picks the helper by how many bytes follow the leading one.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfo;
import com.google.android.gms.internal.measurement.zzih;

public final class Utf8Utils {
    public static final Utf8Processor2 processor;

    /**
     * Returns -1 when the byte is above -12, otherwise the byte itself: -5 gives -1 and -20 gives
     * -20.
     */
    public static int checkOne(int i) {
        if (i > -12) {
            return -1;
        }
        return i;
    }

    /**
     * Any byte above its threshold gives -1; otherwise the three bytes are packed into one int by
     * XOR with shifts of 0, 8 and 16 bits.
     */
    public static int checkThree(int i, int i2, int i3) {
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return (i ^ (i2 << 8)) ^ (i3 << 16);
    }

    /**
     * Same as checkThree for two bytes, shifting the second by 8 bits.
     */
    public static int checkTwo(int i, int i2) {
        if (i > -12 || i2 > -65) {
            return -1;
        }
        return i ^ (i2 << 8);
    }

    public static boolean isValidUtf8(byte[] bArr) {
        return processor.isValidUtf8(bArr, 0, bArr.length);
    }

    public static String decodeUtf8(byte[] bArr, int i, int i2) throws zzfo {
        return processor.decodeUtf8(bArr, i, i2);
    }

    public static int peekCharAt(byte[] bArr, int i, int i2) {
        return partialState(bArr, i, i2);
    }

    /**
     * The byte before index i is the leading one and i2 - i counts the bytes after it. i must be
     * at least 1 and the count 0, 1 or 2, since any other count throws AssertionError.
     */
    public static int partialState(byte[] bArr, int i, int i2) {
        byte b = bArr[i - 1];
        int i3 = i2 - i;
        if (i3 == 0) {
            return checkOne(b);
        }
        if (i3 == 1) {
            return checkTwo(b, bArr[i]);
        }
        if (i3 == 2) {
            return checkThree(b, bArr[i], bArr[i + 1]);
        }
        throw new AssertionError();
    }

    public static boolean isValidUtf8Range(byte[] bArr, int i, int i2) {
        return processor.isValidUtf8(bArr, i, i2);
    }

    /**
     * Starts from one byte per char, then adds one for each char from 128 to 2047 and two for each
     * char from 2048 up. A valid surrogate pair adds two and skips its second half, four bytes in
     * all. "aé" gives 3: 'a' costs one and é (233) adds one to its base byte.
     */
    public static int encodedLength(CharSequence charSequence) {
        int length = charSequence.length();
        int i = 0;
        // The ASCII prefix is skipped because its bytes are already counted in length.
        while (i < length && charSequence.charAt(i) < 128) {
            i++;
        }
        int i2 = length;
        while (i < length) {
            char charAt = charSequence.charAt(i);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 when c exceeds 127 and 0 otherwise, adding the extra byte
                // without a branch.
                i2 += (127 - charAt) >>> 31;
                i++;
            } else {
                int length2 = charSequence.length();
                while (i < length2) {
                    char charAt2 = charSequence.charAt(i);
                    if (charAt2 < 2048) {
                        i2 += (127 - charAt2) >>> 31;
                    } else {
                        i2 += 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            // A surrogate char that does not form a code point of 65536 or more is
                            // unpaired and throws zzih.
                            if (Character.codePointAt(charSequence, i) < 65536) {
                                throw new zzih(i, length2);
                            }
                            i++;
                        }
                    }
                    i++;
                }
            }
        }
        // A total below length can only come from int overflow, so the message adds 4294967296
        // back to report the true count.
        if (i2 >= length) {
            return i2;
        }
        long j = ((long) i2) + 4294967296L;
        StringBuilder stringBuilder = new StringBuilder(54);
        stringBuilder.append("UTF-8 length does not fit in int: ");
        stringBuilder.append(j);
        throw new IllegalArgumentException(stringBuilder.toString());
    }

    /**
     * Delegates to the processor's partialIsValidUtf8Chars with the text, target array and both
     * int arguments, returning its result.
     */
    public static int encodeUtf8(CharSequence charSequence, byte[] bArr, int i, int i2) {
        return processor.partialIsValidUtf8Chars(charSequence, bArr, i, i2);
    }

    public static int stateOfTwo(int i, int i2) {
        return checkTwo(i, i2);
    }

    public static int stateOfThree(int i, int i2, int i3) {
        return checkThree(i, i2, i3);
    }

    public static int stateOfOne(int i) {
        return checkOne(i);
    }

    static {
        Utf8Processor2 selected;
        // Utf8Coder is chosen unless UnsafeAccess is available and fully supported and the runtime
        // is not real Android, in which case UnsafeUtf8Processor is used.
        if (!UnsafeAccess.isAvailable() || !UnsafeAccess.isFullySupported() || RuntimeEnvironment.isRealAndroid()) {
            selected = new Utf8Coder();
        }
        else {
            selected = new UnsafeUtf8Processor();
        }
        processor = selected;
    }
}
