/*
 * Writes the dependencies of a PriceLabelView straight into its fields, with one static method per
 * field.
 */
package unnamed;

import com.garnolor.android.common.widget.PriceLabelView;

/**
 * Static setters that store each dependency into its field of PriceLabelView.
 */
public final class PriceLabelViewInjector {
    public static void injectRateLabelFormatter(PriceLabelView instance, RateLabelTextProvider value) {
        instance.rateTextProvider = value;
    }

    public static void injectCorporateProfileManager(PriceLabelView instance, CorporateProfileManager value) {
        // The manager is stored in the field rateInfo.
        instance.rateInfo = value;
    }
}
