/*
 * Writes string flags to the private "myHrsAccount" preferences with apply, which saves to disk in
 * the background. putString uses AppContextHolder.appContext, while updateLoginState uses the
 * context it is given.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags of the current login session, kept beside the account in the "myHrsAccount" preferences.
 */
public final class SessionPreferences {

    public static final String PREFERENCES_NAME = "myHrsAccount";

    private SessionPreferences() {
    }

    public static void putString(String key, String value) {
        // AppContextHolder.appContext must already be set, since preferences() calls
        // getApplicationContext on it.
        preferences(AppContextHolder.appContext).edit().putString(key, value).apply();
    }

    /**
     * Marks whether a login is still running as part of a registration.
     */
    public static void updateLoginState(Context context, boolean loginDuringRegistration) {
        // The flag is stored as the text "true" or "false", not as a boolean.
        preferences(context).edit().putString("isMyHrsLoginDuringRegistration", String.valueOf(loginDuringRegistration)).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
