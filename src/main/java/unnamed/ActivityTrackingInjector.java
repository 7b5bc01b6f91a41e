/*
 * Each setter assigns one tracking field on the activity directly, with no null check.
 * injectMetrics fills trackingHelper and injectHelper fills trackingMetrics.
 */
package unnamed;

import com.garnolor.android.common.app.HrsBaseFragmentActivity;

/**
 * Static setters that store each dependency into its field of HrsBaseFragmentActivity.
 */
public final class ActivityTrackingInjector {
    public static void injectMetrics(HrsBaseFragmentActivity instance, TrackingHelper value) {
        instance.trackingHelper = value;
    }

    public static void injectHelper(HrsBaseFragmentActivity instance, TrackingMetrics value) {
        instance.trackingMetrics = value;
    }

    public static void injectReport(HrsBaseFragmentActivity instance, DebugInfoReport value) {
        instance.debugInfoReport = value;
    }
}
