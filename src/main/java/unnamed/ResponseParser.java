/*
 * Static utility that builds a CacheEntry from a NetworkResponse. Body and header map are taken
 * over as they are, and then the Cache-Control header is scanned token by token.
 */
package unnamed;

import java.util.Map;

/**
 * Reads the caching headers of a response.
 */
public final class ResponseParser {
    private ResponseParser() {
    }

    /** What a response may be cached as: body, headers, ETag and max age in seconds (-1 if none). */
    public static final class CacheEntry {
        public byte[] data;
        public Map<String, String> headers;
        public String etag;
        public long maxAgeSeconds = -1;
    }

    /**
     * The cache entry of a response, or null when its Cache-Control says no-cache or no-store.
     */
    public static CacheEntry parseCacheEntry(NetworkResponse response) {
        Map<String, String> headers = response.c;
        CacheEntry entry = new CacheEntry();
        entry.data = response.b;
        entry.headers = headers;
        // Without headers the entry keeps a null ETag and a max age of -1.
        if (headers == null) {
            return entry;
        }
        entry.etag = headers.get("ETag");
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                // Matching is exact and case-sensitive, and either directive rejects caching even
                // after a max-age was read.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                // For example, 'max-age=60, public' yields 60; a later max-age overrides an
                // earlier one.
                if (token.startsWith("max-age=")) {
                    try {
                        entry.maxAgeSeconds = Long.parseLong(token.substring("max-age=".length()));
                    } catch (NumberFormatException e) {
                        // An unparsable value such as 'max-age=abc' resets the max age to -1.
                        entry.maxAgeSeconds = -1;
                    }
                }
            }
        }
        return entry;
    }
}
