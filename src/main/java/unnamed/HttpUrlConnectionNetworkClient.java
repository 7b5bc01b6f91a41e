/*
 * Fetches a URL over HttpURLConnection and exposes the response body as a stream. open(String)
 * configures the connection, and the private open() sends the request and turns every non-200 code
 * into an exception. The connection and the returned stream are kept in fields, so close() can
 * release both after open.
 */
package unnamed;

import com.google.android.gms.internal.gtm.zznl;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HttpURLConnection based network client
 */
public final class HttpUrlConnectionNetworkClient implements NetworkClient {
    /**
     * Current http connection
     */
    public HttpURLConnection connection;

    /**
     * Current http input stream;
     */
    public InputStream stream = null;

    @Override
    public final InputStream open(String url) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are 20000 ms, so a stalled connect or read fails after 20 seconds instead
        // of blocking.
        connection.setReadTimeout(20000);
        connection.setConnectTimeout(20000);
        return open();
    }

    /**
     * Create the input stream
     *
     * @return InputStream the input stream
     * @throws IOException
     */
    private InputStream open() throws IOException {
        final HttpURLConnection currentConnection = connection;
        // getResponseCode sends the request, so connection failures surface here as IOException.
        final int responseCode = currentConnection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            stream = currentConnection.getInputStream();
            return stream;
        } else {
            final String errorMsg = "Bad response: " + responseCode;
            // Only 200 succeeds. A 404 becomes FileNotFoundException, a 503 becomes a separate
            // exception type, and anything else becomes a plain IOException such as "Bad response:
            // 500".
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new FileNotFoundException(errorMsg);
            } else if (responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                throw new zznl(errorMsg);
            } else {
                throw new IOException(errorMsg);
            }
        }
    }

    @Override
    public final void close() {
        final HttpURLConnection currentConnection = connection;
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (final IOException e) {
            // A failed stream close is only logged, so the connection below is still disconnected.
            Logger2.logError("HttpUrlConnectionNetworkClient: Error when closing http input stream: " + e.getMessage(), e);
        }
        if (currentConnection != null) {
            currentConnection.disconnect();
        }
    }
}
