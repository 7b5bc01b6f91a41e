/*
 * Decodes Base64 text to bytes, or to UTF-8 text, turning null or malformed input into null.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the Base64 values of a corporate configuration (from app restrictions and links).
 */
public final class CodecUtils {

    /**
     * Null for null or malformed input.
     */
    public static byte[] decodeBytes(String value) {
        if (value == null) {
            return null;
        }
        try {
            // trim drops surrounding whitespace such as a trailing newline; a malformed value
            // makes decode throw IllegalArgumentException.
            return Base64.decode(value.trim(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The UTF-8 text of the decoded bytes; null for null or malformed input.
     */
    public static String decodeString(String value) {
        byte[] bytes = decodeBytes(value);
        // Bytes that are not valid UTF-8 are not rejected; String replaces them with U+FFFD.
        return bytes != null ? new String(bytes, StandardCharsets.UTF_8) : null;
    }
}
