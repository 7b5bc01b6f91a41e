/*
 * Keeps one pending hotel, stored and read around a required login, plus a callback for a hotel
 * key that became a favorite outside the list.
 */
package unnamed;

import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Adds hotels of the result list to the favorites. A hotel waits as the one to add while a login
 * comes first, and survives the list screen's recreation.
 */
public interface FavoritesHandler {
    SearchResultHotelModel getHotelToAddToFavorites();

    void setHotelToAddToFavorites(SearchResultHotelModel hotel);

    /**
     * A hotel became a favorite elsewhere.
     */
    void handleFavorite(String hotelKey);
}
