/*
 * Mutable holder of two keys, a tag and two indices that start at -1.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class PendingRequestState implements ConfigState {
    public String primaryKey;
    public String secondaryKey;
    public String tag;
    public int sourceIndex = -1;
    public int targetIndex = -1;
}
