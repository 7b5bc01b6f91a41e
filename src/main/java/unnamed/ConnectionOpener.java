package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Connection opener.<br>
 */
public interface ConnectionOpener {

    /**
     * Open an {@link HttpURLConnection}
     *
     * @param url url
     *
     * @return http url connection
     *
     * @throws IOException if an I/O error occurs
     */
    public HttpURLConnection openConnection(URL url) throws IOException;

}
