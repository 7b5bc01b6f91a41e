/*
 * A client that opens a URL as a stream and later ends the fetch.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches the content of a URL as a stream; close ends the fetch.
 */
public interface NetworkClient {

    /**
     * Failures are thrown as IOException.
     */
    InputStream open(String url) throws IOException;

    void close();
}
