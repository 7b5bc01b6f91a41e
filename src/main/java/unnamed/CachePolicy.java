/*
 * Carries one cache decision as two fields, both set once in the constructor; callers branch on
 * which of the two is null.
 */
package unnamed;

/**
 * What the cache decided for a request: the request to send over the network (null when the cache
 * answers) and the cached reply to use or check (null when there is none).
 */
public final class CachePolicy {
    public final HttpRequest networkRequest;
    public final RawResponse cacheResponse;

    public CachePolicy(HttpRequest networkRequest, RawResponse cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }
}
