package unnamed;

import android.os.Bundle;

/**
 * Read-only description of a pending request: name, ids, payload, policy, mode and flags.
 */
public interface PendingRequestInfo {
    String getName();

    int[] getIds();

    Payload getPayload();

    RequestPolicy getPolicy();

    int getMode();

    boolean isPersistent();

    boolean isExclusive();

    Bundle getExtras();

    String getTag();
}
