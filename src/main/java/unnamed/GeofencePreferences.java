/*
 * Lazily creates one shared instance over the application's default SharedPreferences and reads
 * geofence values from it. Each getter returns a fixed default when its key is unset.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the custom and fake geofence location settings from the default shared preferences.
 */
public class GeofencePreferences {

    public static GeofencePreferences instance;

    public final SharedPreferences preferences;

    public GeofencePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. It uses the
     * application context, so later calls with other contexts get the same preferences.
     */
    public static synchronized GeofencePreferences getInstance(Context context) {
        if (instance == null) {
            instance = new GeofencePreferences(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
        }
        return instance;
    }

    public float getCustomLongitude() {
        // Returns 0.0 when no longitude has been stored; the latitude getter does the same.
        return preferences.getFloat("custom_geofence_longitude", 0.0f);
    }

    public String getFakeLocationType() {
        // Returns "none" when no fake location type has been stored.
        return preferences.getString("dev_fake_geofence_location_type", "none");
    }

    public float getCustomLatitude() {
        return preferences.getFloat("custom_geofence_latitude", 0.0f);
    }

}
