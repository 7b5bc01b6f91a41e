/*
 * Non-instantiable holder for CatchingBody. CatchingBody forwards type, length and close to its
 * delegate, but wraps the delegate's source in an ErrorCapturingSource that is handed this body.
 * Readers go through that wrapper, and throwIfCaught is then checked to rethrow a failure stored
 * in thrownException.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSource;
import okio.Okio;

/**
 * Holds the body wrapper of a call's reply.
 */
public final class ResponseCall {

    private ResponseCall() {
    }

    /**
     * A reply body that records the I/O failure met while it is read, so the call can rethrow it
     * to its caller instead of a converter's error.
     */
    public static final class CatchingBody extends okhttp3.ResponseBody {
        public final okhttp3.ResponseBody delegate;
        public IOException thrownException;

        public CatchingBody(okhttp3.ResponseBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            // A new buffered wrapper is built on each call, and all of them read the one delegate
            // source.
            return Okio.buffer(new ErrorCapturingSource(this, delegate.source()));
        }

        @Override
        public void close() {
            delegate.close();
        }

        /**
         * Does nothing while thrownException is null; otherwise it throws the stored instance
         * itself.
         */
        public void throwIfCaught() throws IOException {
            if (thrownException != null) {
                throw thrownException;
            }
        }
    }
}
