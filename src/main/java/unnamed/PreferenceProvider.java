package unnamed;

import android.content.SharedPreferences;

/**
 * Holds the preference file that stored settings such as {@link SharedPrefString} read and write.
 */
public class PreferenceProvider {
    public final SharedPreferences preferences;

    public PreferenceProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SharedPreferences getPreferences(PreferenceProvider provider) {
        return provider.preferences;
    }
}
