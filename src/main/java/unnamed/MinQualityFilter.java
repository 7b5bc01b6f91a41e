/*
 * Decides whether a hotel passes a minimum category and whether the filter applies at all. Callers
 * first check isActive and then test each hotel with matches. Equal values give equal filters and
 * hash codes, so the filter can be compared or kept in sets.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Keeps the hotels with at least the given number of stars; 0 or less keeps all.
 */
public class MinQualityFilter implements RatingFilter {
    public final int minQuality;

    public MinQualityFilter(int minQuality) {
        this.minQuality = minQuality;
    }

    @Override
    public boolean isActive() {
        // Zero or a negative value means the filter is inactive.
        return minQuality > 0;
    }

    @Override
    public boolean matches(SearchResultHotelModel hotel) {
        // Example: with 3, a hotel of category 4 or 3 passes and one of category 2 fails.
        return hotel.getCategory() >= minQuality;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MinQualityFilter && ((MinQualityFilter) o).minQuality == minQuality;
    }

    @Override
    public int hashCode() {
        // The value itself is a valid hash, and it agrees with equals.
        return minQuality;
    }
}
