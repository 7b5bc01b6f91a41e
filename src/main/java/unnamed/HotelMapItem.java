/*
 * Wraps a search result hotel as a map cluster item. Its position comes from the hotel's
 * coordinates, and its price and currency supply the marker label.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.google.android.gms.maps.model.LatLng;

/**
 * A hotel of the result as a map item: where it is and the price its marker shows.
 */
public class HotelMapItem implements ClusterManager.Item {
    public final SearchResultHotelModel hotel;

    public HotelMapItem(SearchResultHotelModel hotel) {
        this.hotel = hotel;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(hotel.getLatitude(), hotel.getLongitude());
    }

    /**
     * The average room price, net or gross as prices are shown, in whole units.
     */
    public long getPrice(PriceDisplay priceDisplay) {
        // A hotel without a price reports 0. Otherwise the displayed amount is rounded to the
        // nearest whole unit, so 89.5 becomes 90.
        return hotel.getPrice() != null ? Math.round(priceDisplay.priceAmount(hotel.getPrice())) : 0;
    }

    public String getCurrency() {
        return hotel.getCurrency();
    }
}
