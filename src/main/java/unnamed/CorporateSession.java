/*
 * Keeps the corporate session in its own preferences file. The token's presence alone marks the
 * session active. The private mode flag is stored alongside it and reads back as false when never
 * set.
 */
package unnamed;

import android.content.Context;

/**
 * The session of the corporate login: its token, while one is set the session is active, and
 * whether the traveller books privately instead of for the company.
 */
public class CorporateSession {
    public final PreferencesHelper preferences;

    public CorporateSession(Context context) {
        this.preferences = new PreferencesHelper(context, "corporate_session_preferences");
    }

    public boolean isActive() {
        return preferences.getString("corporate_session_token", null) != null;
    }

    public void setToken(String token) {
        // A null token removes the key rather than storing null, and that is what makes isActive
        // turn false.
        if (token != null) {
            preferences.putString("corporate_session_token", token);
        } else {
            preferences.remove("corporate_session_token");
        }
    }

    public boolean isPrivateMode() {
        return preferences.getBoolean("corporate_private_mode", false);
    }

    public void setPrivateMode(boolean privateMode) {
        preferences.putBoolean("corporate_private_mode", privateMode);
    }
}
