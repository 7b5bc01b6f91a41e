/*
 * All output goes through AdLog.debug; isEnabled tells callers whether the AdLog tag is loggable
 * at VERBOSE, and the log methods do not check it themselves.
 */
package unnamed;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Logs the HTTP requests and responses of the ads SDK; bodies only at verbose level.
 */
public final class RequestLogger {
    public RequestLogger() {
    }

    public static boolean isEnabled() {
        return Log.isLoggable(AdLog.TAG, Log.VERBOSE);
    }

    public final void logRequest(String url, String method, Map<String, String> headers, byte[] body) {
        // Headers are added only when non-null, giving e.g. "POST /ads {Accept=json}".
        AdLog.debug(method + " " + url + (headers != null ? " " + headers : ""));
    }

    public final void logResponse(Map<String, String> headers, int statusCode) {
        AdLog.debug("Response " + statusCode + (headers != null ? " " + headers : ""));
    }

    public final void logResponseBody(byte[] body) {
        // Invalid UTF-8 byte sequences come out as replacement characters.
        AdLog.debug(new String(body, StandardCharsets.UTF_8));
    }
}
