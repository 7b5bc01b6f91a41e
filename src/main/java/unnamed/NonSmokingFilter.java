/*
 * Supplies BooleanFlagFilter with its per-hotel test, answered by isTopQualitySeal; the required
 * flag goes straight to the superclass.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Keeps the hotels with the top quality seal (the flag comes from the only-top-quality filter).
 */
public class NonSmokingFilter extends BooleanFlagFilter {
    public NonSmokingFilter(boolean required) {
        super(required);
    }

    @Override
    public boolean hasFeature(SearchResultHotelModel hotel) {
        return hotel.isTopQualitySeal();
    }
}
