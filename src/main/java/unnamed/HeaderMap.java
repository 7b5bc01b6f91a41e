package unnamed;

import android.net.Uri;

import java.util.Map;

import javax.annotation.Nullable;

public final class HeaderMap {
    @Nullable
    public final Map<String, Map<String, String>> headers;

    public HeaderMap(@Nullable Map<String, Map<String, String>> headers) {
        this.headers = headers;
    }

    /**
     * This instance has no map, so getHeader always returns null.
     */
    public static HeaderMap empty() {
        return new HeaderMap(null);
    }

    /**
     * Looks up the entry for the given URI, or for {@code uriString} when no URI is given, and returns its value
     * for {@code headerName}, prefixed with {@code authTokenType} when that is set.
     */
    @Nullable
    public final String getHeader(@Nullable Uri uri, @Nullable String uriString, @Nullable String authTokenType, String headerName) {
        if (headers == null) {
            return null;
        }

        String key;
        // A uri takes precedence over uriString. With neither, the result is null.
        if (uri != null) {
            key = uri.toString();
        } else if (uriString != null) {
            key = uriString;
        } else {
            return null;
        }

        Map<String, String> uriHeaders = headers.get(key);
        if (uriHeaders == null) {
            return null;
        }
        // The two names are joined with no separator: authTokenType "Bearer" and headerName "Auth"
        // look up "BearerAuth".
        String field = authTokenType != null ? authTokenType + headerName : headerName;
        return uriHeaders.get(field);
    }
}
