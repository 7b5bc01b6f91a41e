/*
 * Fills the hotel card of the booking mask. The constructor looks up the three text views once.
 * bind writes the hotel's name and address from the rate manager's offer, and the stay's dates
 * from two yyyy-MM-dd strings.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;

import java.util.Date;

/**
 * The hotel of the booking on the booking mask's hotel card: its name, its address and the dates
 * of the stay.
 */
public class HotelVenueSection {
    public final Context context;
    public final TextView hotelNameView;
    public final TextView hotelAddressView;
    public final TextView travelDatesView;

    public HotelVenueSection(Context context, View view) {
        this.context = context;
        hotelNameView = (TextView) view.findViewById(R.id.booking_mask_hotel_name);
        hotelAddressView = (TextView) view.findViewById(R.id.booking_mask_hotel_address);
        travelDatesView = (TextView) view.findViewById(R.id.booking_mask_travel_dates);
    }

    /**
     * @param from arrival, yyyy-MM-dd
     * @param to   departure, yyyy-MM-dd
     */
    public void bind(HotelDetailRateManager rateManager, String from, String to, boolean dealsMode) {
        // When the hotel detail is null, the name and address views keep whatever text they had.
        HRSHotelDetail hotel = rateManager.getHotelOffer().getHotelDetail();
        if (hotel != null) {
            hotelNameView.setText(hotel.getHotelName());
            // trim drops the joining space when one part comes back empty, so an empty postal code
            // and the city Berlin give Berlin.
            String postalCodeAndCity = (StringUtils.emptyIfNull(hotel.getPostalCode()) + " " + StringUtils.emptyIfNull(hotel.getCity())).trim();
            // A blank street leaves only postal code and city. Otherwise the street comes first
            // with a comma, for example Main St, 10115 Berlin.
            hotelAddressView.setText(StringUtils.isBlank(hotel.getStreet()) ? postalCodeAndCity : hotel.getStreet() + ", " + postalCodeAndCity);
        }
        // A null string is not parsed and counts as no date.
        Date arrival = from != null ? HotelUtils.parseIsoDate(from) : null;
        Date departure = to != null ? HotelUtils.parseIsoDate(to) : null;
        // Dates are shown only when both are present. Otherwise the dates view is left as it was.
        if (arrival != null && departure != null) {
            travelDatesView.setText(HotelUtils.formatVeryShortDate(context, arrival) + " - " + HotelUtils.formatVeryShortDate(context, departure));
        }
    }
}
