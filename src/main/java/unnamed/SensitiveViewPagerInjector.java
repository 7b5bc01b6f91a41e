/*
 * Assigns an injected warning reporter straight to the view pager's field; the value is stored as
 * given.
 */
package unnamed;

import com.garnolor.android.common.widget.SensitiveViewPager;

/**
 * Static setters that store each dependency into its field of SensitiveViewPager.
 */
public final class SensitiveViewPagerInjector {
    public static void injectWarningReporter(SensitiveViewPager instance, GtmWarningReporter value) {
        instance.warningReporter = value;
    }
}
