/*
 * GET request (method code 0, logged as "GET") that delivers the raw NetworkResponse to its
 * listener unparsed, logging the request at construction and the response at delivery. Errors
 * reach the same listener through a ResponseErrorListener wrapper.
 */
package unnamed;

import java.util.Map;

public final class ResponseRequest extends NetworkRequest {
    public final Map<String, String> headers;
    public final ResponseListener<NetworkResponse> listener;
    public final RequestLogger logger;

    public ResponseRequest(String url, ResponseListener<NetworkResponse> listener) {
        this(url, null, listener);
    }

    public ResponseRequest(String url, Map<String, String> headers, ResponseListener<NetworkResponse> listener) {
        // The error listener wraps the same response listener, so one object gets both outcomes.
        super(0, url, new ResponseErrorListener(listener));
        this.headers = headers;
        this.listener = listener;
        this.logger = new RequestLogger();
        this.logger.logRequest(url, "GET", null, null);
    }

    @Override
    public final NetworkResult<NetworkResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        // Returns the response as-is, with a cache entry derived from it.
        return NetworkResult.success(networkResponse, ResponseParser.parseCacheEntry(networkResponse));
    }

    @Override
    public final void deliverResponse(Object response) {
        NetworkResponse networkResponse = (NetworkResponse) response;
        this.logger.logResponse(networkResponse.c, networkResponse.a);
        // Extra body logging runs only when logging is enabled and that field is present.
        if (RequestLogger.isEnabled() && networkResponse.b != null) {
            this.logger.logResponseBody(networkResponse.b);
        }
        this.listener.onResponse(networkResponse);
    }
}
