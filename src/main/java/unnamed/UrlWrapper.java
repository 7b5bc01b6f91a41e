/*
 * Thin holder for a URL that opens a new connection on each openConnection call and prints as the
 * URL's text.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class UrlWrapper {

    public final URL url;

    public UrlWrapper(URL url) {
        this.url = url;
    }

    public final URLConnection openConnection() throws IOException {
        return url.openConnection();
    }

    @Override
    public final String toString() {
        return url.toString();
    }

}
