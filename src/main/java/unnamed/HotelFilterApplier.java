/*
 * Builds a filtered copy of a hotel search result. Each hotel of the model's offer list is kept
 * only when the filter set accepts it, and order is kept. Both the total count and the count of
 * hotels matching the whole search are then recounted for the hotels that remain.
 */
package unnamed;

import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

import java.util.ArrayList;

/**
 * Applies the local filters to a search result.
 */
public class HotelFilterApplier {

    /**
     * A copy of the model that keeps only the hotels passing every filter, in their order. The
     * hotels that match the whole search still come first; both counts are recounted.
     */
    public HotelAvailModel applyFilters(HotelAvailModel model, HotelFilterSet filters) {
        HotelAvailModel filtered = model.copy();
        ArrayList<SearchResultHotelModel> hotels = model.getOfferViews();
        // With no offer list there is nothing to filter, so the copy is returned with its counts
        // unchanged.
        if (hotels == null) {
            return filtered;
        }
        ArrayList<SearchResultHotelModel> kept = new ArrayList<>();
        int matching = 0;
        for (int i = 0; i < hotels.size(); i++) {
            SearchResultHotelModel hotel = hotels.get(i);
            if (filters.accepts(hotel)) {
                kept.add(hotel);
                // The hotels that match the search form the leading block of the list, so a kept
                // hotel counts as matching when its original index falls inside that block. For
                // example, with 10 hotels of which 4 match, keeping indexes 1, 3 and 6 gives 2
                // matching out of 3.
                if (i < model.getOfferCountMatchingSearch()) {
                    matching++;
                }
            }
        }
        filtered.setOfferViews(kept);
        filtered.setTotalOfferCount(kept.size());
        // A negative matching count is left as copied and is not overwritten.
        if (model.getOfferCountMatchingSearch() >= 0) {
            filtered.setOfferCountMatchingSearch(Math.min(matching, kept.size()));
        }
        return filtered;
    }
}
