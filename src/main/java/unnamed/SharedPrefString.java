/*
 * Cached String preference: getValue reads the key on the first call and then serves the cached
 * copy, while setValue writes through with apply and updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class SharedPrefString {
    public final String key;
    public final PreferenceProvider preferences;
    public final String defaultValue;
    public boolean loaded;
    public String cachedValue;

    public SharedPrefString(PreferenceProvider preferenceProvider, String key, String defaultValue) {
        preferences = preferenceProvider;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String getValue() {
        if (!loaded) {
            // The stored value, or defaultValue when the key is absent, is cached, so later calls
            // on this instance skip the preference read.
            loaded = true;
            cachedValue = PreferenceProvider.getPreferences(preferences).getString(key, defaultValue);
        }
        return cachedValue;
    }

    public final void setValue(String value) {
        // The write is skipped only when the cache is loaded and already equal to value. Before
        // any load it always writes, because the stored value is not known yet.
        if (!loaded || !TextMatch.isEqual(value, cachedValue)) {
            SharedPreferences.Editor edit = PreferenceProvider.getPreferences(preferences).edit();
            edit.putString(key, value);
            edit.apply();
            loaded = true;
            cachedValue = value;
        }
    }
}
