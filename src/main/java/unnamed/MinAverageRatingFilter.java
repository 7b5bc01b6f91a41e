/*
 * Passes hotel search results whose average rating is at least a minimum, and passes every result
 * when the minimum is zero or below.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

public final class MinAverageRatingFilter implements RatingFilter {
    public final double minAvgRating;

    public MinAverageRatingFilter(double d) {
        this.minAvgRating = d;
    }

    @Override
    public boolean isActive() {
        return this.minAvgRating > 0;
    }

    // bit 0 of the mask selects the default rating of 0.0
    public MinAverageRatingFilter(double d, int i, DefaultArgsMarker marker) {
        // Example: mask 1 with d 4.0 still yields 0.0, while mask 0 keeps 4.0.
        this((i & 1) != 0 ? 0.0 : d);
    }

    @Override
    public boolean matchesSearchResult(SearchResultHotelModel searchResultHotelModel) {
        Preconditions2.checkParameterNotNull(searchResultHotelModel, "searchResultHotelModel");
        // The bound is inclusive: a minimum of 3.5 matches a rating of exactly 3.5.
        return !isActive() || searchResultHotelModel.getAverageRating() >= this.minAvgRating;
    }

    public MinAverageRatingFilter() {
        // Gives an inactive filter that matches all results.
        this(0.0, 1, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with Double.hashCode.
            return (obj instanceof MinAverageRatingFilter) && Double.compare(this.minAvgRating, ((MinAverageRatingFilter) obj).minAvgRating) == 0;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.minAvgRating);
    }

    @Override
    public String toString() {
        return "MinAverageRatingFilter(minAvgRating=" + this.minAvgRating + ")";
    }
}
