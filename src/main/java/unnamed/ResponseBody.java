/*
 * Subclasses the OkHttp response body and forwards content type, length and source to a wrapped
 * body. The wrapper and the wrapped body therefore share one stream, and reading either consumes
 * the same bytes.
 */
package unnamed;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okio.BufferedSource;

/**
 * The body of an HTTP reply as the converters read it: an OkHttp response body under the name the
 * converter classes use.
 */
public final class ResponseBody extends okhttp3.ResponseBody {
    public final okhttp3.ResponseBody delegate;

    public ResponseBody(okhttp3.ResponseBody delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        // OkHttp reports -1 here when the length is unknown.
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        return delegate.source();
    }
}
