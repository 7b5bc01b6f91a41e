/*
 * A BooleanFlagFilter whose per-hotel test is hotel.hasRestaurant(); the constructor passes its
 * required flag unchanged to the base class.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Keeps the hotels with a restaurant (amenity 5430).
 */
public class SatelliteTvFilter extends BooleanFlagFilter {
    public SatelliteTvFilter(boolean required) {
        super(required);
    }

    @Override
    public boolean hasFeature(SearchResultHotelModel hotel) {
        return hotel.hasRestaurant();
    }
}
