/*
 * The base for ads SDK requests. Subclasses turn the raw response into a result and then deliver
 * that result.
 */
package unnamed;

/**
 * An HTTP request of the ads SDK: method (0 is GET), URL and where its error goes; subclasses
 * parse the raw response and deliver the result.
 */
public abstract class NetworkRequest<T> {
    public final int method;
    public final String url;
    public final ResponseErrorListener errorListener;

    /**
     * The values are stored as given.
     */
    public NetworkRequest(int method, String url, ResponseErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /**
     * The subclass wraps its parsed value and cache entry in a NetworkResult.
     */
    public abstract NetworkResult<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);
}
