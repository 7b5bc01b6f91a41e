/*
 * Turns a sequence of bytes into C-style escaped text: quotes, apostrophes, backslashes and the
 * control codes 7 to 13 get backslash escapes, values 32 to 126 pass through, and all others
 * become octal.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzbb;

public final class CStringEscaper {
    // Escapes the bytes as a C-style literal; non-printable bytes become three-digit octal escapes.
    public static String escape(zzbb bytes) {
        return escape(new ByteSequenceAdapter(bytes));
    }

    /**
     * Walks the source once by index; the builder starts at the source's size and grows when
     * escapes lengthen the output.
     */
    public static String escape(ByteSource byteSource) {
        String str;
        StringBuilder sb = new StringBuilder(byteSource.size());
        for (int i = 0; i < byteSource.size(); i++) {
            int value = byteSource.byteAt(i);
            if (value == 34) {
                str = "\\\"";
            } else if (value != 39) {
                if (value != 92) {
                    switch (value) {
                        case 7:
                            str = "\\a";
                            break;
                        case 8:
                            str = "\\b";
                            break;
                        case 9:
                            str = "\\t";
                            break;
                        case 10:
                            str = "\\n";
                            break;
                        case 11:
                            str = "\\v";
                            break;
                        case 12:
                            str = "\\f";
                            break;
                        case 13:
                            str = "\\r";
                            break;
                        default:
                            // The three octal digits take bits 6-7, 3-5 and 0-2 of the value, so
                            // 200 gives \310 and 0 gives \000; a negative value from a signed byte
                            // lands here too, and -1 gives \377.
                            if (value < 32 || value > 126) {
                                sb.append('\\');
                                sb.append((char) (((value >>> 6) & 3) + 48));
                                sb.append((char) (((value >>> 3) & 7) + 48));
                                value = (value & 7) + 48;
                            }
                            sb.append((char) value);
                            // continue skips the shared append of str below, since this branch has
                            // already written its output.
                            continue;
                    }
                } else {
                    str = "\\\\";
                }
            } else {
                str = "\\'";
            }
            sb.append(str);
        }
        return sb.toString();
    }
}
