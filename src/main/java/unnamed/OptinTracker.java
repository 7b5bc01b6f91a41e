/*
 * Every value is written as OptinType.toString into the preferences file named PREFERENCES with
 * apply, which updates memory at once and writes to disk in the background. A data opt-in also
 * sets optinType, a geolocation opt-in doesn't. trackOptinData and trackOptinGeoloc call the same
 * methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ad4screen.sdk.OptinType;

/**
 * Keeps the user's opt-in choices (data and geolocation) in the SDK's preferences, with the last
 * opt-in type set.
 */
public class OptinTracker {

    public static final String PREFERENCES = "com.ad4screen.sdk.optin";

    public final SharedPreferences preferences;

    public OptinTracker(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The opt-in type last set, "YES" or "NO"; null when none was set. */
    public String getOptinValue() {
        return preferences.getString("optinType", null);
    }

    public void setOptinType(OptinType type) {
        preferences.edit().putString("optinType", type.toString()).apply();
    }

    public void trackDataOptin(OptinType type) {
        // The time is stored in milliseconds since the epoch next to the value; optinType follows
        // in a second, separate edit.
        preferences.edit().putString("optinData", type.toString()).putLong("optinDataDate", System.currentTimeMillis()).apply();
        setOptinType(type);
    }

    public void trackGeolocOptin(OptinType type) {
        preferences.edit().putString("optinGeoloc", type.toString()).putLong("optinGeolocDate", System.currentTimeMillis()).apply();
    }

    public void trackOptinData(OptinType type) {
        trackDataOptin(type);
    }

    public void trackOptinGeoloc(OptinType type) {
        trackGeolocOptin(type);
    }
}
