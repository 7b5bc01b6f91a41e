/*
 * Supplies BooleanFlagFilter with a per-hotel test: hasFeature answers with the hotel's
 * isNoSmokingRoom flag, and the constructor passes required straight to the superclass.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Keeps the hotels with non-smoking rooms (amenity 3310).
 */
public class OfficePhoneFilter extends BooleanFlagFilter {
    public OfficePhoneFilter(boolean required) {
        super(required);
    }

    @Override
    public boolean hasFeature(SearchResultHotelModel hotel) {
        return hotel.isNoSmokingRoom();
    }
}
