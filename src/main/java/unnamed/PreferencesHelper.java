/*
 * Wraps one SharedPreferences file with typed getters and setters. Each instance method forwards
 * to a static twin that takes the preferences object, so callers holding a raw SharedPreferences
 * can use the same helpers. Every write opens an editor and calls apply, which updates memory at
 * once and persists in the background. Doubles reuse the long slot, and the nested factory builds
 * helpers for named groups.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    public final SharedPreferences preferences;

    public PreferencesHelper(Context context, String group) {
        // Files are opened in MODE_PRIVATE.
        this(context.getSharedPreferences(group, Context.MODE_PRIVATE));
    }

    public PreferencesHelper(Context context) {
        // Without a group the file named preferences is used, so every helper built this way
        // shares it.
        this(context, "preferences");
    }

    public PreferencesHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        return getString(preferences, key, defaultValue);
    }

    public void putString(String key, String value) {
        putString(preferences, key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(preferences, key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        putBoolean(preferences, key, value);
    }

    /**
     * setBoolean is an alias of putBoolean and writes the same key.
     */
    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return getInt(preferences, key, defaultValue);
    }

    public void putInt(String key, int value) {
        putInt(preferences, key, value);
    }

    public long getLong(String key, long defaultValue) {
        return getLong(preferences, key, defaultValue);
    }


    public void putLong(String key, long value) {
        putLong(preferences, key, value);
    }

    public double getDouble(String key, double defaultValue) {
        return getDouble(preferences, key, defaultValue);
    }


    public void putDouble(String key, double value) {
        putDouble(preferences, key, value);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove2(String key) {
        // The contains check skips opening an editor when the key is absent.
        if (contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }

    public void remove(String key) {
        remove2(key);
    }

    public static String getString(SharedPreferences preferences, String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Like all getters here, it returns the default when the key is absent. SharedPreferences
     * throws ClassCastException if the key holds another type, such as a double stored as a long.
     */
    public static boolean getBoolean(SharedPreferences preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static int getInt(SharedPreferences preferences, String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static long getLong(SharedPreferences preferences, String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }


    public static void putLong(SharedPreferences preferences, String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    // doubles are stored as their raw long bits
    public static double getDouble(SharedPreferences preferences, String key, double defaultValue) {
        // The default is converted to bits before the lookup so that it round-trips: getDouble(p,
        // k, 1.5) on a missing key returns exactly 1.5. A value written with putLong is
        // reinterpreted as bits, not converted.
        return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits(defaultValue)));
    }


    public static void putDouble(SharedPreferences preferences, String key, double value) {
        SharedPreferences.Editor editor = preferences.edit();
        // Because the value is written with putLong, getLong on this key returns the bit pattern
        // rather than the number.
        editor.putLong(key, Double.doubleToLongBits(value));
        editor.apply();
    }

    public static class PreferencesHelperFactory {

        public final Context context;

        public PreferencesHelperFactory(Context context) {
            this.context = context;
        }

        public PreferencesHelper create(String group) {
            // Each call opens the named group afresh, and helpers for the same group share the
            // underlying file.
            return new PreferencesHelper(context.getSharedPreferences(group, Context.MODE_PRIVATE));
        }
    }
}
