/*
 * Static helpers that show a toast for a favorite change and build a tracking Bundle from any of
 * three hotel models. All three builders go through createBundle, so the keys are the same
 * whichever model is tracked; onFavoriteChanged is only another name for notifyFavoriteChanged.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.garnolor.android.R;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.myhrs.HotelModel;

/**
 * Tells the user about a changed favorite and builds the tracking data of a favorite hotel.
 */
public final class FavoritesTracking {

    private FavoritesTracking() {
    }

    /**
     * Shows that the hotel was added to or removed from the favorites, or, when nothing changed,
     * that it already was or was not a favorite.
     */
    public static void notifyFavoriteChanged(Context context, String hotelName, boolean isFavorite, boolean changed) {
        // Without a context there is nothing to show a toast with, so the call does nothing
        // instead of failing.
        if (context == null) {
            return;
        }
        int message;
        // For example, isFavorite true with changed false gives the "already added" message.
        if (changed) {
            message = isFavorite ? R.string.favorites_hotel_added : R.string.favorites_hotel_removed;
        } else {
            message = isFavorite ? R.string.favorites_hotel_already_added : R.string.favorites_hotel_not_favorite;
        }
        // A null name becomes an empty string, so the message never shows the text "null".
        Toast.makeText(context, context.getString(message, hotelName != null ? hotelName : ""), Toast.LENGTH_SHORT).show();
    }

    public static void onFavoriteChanged(Context context, String hotelName, boolean isFavorite, boolean changed) {
        notifyFavoriteChanged(context, hotelName, isFavorite, changed);
    }

    public static Bundle createTrackingData(FavoriteHotel hotel) {
        return createBundle(hotel.getHotelKey(), hotel.getHotelName(), hotel.getCity(), hotel.getHotelChain());
    }

    public static Bundle createTrackingBundle(HotelDetailsModel hotel) {
        return createBundle(hotel.getHotelKey(), hotel.getHotelName(), hotel.getCity(), hotel.getHotelChain());
    }

    public static Bundle createFavoriteBundle(HotelModel hotel) {
        return createBundle(hotel.getHotelKey(), hotel.getHotelName(), hotel.getCity(), hotel.getHotelChain());
    }

    private static Bundle createBundle(String hotelKey, String hotelName, String city, String hotelChain) {
        Bundle bundle = new Bundle();
        bundle.putString("hotelKey", hotelKey);
        bundle.putString("hotelName", hotelName);
        // The city goes under "hotelLocationCity", not under the "hotelCity" key of
        // FavoritesHelper's bundle.
        bundle.putString("hotelLocationCity", city);
        // May be null, as for a FavoriteHotel that keeps the default getHotelChain.
        bundle.putString("hotelChain", hotelChain);
        return bundle;
    }
}
