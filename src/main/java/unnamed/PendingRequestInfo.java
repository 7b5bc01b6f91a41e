/*
 * Read-only accessors for a pending request's title, ids, payload, options, count, flags, extras
 * and tag.
 */
package unnamed;

import android.os.Bundle;

public interface PendingRequestInfo {
    String getTitle();

    int[] getIds();

    RetryPolicy getPayload();

    TriggerSpec getOptions();

    int getCount();

    boolean isEnabled();

    boolean isFlagged();

    Bundle getExtras();

    String getTag();
}
