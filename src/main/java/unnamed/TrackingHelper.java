/*
 * Sends view events for a hotel's details through the shared TrackingManager. trackHotelDetails
 * builds the view bundle, adds the formatted lowest rate and, when there is a booking tracking
 * helper, the login status. It then always passes on to update, which sends the picture count at
 * most once per model by flagging the model as processed. The constructor used decides the
 * collaborators: the first adds the login status but takes gross values as prices, while the
 * second measures prices with the price calculator and never adds the login status.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.tracking.TrackingConstants;

/**
 * Tracks that a hotel's details were viewed: the hotel with its lowest price once the details
 * are loaded, and the pictures once they are there.
 */
public class TrackingHelper {

    public final BookingTrackingHelper bookingTrackingHelper;
    public final PriceCalculator priceCalculator;
    public final BookingConditionFormatter conditionFormatter;
    public final PriceFormatter priceFormatter;

    public TrackingHelper(BookingTrackingHelper bookingTrackingHelper) {
        this.bookingTrackingHelper = bookingTrackingHelper;
        this.priceCalculator = null;
        this.conditionFormatter = null;
        // formatLowestPrice always needs a formatter, so this constructor makes its own.
        this.priceFormatter = new PriceFormatter();
    }

    public TrackingHelper(PriceCalculator priceCalculator, BookingConditionFormatter conditionFormatter, PriceFormatter priceFormatter) {
        this.bookingTrackingHelper = null;
        this.priceCalculator = priceCalculator;
        this.conditionFormatter = conditionFormatter;
        this.priceFormatter = priceFormatter;
    }

    /**
     * Tracks the view of a freshly loaded hotel (a deal view for a deal hotel) when trackView is
     * set, then its pictures.
     */
    public void trackHotelDetails(Context context, HotelDetailsModel model, boolean trackView) {
        // When trackView is false the call still reaches update below, so the picture event
        // depends only on the processed flag.
        if (trackView && TrackingManager.getInstance().isTrackingEnabled()) {
            final Bundle bundle = new Bundle();
            bundle.putString("hotelKey", model.getHotelKey());
            bundle.putString("hotelName", model.getHotelName());
            bundle.putString("locationName", model.getCity());
            bundle.putString("hotelLocationCountry", model.getCountryCode());
            bundle.putInt("hotelStars", model.getStars());
            final String lowestPrice = formatLowestPrice(model);
            if (lowestPrice != null) {
                bundle.putString("hotelLowestPrice", lowestPrice);
            }
            if (bookingTrackingHelper != null) {
                bookingTrackingHelper.putLoginStatus(bundle, context);
            }
            // A model with a deal is reported as a deal view and any other model as a plain view.
            TrackingManager.getInstance().trackEvent(model.getDeal() != null
                    ? TrackingConstants.Event.VIEW_ITEM_DEAL : TrackingConstants.Event.VIEW_ITEM, bundle);
        }
        update(model);
    }

    /**
     * Tracks the hotel's pictures once, and marks the model as seen by tracking.
     */
    public void update(HotelDetailsModel model) {
        if (model.isProcessed()) {
            return;
        }
        // The flag is set before the enabled check, so a model first seen while tracking is off
        // never sends its picture event later.
        model.setProcessed(true);
        if (TrackingManager.getInstance().isTrackingEnabled()) {
            final Bundle bundle = new Bundle();
            bundle.putString("hotelKey", model.getHotelKey());
            bundle.putInt("hotelPictureCount", model.getImageUrls().size());
            TrackingManager.getInstance().trackEvent(TrackingConstants.Event.VIEW_ITEM_EXTRA, bundle);
        }
    }

    /**
     * The lowest price of the stay among the offered rates, formatted; null without rates.
     */
    public final String formatLowestPrice(HotelDetailsModel model) {
        if (model.getRoomsRates() == null) {
            return null;
        }
        // -1 marks that no usable rate was found yet, and only positive amounts replace it, so
        // zero or negative prices are ignored.
        double lowest = -1;
        String currency = null;
        for (RoomRatesModel room : model.getRoomsRates().getRoomRates()) {
            for (RoomRatesModel.RoomRateModel rate : room.getRates()) {
                if (rate.getUserPrice() == null) {
                    continue;
                }
                final double amount = priceCalculator != null ? priceCalculator.priceAmount(rate.getUserPrice())
                        : rate.getUserPrice().getGrossValue();
                // Example: amounts 120, 0 and 95 leave lowest at 95 with the currency of that
                // rate. If every amount is zero or missing, lowest stays -1 and null is returned.
                if (amount > 0 && (lowest < 0 || amount < lowest)) {
                    lowest = amount;
                    currency = rate.getCurrency();
                }
            }
        }
        return lowest < 0 ? null : priceFormatter.format(lowest, currency);
    }
}
