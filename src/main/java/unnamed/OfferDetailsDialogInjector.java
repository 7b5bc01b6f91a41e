/*
 * Static setters, each of which writes one collaborator straight into a field of the given
 * OfferDetailsDialog, such as a PriceDisplay into priceCalculator.
 */
package unnamed;

import com.garnolor.android.common.offerdetails.OfferDetailsDialog;

public final class OfferDetailsDialogInjector implements M_b<OfferDetailsDialog> {

    public static void injectPresenter(OfferDetailsDialog instance, PriceDisplay presenter) {
        instance.priceCalculator = presenter;
    }

    public static void injectTracker(OfferDetailsDialog instance, BookingConditionFormatter tracker) {
        instance.bookingConditionFormatter = tracker;
    }

    public static void injectHelper(OfferDetailsDialog instance, PriceFormatter helper) {
        instance.amountFormatter = helper;
    }
}
