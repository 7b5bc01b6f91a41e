/*
 * Static helpers that write one dependency each straight into a public field of a JoloPriceView,
 * with no null check, so an injector can fill the view field by field.
 */
package unnamed;

import com.garnolor.android.common.widget.JoloPriceView;

/**
 * Static setters that store each dependency into its field of JoloPriceView.
 */
public final class JoloPriceViewInjector {
    public static void injectPriceCalculator(JoloPriceView instance, PriceCalculator value) {
        instance.priceCalculator = value;
    }

    public static void injectPriceFormatter(JoloPriceView instance, PriceFormatter value) {
        instance.priceFormatter = value;
    }
}
