/*
 * Keeps reservations that still wait for migration as a string set of JSON texts under one key of
 * a private preferences file. Reading parses each entry into a HotelReservation. Removal rebuilds
 * the set without the matching entries and writes it back with apply. All three methods are
 * synchronized on the helper, so the read-then-write of a removal can't interleave with another
 * call on the same instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Reservations that an earlier version of the app kept on the device and that still wait to be
 * moved into the reservation database, stored as JSON in the shared preferences.
 */
public class ReservationPreferencesHelper {
    public static final String PREFERENCES = "reservation_preferences";
    public static final String KEY_PENDING_MIGRATIONS = "pending_migrations";

    public final SharedPreferences preferences;
    public final PreloadCache preloadCache;

    public ReservationPreferencesHelper(Context context, PreloadCache preloadCache) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.preloadCache = preloadCache;
    }

    /**
     * Entries that can't be read are left out.
     */
    public synchronized Set<HotelReservation> getPendingMigrations() {
        Set<HotelReservation> reservations = new HashSet<>();
        // An absent key yields the empty default set, so an empty preferences file gives an empty
        // result, not null.
        for (String json : preferences.getStringSet(KEY_PENDING_MIGRATIONS, new HashSet<String>())) {
            try {
                // The HashSet merges entries by HotelReservation.equals, so two JSON texts that
                // parse to equal reservations give one element.
                reservations.add(HotelReservation.fromJson(new JSONObject(json)));
            } catch (JSONException e) {
                DebugLog.logErrorWithThrowable("ReservationPreferences", "Unreadable pending migration", e);
            }
        }
        return reservations;
    }

    public synchronized void removePendingMigration(HotelReservation reservation) {
        // A new set is filled instead of editing the one getStringSet returns, since the
        // preferences API doesn't allow changing that instance.
        Set<String> remaining = new HashSet<>();
        for (String json : preferences.getStringSet(KEY_PENDING_MIGRATIONS, new HashSet<String>())) {
            try {
                // Every stored entry equal to the reservation is dropped, so duplicates go
                // together.
                if (!reservation.equals(HotelReservation.fromJson(new JSONObject(json)))) {
                    remaining.add(json);
                }
            } catch (JSONException e) {
                // An entry that can't be parsed can't be compared, so it is kept rather than lost.
                remaining.add(json);
            }
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // getPendingMigrations already sees the remaining set.
        preferences.edit().putStringSet(KEY_PENDING_MIGRATIONS, remaining).apply();
    }

    public synchronized void clearPendingMigrations() {
        preferences.edit().remove(KEY_PENDING_MIGRATIONS).apply();
    }
}
