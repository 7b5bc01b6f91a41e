/*
 * Assigns a PriceDisplay to the presenter field of a TotalPriceAndTaxesView, replacing any earlier
 * value.
 */
package unnamed;

import com.garnolor.android.common.widget.TotalPriceAndTaxesView;

public final class TotalPriceInjector implements M_b<TotalPriceAndTaxesView> {

    public static void injectPresenter(TotalPriceAndTaxesView instance, PriceDisplay presenter) {
        instance.presenter = presenter;
    }
}
