// Stand-in for androidx.preference.PreferenceManager (AndroidX preference): where a preference tree keeps
// its values, by default the app's default SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private final Context context;
    private SharedPreferences sharedPreferences;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = getDefaultSharedPreferences(context);
        }
        return sharedPreferences;
    }

    /** An editor for a value to store; applied by the preference unless the manager batches edits. */
    public SharedPreferences.Editor getEditor() {
        SharedPreferences prefs = getSharedPreferences();
        return prefs == null ? null : prefs.edit();
    }
}
