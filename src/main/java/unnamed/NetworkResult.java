/*
 * Pairs a parsed value with its cache entry.
 */
package unnamed;

/**
 * A parsed response, with the cache entry that the raw response gave.
 */
public final class NetworkResult<T> {
    public final T result;
    public final ResponseParser.CacheEntry cacheEntry;

    /**
     * The private constructor means success is the only way to build one.
     */
    private NetworkResult(T result, ResponseParser.CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public static <T> NetworkResult<T> success(T result, ResponseParser.CacheEntry cacheEntry) {
        return new NetworkResult<>(result, cacheEntry);
    }
}
