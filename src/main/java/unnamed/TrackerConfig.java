/*
 * nextDelay and reset share delay under the instance lock, and currentOption asks ConfigFactory
 * again on each call.
 */
package unnamed;

import android.content.Context;

/**
 * A container's load settings: which source it prefers now and how long to wait before the next
 * try (doubling from 15 minutes up to 12 hours).
 */
public final class TrackerConfig {
    public static final long MIN_DELAY_MILLIS = 900000L;
    public static final long MAX_DELAY_MILLIS = 43200000L;

    public final Context context;
    public final String trackingId;
    /**
     * Starts at half the minimum, so the first nextDelay returns exactly 15 minutes.
     */
    public long delay = MIN_DELAY_MILLIS / 2;

    public TrackerConfig(Context context, String trackingId) {
        this.context = context;
        this.trackingId = trackingId;
    }

    /**
     * The source tried first: a preview given for this container, else the saved copy.
     */
    public String currentOption() {
        return ConfigFactory.getInstance().shouldSkipRefresh(trackingId) ? "preview" : "saved";
    }

    public synchronized long nextDelay() {
        // Doubling from 900000 gives 30 min, 1 h, 2 h, 4 h and 8 h; the next step, 16 h, is capped
        // to 12 h, and the delay stays there.
        delay = Math.min(delay * 2, MAX_DELAY_MILLIS);
        return delay;
    }

    public synchronized void reset() {
        delay = MIN_DELAY_MILLIS / 2;
    }
}
