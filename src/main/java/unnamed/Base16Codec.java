/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte.
 */
package unnamed;

import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.Locale;

@ShowFirstParty
public final class Base16Codec
{
    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Bytes below 0x10 need a leading zero because toHexString omits it; byte 0x0A gives
            // "0" plus "a", upper-cased to "0A".
            if ((b & 240) == 0) {
                builder.append("0");
            }
            // Masking with 255 reads the byte as unsigned, so -1 becomes "ff" rather than
            // "ffffffff".
            builder.append(Integer.toHexString(b & 255));
        }
        return builder.toString().toUpperCase(Locale.ENGLISH);
    }
    
    public static byte[] fromHex(String hexString) {
        int length = hexString.length();
        if (length % 2 != 0) {
            throw new IllegalArgumentException("purported base16 string has odd number of characters");
        }
        byte[] data = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            int high = Character.digit(hexString.charAt(i), 16);
            int low = Character.digit(hexString.charAt(i + 1), 16);
            // Character.digit returns -1 for any non-hex character; upper and lower case digits
            // are both accepted.
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException("purported base16 string has illegal char");
            }
            // The pair "1F" gives (1 << 4) + 15 = 31.
            data[i / 2] = (byte)((high << 4) + low);
        }
        return data;
    }
}
