/*
 * Reads and writes one JSON string under KEY_RECENT_HOTELS through PreferencesHelper and
 * JsonSerializer. add reads the list through getHotelIds, edits it and writes it back. Both
 * methods are synchronized on the store, so two add calls on one store cannot interleave and lose
 * an entry.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotels whose details the user viewed last, newest first, at most MAX_HOTELS of them, kept
 * in preferences as a JSON list.
 */
public class RecentHotelsStore {
    public static final String KEY_RECENT_HOTELS = "recentHotelIds";
    public static final int MAX_HOTELS = 5;

    public final PreferencesHelper preferences;
    public final JsonSerializer serializer;

    public RecentHotelsStore(PreferencesHelper preferences, JsonSerializer serializer) {
        this.preferences = preferences;
        this.serializer = serializer;
    }

    /**
     * Moves the hotel to the front; the oldest one drops out beyond MAX_HOTELS.
     */
    public synchronized void add(String hotelId) {
        // Null and empty ids are ignored.
        if (TextUtils.isEmpty(hotelId)) {
            return;
        }
        List<String> hotelIds = getHotelIds();
        // Removing first keeps the ids unique: re-adding b to [a, b, c] gives [b, a, c].
        hotelIds.remove(hotelId);
        hotelIds.add(0, hotelId);
        // Trims from the end, so with six ids the sixth and oldest is dropped.
        while (hotelIds.size() > MAX_HOTELS) {
            hotelIds.remove(hotelIds.size() - 1);
        }
        preferences.putString(KEY_RECENT_HOTELS, serializer.toJson(hotelIds));
    }

    public synchronized List<String> getHotelIds() {
        String json = preferences.getString(KEY_RECENT_HOTELS, null);
        List<String> hotelIds = null;
        if (json != null) {
            try {
                hotelIds = serializer.fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
            } catch (RuntimeException e) {
                hotelIds = null;
            }
        }
        // Always returns a new, mutable ArrayList, so add can edit it freely.
        return hotelIds != null ? new ArrayList<>(hotelIds) : new ArrayList<>();
    }

    public List<String> getRecentHotelIds() {
        return getHotelIds();
    }
}
