/*
 * Completion callback for an HttpCall that takes either its IOException or its RawResponse.
 */
package unnamed;

import java.io.IOException;

/**
 * Hears the end of an HTTP call: its raw reply or the I/O failure.
 */
public interface ResponseCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, RawResponse response) throws IOException;
}
