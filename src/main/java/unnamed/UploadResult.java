/*
 * Captures an upload's outcome in final fields so it can be passed to another thread. It is then
 * given to the callback unchanged when run.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Hands the outcome of an upload to its callback on the worker thread.
 */
public final class UploadResult implements Runnable {
    public final String appId;
    public final UploadCallback callback;
    public final int responseCode;
    public final Throwable error;
    public final byte[] body;
    public final Map<String, List<String>> headers;

    public UploadResult(String appId, UploadCallback callback, int responseCode, Throwable error,
            byte[] body, Map<String, List<String>> headers, Object unused) {
        this.appId = appId;
        this.callback = callback;
        this.responseCode = responseCode;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void run() {
        // Every run forwards the same stored values, in the order the callback declares them.
        callback.onUploadDone(appId, responseCode, error, body, headers);
    }
}
