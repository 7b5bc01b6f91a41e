/*
 * Implements the registry store over the content provider's favorites URI: getNames reads every
 * hotel key, find inserts a hotel whose key is not yet present, findByName only checks, and
 * removeFavorite deletes by key. syncFavorites changes no data and only notifies observers of the
 * URI, and clear deletes every row.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.garnolor.android.common.myhrs.MyHrsContentProvider;

import java.util.HashSet;

/**
 * The favorite hotels, kept in the favorites table of the app's content provider. Adding and
 * removing answer with an IndexedFlag: index 0 when the favorites changed, 1 when the hotel
 * already was (or was not) a favorite; the flag tells whether the hotel is a favorite now.
 */
public class FavoritesStore implements RegistryStore {

    public final Context context;

    public FavoritesStore(Context context) {
        // The application context outlives every screen, so the store never holds on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The hotel keys of the favorites.
     */
    @Override
    public HashSet<String> getNames() {
        HashSet<String> hotelKeys = new HashSet<>();
        // Only one column is asked for, so the key is at index 0; duplicate keys in the table
        // collapse into one set entry.
        Cursor cursor = resolver().query(MyHrsContentProvider.FAVORITES_URI, new String[]{"hotel_key"}, null, null, null);
        // A null cursor gives an empty set instead of an exception.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    hotelKeys.add(cursor.getString(0));
                }
            } finally {
                // Closed in finally, so a failing read does not leave the cursor open.
                cursor.close();
            }
        }
        return hotelKeys;
    }

    /**
     * Adds the hotel to the favorites.
     */
    @Override
    public IndexedFlag find(FavoriteHotel hotel) {
        // Reads every key to test this one; a hotel already present returns index 1 without
        // inserting. Adding key "k" twice gives (0, true), then (1, true), and one row.
        if (getNames().contains(hotel.getHotelKey())) {
            return new IndexedFlag(1, true);
        }
        ContentValues values = new ContentValues();
        values.put("hotel_key", hotel.getHotelKey());
        values.put("hotel_name", hotel.getHotelName());
        values.put("city", hotel.getCity());
        values.put("district", hotel.getDistrict());
        // getCategory falls back on getStars through the interface, so a FavoriteHotelData stores
        // its stars here.
        values.put("category", hotel.getCategory());
        values.put("average_rating", hotel.getAverageRating());
        values.put("main_media_url", hotel.getMainMediaUrl());
        values.put("conichi_hotel", hotel.getConichiVenueId());
        resolver().insert(MyHrsContentProvider.FAVORITES_URI, values);
        return new IndexedFlag(0, true);
    }

    /**
     * Whether the hotel of the key is a favorite, without changing anything.
     */
    @Override
    public IndexedFlag findByName(String hotelKey) {
        // Always index 1, since nothing changes; the flag alone carries the answer.
        return new IndexedFlag(1, getNames().contains(hotelKey));
    }

    @Override
    public IndexedFlag removeFavorite(String hotelKey) {
        // Deletes every row with the key: a count above 0 means a favorite was removed (index 0),
        // 0 means the hotel was not one (index 1). The flag is false either way, since the hotel
        // is no favorite afterwards.
        int removed = resolver().delete(MyHrsContentProvider.FAVORITES_URI, "hotel_key = ?", new String[]{hotelKey});
        return new IndexedFlag(removed > 0 ? 0 : 1, false);
    }

    /**
     * The favorites live on this device: a sync tells the screens that show them to read them
     * again.
     */
    public void syncFavorites() {
        // A null observer means no registered observer of the URI is left out.
        resolver().notifyChange(MyHrsContentProvider.FAVORITES_URI, null);
    }

    /**
     * Removes all favorites, as on logout.
     */
    public void clear() {
        // A null selection matches, and so deletes, every row.
        resolver().delete(MyHrsContentProvider.FAVORITES_URI, null, null);
    }

    private ContentResolver resolver() {
        return context.getContentResolver();
    }
}
