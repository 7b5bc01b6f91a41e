/*
 * Abstract hook with two operations: setting enabled state and starting.
 */
package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public abstract class TrackingHook {

    public abstract void setEnabled(boolean enabled);

    public abstract void start();
}
