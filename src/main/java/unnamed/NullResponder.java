/*
 * Response interceptor that returns null for every request and response pair.
 */
package unnamed;

import javax.annotation.Nullable;

public class NullResponder implements ResponseInterceptor {
    @Override
    public HttpRequest intercept(@Nullable RequestRoute originalRequest, RawResponse response) {
        return null;
    }
}
