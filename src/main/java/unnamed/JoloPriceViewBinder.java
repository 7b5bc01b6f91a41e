package unnamed;

import com.garnolor.android.common.widget.JoloPriceView;

/**
 * Injects the dependencies of a {@link JoloPriceView}.
 */
public final class JoloPriceViewBinder implements MembersInjector<JoloPriceView> {

    /**
     * Injects the price calculator into the view.
     */
    public static void setPriceHeader(final JoloPriceView view, final PriceCalculator header) {
        // Stores the value as it is, so null is not rejected.
        view.priceCalculator = header;
    }

    /**
     * Injects the price formatter into the view.
     */
    public static void setPriceDetail(final JoloPriceView view, final PriceFormatter detail) {
        // Overwrites any formatter already set on the view.
        view.priceFormatter = detail;
    }
}
