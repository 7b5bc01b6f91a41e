/*
 * sendResult is another name for onResult and passes the bundle on unchanged.
 */
package unnamed;

import android.os.Bundle;

/**
 * Receives the bundle a measurement call answers with (null when the call failed).
 */
public interface TaskCallback2 {
    void onResult(Bundle result);

    default void sendResult(Bundle result) {
        onResult(result);
    }
}
