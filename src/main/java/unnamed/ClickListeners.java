/*
 * Wraps a click listener so it runs only when at least MIN_CLICK_INTERVAL_MS has passed since the
 * last click it ran. Every factory method returns the same kind of wrapper. Each wrapper keeps its
 * own time of the last handled click, so two wrapped listeners never block each other.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Wraps click listeners so that a quick repeat click (a double tap, or a tap while the first one's
 * screen is still opening) is dropped instead of running the action twice.
 */
public final class ClickListeners {

    /** Clicks closer than this to the last handled one are dropped. */
    public static final long MIN_CLICK_INTERVAL_MS = 500;

    private ClickListeners() {
    }

    public static View.OnClickListener wrap(View.OnClickListener listener) {
        return new SingleClickListener(listener);
    }

    public static View.OnClickListener create(View.OnClickListener listener) {
        return wrap(listener);
    }

    public static View.OnClickListener debounce(View.OnClickListener listener) {
        return wrap(listener);
    }

    public static View.OnClickListener of(View.OnClickListener listener) {
        return wrap(listener);
    }

    public static View.OnClickListener onSafeClick(View.OnClickListener listener) {
        return wrap(listener);
    }

    public static View.OnClickListener throttled(View.OnClickListener listener) {
        return wrap(listener);
    }

    static final class SingleClickListener implements View.OnClickListener {
        private final View.OnClickListener listener;
        /**
         * Starts one full interval in the past so the first click always runs: elapsedRealtime is
         * never negative, so now minus this is at least 500.
         */
        private long lastClickTime = -MIN_CLICK_INTERVAL_MS;

        SingleClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            long now = SystemClock.elapsedRealtime();
            // Dropped clicks leave lastClickTime unchanged, so the interval counts from the last
            // click that ran: handled at 1000 ms, a click at 1400 is dropped (400 < 500) and one
            // at 1600 runs (600).
            if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
                return;
            }
            lastClickTime = now;
            listener.onClick(view);
        }
    }
}
