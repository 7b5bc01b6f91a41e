/*
 * Opens a URL connection and casts it to HttpURLConnection; a non-HTTP URL makes the cast throw
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnectionOpener implements ConnectionOpener {
    @Override
    public final HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
