/*
 * Static helpers that turn the outcome of a favorite change into a short toast and put a
 * result-list hotel's key, name and city into a tracking Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.garnolor.android.R;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;

/**
 * Messages and tracking data about adding hotels to the favorites.
 */
public final class FavoritesHelper {

    private FavoritesHelper() {
    }

    /**
     * Tells whether the hotel was added (or removed), or already was (or was not) a favorite.
     */
    public static void showFavoriteMessage(Context context, String hotelName, boolean added, boolean changed) {
        // The two flags choose among four messages: added and changed gives "added", added and
        // unchanged "already added", not added and changed "removed", neither "not a favorite".
        int message;
        if (added) {
            message = changed ? R.string.favorites_hotel_added : R.string.favorites_hotel_already_added;
        } else {
            message = changed ? R.string.favorites_hotel_removed : R.string.favorites_hotel_not_favorite;
        }
        // The hotel name fills the message's format argument and is passed on unchanged, even when
        // null.
        Toast.makeText(context, context.getString(message, hotelName), Toast.LENGTH_SHORT).show();
    }

    public static Bundle createTrackingBundle(SearchResultHotelModel hotel) {
        Bundle bundle = new Bundle();
        // Only key, name and city are put, each under its own fixed key.
        bundle.putString("hotelKey", hotel.getHotelKey());
        bundle.putString("hotelName", hotel.getHotelName());
        bundle.putString("hotelCity", hotel.getCity());
        return bundle;
    }
}
