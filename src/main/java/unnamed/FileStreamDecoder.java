/*
 * Decodes a File by opening it as an InputStream through a StreamOpener, handing the stream to a
 * wrapped stream decoder, and closing the stream afterwards. The opener can be swapped through the
 * second constructor, so a stream can come from somewhere other than the file system.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileStreamDecoder<T> implements ResourceDecoder<File, T> {
    public static final StreamOpener defaultOpener = new StreamOpener();
    public ResourceDecoder<InputStream, T> streamDecoder;
    public final StreamOpener opener;

    public FileStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder) {
        this(streamDecoder, defaultOpener);
    }

    public FileStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder, StreamOpener opener) {
        this.streamDecoder = streamDecoder;
        this.opener = opener;
    }

    @Override
    public Resource<T> decode(File source, int width, int height) throws IOException {
        InputStream is = null;
        try {
            is = this.opener.openStream(source);
            return this.streamDecoder.decode(is, width, height);
        } finally {
            if (is != null) {
                try {
                    // The stream is closed whether decoding returns or throws; a failure while
                    // closing is swallowed, so the decode result or the decode exception is what
                    // the caller sees.
                    is.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }
    }

    @Override
    public String getId() {
        return "";
    }

    static class StreamOpener {
        public StreamOpener() {
        }

        public InputStream openStream(File file) throws FileNotFoundException {
            return new FileInputStream(file);
        }
    }
}
