/*
 * Writes a session key into a named private preference file under "session_key". The context comes
 * from the ad services reporter at the time of each call, not at construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preference file of a session: apply records the session key in it.
 */
public final class Storage {
    public final String preferenceName;

    public Storage(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    public final void apply(String key) {
        Context context = AdServices.getReporter().getContext();
        // Without a context the key is not stored at all; only a debug line is logged.
        if (context == null) {
            AdLog.debug("No context to store the session key in " + preferenceName);
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // apply commits in memory at once and writes to disk in the background, so the call does
        // not block.
        preferences.edit().putString("session_key", key).apply();
    }
}
