/*
 * Decides whether the user should be prompted, from a leave_me_alone flag in the default shared
 * preferences, the stored booking count and a global flag. Prompting needs the flag unset, at
 * least five bookings and AppFlags.promptDisabled false; setLeaveMeAlone sets the flag, and
 * nothing here clears it again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// Helper class for setting and retrieving the preference that tells
// whether the user should be prompted or not.
public final class PromptPreferences {

    public static boolean isLeaveMeAlone(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("leave_me_alone", false);
    }

    public static boolean shouldPrompt(Context context) {
        // The preference check runs first, so the booking count is only read when the flag is
        // unset.
        return !isLeaveMeAlone(context) &&
               TrackingPreferences.getExistingInstance().getNumberOfBookings() >= 5 &&
               !AppFlags.promptDisabled;
    }

    public static void setLeaveMeAlone(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("leave_me_alone", true);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // an immediate shouldPrompt already sees the flag.
        editor.apply();
    }
}
