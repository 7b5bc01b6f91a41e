/*
 * A hotel filter on distance to the search target: isActive tells whether the bound limits
 * anything, and matches tests one hotel against it.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Keeps the hotels within the maximum distance in kilometres that the search passes in this
 * place; 0 or less keeps all. A hotel whose distance is unknown passes.
 */
public class PriceMinimumFilter implements RatingFilter {
    public final double maxDistanceKm;

    public PriceMinimumFilter(double maxDistanceKm) {
        this.maxDistanceKm = maxDistanceKm;
    }

    @Override
    public boolean isActive() {
        return maxDistanceKm > 0;
    }

    @Override
    public boolean matches(SearchResultHotelModel hotel) {
        int meters = hotel.getDistanceToTargetLocationInMeters();
        // A negative distance means unknown and passes. With 2.5 km, 2500 m passes and 2501 m
        // fails.
        return meters < 0 || meters <= maxDistanceKm * 1000;
    }

    @Override
    public boolean equals(Object o) {
        // Double.compare agrees with Double.hashCode, so equal bounds give equal hashes.
        return o instanceof PriceMinimumFilter && Double.compare(((PriceMinimumFilter) o).maxDistanceKm, maxDistanceKm) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(maxDistanceKm);
    }
}
