/*
 * Thin wrapper over okhttp3.Response: it delegates the success check and wraps the body in this
 * package's ResponseBody type.
 */
package unnamed;

/**
 * An HTTP reply as the call classes see it: an OkHttp response with its body under the converters'
 * type.
 */
public final class RawResponse {
    public final okhttp3.Response response;

    public RawResponse(okhttp3.Response response) {
        this.response = response;
    }

    /**
     * The body, or null when the reply has none.
     */
    public ResponseBody body() {
        okhttp3.ResponseBody body = response.body();
        // Each call makes a new wrapper around the same underlying OkHttp body.
        return body == null ? null : new ResponseBody(body);
    }

    /**
     * True for status codes 200 to 299.
     */
    public boolean isSuccessful() {
        return response.isSuccessful();
    }
}
