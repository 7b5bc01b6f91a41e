/*
 * Mirrors an on/off state into begin and end calls on the shared tracker from
 * AdServices.getTracker(), under the current tag. State arrives through onStateChanged or directly
 * through setActive. A value reaches the tracker only when it differs from the stored state and
 * the tracker reports itself available. The lock makes the compare-and-store step atomic, so
 * concurrent callers cannot send the same transition twice.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

@AdsKeep
public final class ActiveStateTracker implements StateChangeListener {
    public String tag;
    public final Context context;
    public final Object lock;
    public boolean active;

    public ActiveStateTracker(Context context, String tag) {
        // Holds the application context when one exists, so this object keeps no reference to a
        // shorter-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.tag = tag;
        this.active = false;
        this.lock = new Object();
    }

    @Override
    public final void onStateChanged(StateChange change) {
        setActive(change.active);
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setActive(boolean active) {
        // When the tracker is unavailable the call is dropped entirely and the stored state stays
        // as it was, so a later call with the same value still counts as a change.
        if (AdServices.getTracker().isAvailable(this.context)) {
            synchronized (this.lock) {
                if (this.active != active) {
                    this.active = active;
                    // With an empty or null tag the new state is stored but no begin or end is
                    // sent, and a tag set later does not replay it.
                    if (!TextUtils.isEmpty(this.tag)) {
                        if (this.active) {
                            AdServices.getTracker().begin(this.context, this.tag);
                        } else {
                            AdServices.getTracker().end(this.context, this.tag);
                        }
                    }
                }
            }
        }
    }
}
