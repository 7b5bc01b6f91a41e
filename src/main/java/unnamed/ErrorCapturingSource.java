/*
 * Wraps an Okio source so that any IOException thrown while reading is stored on the given
 * ResponseCall.CatchingBody and then rethrown unchanged. Successful reads pass straight through to
 * the delegate.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ErrorCapturingSource extends ForwardingSource {

    public final ResponseCall.CatchingBody callback;

    public ErrorCapturingSource(ResponseCall.CatchingBody callback, Source delegate) {
        super(delegate);
        this.callback = callback;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            // Returns the delegate's byte count, or -1 at the end of the stream, as Okio defines
            // it.
            return super.read(sink, byteCount);
        } catch (IOException e) {
            // Remember the failure on the callback before passing it on.
            callback.thrownException = e;
            throw e;
        }
    }
}
