/*
 * Buffers raw bytes from the stream in buf, where the unread bytes lie between pos and end.
 * readLine copies bytes into a LineTrimmingOutputStream until it meets a line feed, refilling buf
 * through fillBuf whenever it runs dry. The collected bytes become the returned line.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads lines of text from a stream in the given charset; a line ends at a line feed, and a
 * carriage return before it is dropped.
 */
public class LineReader implements Closeable {
    public final InputStream in;
    public final Charset charset;
    public final byte[] buf;
    public int pos;
    public int end;

    public LineReader(InputStream in, Charset charset) {
        // 8192 bytes is the default buffer capacity.
        this(in, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        this.in = in;
        this.charset = charset;
        this.buf = new byte[capacity];
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }

    /**
     * The next line; at the end of the stream an EOFException.
     */
    public String readLine() throws IOException {
        // Locks the stream so two readers sharing it can't split one line between them.
        synchronized (in) {
            LineTrimmingOutputStream out = new LineTrimmingOutputStream(this, 80);
            while (true) {
                if (pos >= end) {
                    fillBuf();
                }
                // Scans only the unread part; a line feed found here ends the line, and pos moves
                // past it so the next call starts on the following line.
                for (int i = pos; i != end; i++) {
                    if (buf[i] == '\n') {
                        out.write(buf, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
                out.write(buf, pos, end - pos);
                pos = end;
            }
        }
    }

    public final void fillBuf() throws IOException {
        int result = in.read(buf, 0, buf.length);
        if (result == -1) {
            // A line already partly read when the stream ends is never returned, because this
            // throws first.
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
