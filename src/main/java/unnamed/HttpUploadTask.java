/*
 * Performs one HTTP request on the owner's worker thread, optionally sending a gzip-compressed
 * body, and hands the outcome to the listener by posting an UploadResult through the owner's
 * scheduler. Success, an IOException and any other throwable each disconnect an opened connection
 * and post one result; the last case then rethrows. The result carries the response code, header
 * fields and body bytes that were gathered before the exit.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class HttpUploadTask implements Runnable {
    public final HttpConnectionHelper owner;
    public final String appId;
    public final byte[] body;
    public final Map<String, String> headers;
    public final UploadCallback listener;
    public final URL url;

    public HttpUploadTask(HttpConnectionHelper owner, String appId, URL url, byte[] body, Map<String, String> headers, UploadCallback listener) {
        this.owner = owner;
        // Rejects an empty appId and a null url or listener; body and headers may be null.
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(listener);
        this.url = url;
        this.body = body;
        this.listener = listener;
        this.appId = appId;
        this.headers = headers;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.checkOnWorkerThread();
        OutputStream outputStream = null;
        HttpURLConnection httpURLConnection = null;
        Map<String, List<String>> headerFields = null;
        // Stay 0 and null when a failure happens before the response is read, and the result
        // carries those values.
        int responseCode = 0;
        byte[] readBytes;
        try {
            httpURLConnection = this.owner.openConnection(this.url);
            // Request properties have to be set before connect, since HttpURLConnection rejects
            // them once connected.
            if (this.headers != null) {
                for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                    httpURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Without a body nothing is written and the request is sent when the response code is
            // first read.
            if (this.body != null) {
                byte[] compressed = this.owner.getUtils().gzip(this.body);
                this.owner.getLogger().verbose().log("Uploading data. size", Integer.valueOf(compressed.length));
                httpURLConnection.setDoOutput(true);
                httpURLConnection.addRequestProperty("Content-Encoding", "gzip");
                // Content length is the compressed size, not the size of the original body.
                httpURLConnection.setFixedLengthStreamingMode(compressed.length);
                httpURLConnection.connect();
                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(compressed);
                outputStream.close();
                // already closed, the error paths must not close it again
                outputStream = null;
            }
            responseCode = httpURLConnection.getResponseCode();
            headerFields = httpURLConnection.getHeaderFields();
            readBytes = HttpConnectionHelper.readBytes(this.owner, httpURLConnection);
        } catch (IOException e) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeException) {
                    this.owner.getLogger().error().log("Error closing HTTP compressed POST connection output stream. appId", LogFormatter.formatAppId(this.appId), closeException);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // The IOException travels in the result with no body bytes, so the listener sees the
            // failure rather than an exception.
            this.owner.getScheduler().post(new UploadResult(this.appId, this.listener, responseCode, e, null, headerFields, null));
            return;
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeException) {
                    this.owner.getLogger().error().log("Error closing HTTP compressed POST connection output stream. appId", LogFormatter.formatAppId(this.appId), closeException);
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            // Other throwables still post a result, with no error and no body, before being
            // rethrown.
            this.owner.getScheduler().post(new UploadResult(this.appId, this.listener, responseCode, null, null, headerFields, null));
            throw th;
        }
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
        // Success path: the bytes read from the connection go to the listener along with code and
        // headers.
        this.owner.getScheduler().post(new UploadResult(this.appId, this.listener, responseCode, null, readBytes, headerFields, null));
    }
}
