/*
 * Both paths post to a Handler on the main looper. The throttled path keeps its gate in two static
 * fields, pending and lastRun.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

/**
 * Runs UI actions, such as a menu item's, on the main thread after the current event. A
 * throttled action is dropped while another one is pending or ran less than THROTTLE_MILLIS ago,
 * so a double tap acts once. What the action returns is not passed on.
 */
public final class ThrottleKt {

    public static final long THROTTLE_MILLIS = 500L;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean pending;
    /**
     * Starting at minus THROTTLE_MILLIS lets the first call through: even at uptime 0, 0 - (-500)
     * = 500 is not below 500.
     */
    private static long lastRun = -THROTTLE_MILLIS;

    private ThrottleKt() {
    }

    public static void runThrottled(final Function0<?> action) {
        if (pending || SystemClock.uptimeMillis() - lastRun < THROTTLE_MILLIS) {
            return;
        }
        // Set before posting, so a second call in the same event is dropped; it is cleared when
        // the posted action starts.
        pending = true;
        MAIN.post(() -> {
            pending = false;
            // Timed from the start of the action. Example: a run at uptime 1000 blocks further
            // calls until uptime 1500.
            lastRun = SystemClock.uptimeMillis();
            action.invoke();
        });
    }

    public static void runWithoutThrottle(final Function0<?> action) {
        // Always posts; the throttle state is neither checked nor changed.
        MAIN.post(action::invoke);
    }
}
