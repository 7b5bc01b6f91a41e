/*
 * Combines several RatingFilter instances into one test for search result hotels. A hotel passes
 * only when every filter accepts it.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The local filters of one search. Two sets are equal when they hold equal filters in the same
 * order.
 */
public class HotelFilterSet {
    public final List<RatingFilter> filters;

    public HotelFilterSet(List<? extends RatingFilter> filters) {
        // The list is copied, so later changes to the caller's list do not alter this set or its
        // hash.
        this.filters = new ArrayList<>(filters);
    }

    /**
     * True when the hotel passes every filter.
     */
    public boolean accepts(SearchResultHotelModel hotel) {
        // Stops at the first rejecting filter. An empty set accepts every hotel.
        for (RatingFilter filter : filters) {
            if (!filter.accepts(hotel)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HotelFilterSet && filters.equals(((HotelFilterSet) o).filters);
    }

    @Override
    public int hashCode() {
        return filters.hashCode();
    }
}
