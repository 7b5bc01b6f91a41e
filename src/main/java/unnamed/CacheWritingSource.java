/*
 * Wraps a response body source so each successful read is also appended to a cache sink. End of
 * stream closes the sink, while a read failure or a close that cannot drain the rest calls abort
 * on the connection handle. The closed flag makes whichever of these happens first the only one.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheInterceptor;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

// Copies every byte read from the source into the cache sink.
public class CacheWritingSource implements Source {
    public boolean closed;

    public final BufferedSink sink;
    public final BufferedSource source;
    public final CallStreamHandle connection;
    public final CacheInterceptor pipeline;

    public CacheWritingSource(CacheInterceptor pipeline, BufferedSource source, CallStreamHandle connection, BufferedSink sink) {
        this.pipeline = pipeline;
        this.source = source;
        this.connection = connection;
        this.sink = sink;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            bytesRead = this.source.read(sink, byteCount);
        } catch (IOException e) {
            if (!this.closed) {
                this.closed = true;
                this.connection.abort();
            }
            throw e;
        }
        if (bytesRead == -1L) {
            if (!this.closed) {
                this.closed = true;
                this.sink.close();
            }
            return -1L;
        }
        // Only the last bytesRead bytes in the caller's buffer are new, so just those are copied;
        // a buffer holding 150 bytes after a 50-byte read copies offsets 100 to 149.
        sink.copyTo(this.sink.buffer(), sink.size() - bytesRead, bytesRead);
        this.sink.emitCompleteSegments();
        return bytesRead;
    }

    @Override
    public Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public void close() throws IOException {
        // Abort the cache write if the rest of the body cannot be drained quickly.
        if (!this.closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.connection.abort();
        }
        // The upstream source is closed in every case.
        this.source.close();
    }
}
