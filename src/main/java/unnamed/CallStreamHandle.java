/*
 * Handle on a call's stream that can open a sink for the body or abort.
 */
package unnamed;

import java.io.IOException;

public interface CallStreamHandle {
    DataSink openBody() throws IOException;

    void abort();
}
