/*
 * Four default methods form two pairs that delegate to each other: isActive with hasHotelChain,
 * and matchesSearchResult with matches. Callers use accepts, which combines one method from each
 * pair, while implementers override one method per pair.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * One local filter of a hotel search result. The filters name their two methods differently, so
 * each pair falls back on the other name: an implementation gives one name of each pair. An
 * inactive filter lets every hotel pass.
 */
public interface RatingFilter {

    default boolean isActive() {
        return hasHotelChain();
    }

    default boolean hasHotelChain() {
        return isActive();
    }

    default boolean matchesSearchResult(SearchResultHotelModel searchResultHotelModel) {
        return matches(searchResultHotelModel);
    }

    default boolean matches(SearchResultHotelModel searchResultHotelModel) {
        return matchesSearchResult(searchResultHotelModel);
    }

    /**
     * True when the hotel passes: the filter is inactive or the hotel matches it.
     */
    default boolean accepts(SearchResultHotelModel searchResultHotelModel) {
        // Short-circuits, so matches is never called for an inactive filter.
        return !isActive() || matches(searchResultHotelModel);
    }
}
