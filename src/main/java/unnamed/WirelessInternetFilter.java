/*
 * Supplies BooleanFlagFilter's feature test: a hotel counts when hasParking returns true, and the
 * required flag is passed up unchanged.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Keeps the hotels with parking (amenity 5225).
 */
public class WirelessInternetFilter extends BooleanFlagFilter {
    public WirelessInternetFilter(boolean required) {
        super(required);
    }

    @Override
    public boolean hasFeature(SearchResultHotelModel hotel) {
        return hotel.hasParking();
    }
}
