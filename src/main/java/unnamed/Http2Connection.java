/*
 * Holds the state of one HTTP/2 connection that pushed streams need: the ids of open pushed
 * streams, the PushObserver and a writer that can reset a stream. The id set is a plain
 * LinkedHashSet in insertion order, with no locking of its own.
 */
package unnamed;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.PushObserver;

/**
 * The state of one HTTP/2 connection that pushed streams use: the ids of the pushed streams still
 * open, the observer that decides on pushes, and the frame writer.
 */
public final class Http2Connection {
    public final Set<Integer> currentPushRequests = new LinkedHashSet<>();
    public final PushObserver pushObserver;
    public final FrameWriter writer;

    /**
     * Both references are kept as given, and nothing is checked for null.
     */
    public Http2Connection(PushObserver pushObserver, FrameWriter writer) {
        this.pushObserver = pushObserver;
        this.writer = writer;
    }

    /**
     * Writes the frames of the connection.
     */
    public interface FrameWriter {
        /**
         * Ends the stream at once with the error code.
         */
        void rstStream(int streamId, ErrorCode errorCode) throws IOException;
    }
}
