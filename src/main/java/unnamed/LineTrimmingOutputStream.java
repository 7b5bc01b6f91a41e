/*
 * Gathers the bytes of one line and turns them into a String in the owning reader's charset,
 * leaving out one final carriage return.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class LineTrimmingOutputStream extends ByteArrayOutputStream {
    public final LineReader owner;

    public LineTrimmingOutputStream(LineReader reader, int initialSize) {
        super(initialSize);
        this.owner = reader;
    }

    @Override
    public String toString() {
        // Uses count rather than buf.length, because the buffer can be larger than the bytes
        // written. For example, bytes "ab\r" with count 3 decode only 2 bytes, and "\r\r" loses
        // only its last byte.
        int length = this.count;
        // Drop a trailing carriage return.
        if (length > 0 && this.buf[length - 1] == 13) {
            --length;
        }

        try {
            return new String(this.buf, 0, length, LineReader.getCharset(this.owner).name());
        } catch (UnsupportedEncodingException e) {
            // The checked encoding exception is turned into an unchecked error, so toString
            // declares no exceptions.
            throw new AssertionError(e);
        }
    }
}
