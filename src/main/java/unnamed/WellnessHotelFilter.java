/*
 * Supplies the feature test to BooleanFlagFilter, which keeps the required flag; a hotel has the
 * feature when isWellnessHotel returns true.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Keeps the hotels with wellness (hotel type hotel_type_welness).
 */
public class WellnessHotelFilter extends BooleanFlagFilter {
    public WellnessHotelFilter(boolean required) {
        super(required);
    }

    @Override
    public boolean hasFeature(SearchResultHotelModel hotel) {
        return hotel.isWellnessHotel();
    }
}
