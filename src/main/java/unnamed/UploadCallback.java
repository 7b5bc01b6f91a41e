/*
 * Single callback receiving one finished upload's outcome, together with the app id it belongs to.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Told how an upload went: response code, error or body, and the response headers.
 */
public interface UploadCallback {
    void onUploadDone(String appId, int responseCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
