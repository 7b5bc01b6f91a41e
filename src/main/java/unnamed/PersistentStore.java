/*
 * Each subclass names its file through the constructor and its layout version through getVersion.
 * checkVersion runs during construction. save and load convert values to and from strings, using
 * SerializerManager for types that are not plain.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.ad4screen.sdk.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values of one SDK module kept in the app's preferences as JSON, under a version: when a newer
 * version opens the store and migrate() does not take the old values over, they are dropped.
 */
public abstract class PersistentStore {

    private static final String VERSION_KEY = "com.ad4screen.sdk.storage.version";

    public final SharedPreferences preferences;
    public final SerializerManager serializer = new SerializerManager();

    public PersistentStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        checkVersion();
    }

    public abstract int getVersion();

    /** Takes the values of an older version over; false drops them. */
    public boolean migrate(int oldVersion, JSONObject values) {
        return false;
    }

    private void checkVersion() {
        // A missing version key reads as the current version, so a new file is never migrated.
        // Example: stored 1 and current 2 copy every entry, the version key included, into values
        // and call migrate(1, values).
        int stored = preferences.getInt(VERSION_KEY, getVersion());
        if (stored < getVersion()) {
            JSONObject values = new JSONObject();
            try {
                for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                    values.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                Log.error("Storage|Could not read old values", e);
            }
            if (!migrate(stored, values)) {
                // On false the whole file is cleared, the version key with it; the next line
                // writes the key again.
                preferences.edit().clear().apply();
            }
        }
        // The current version is written on every opening, not only after a migration.
        preferences.edit().putInt(VERSION_KEY, getVersion()).apply();
    }

    /** Keeps the value under the key: JSON objects and plain values as they are, others serialized. */
    public void save(String key, Object value) {
        String stored;
        if (value == null) {
            preferences.edit().remove(key).apply();
            return;
        } else if (value instanceof JSONObject || value instanceof Number || value instanceof String || value instanceof Boolean) {
            // Plain values become text, so Integer 5 is kept as "5" and load reads it back with an
            // Integer default.
            stored = value.toString();
        } else {
            try {
                JSONObject json = serializer.serialize(value);
                // A null result means the serializer has no form for this class, so nothing is
                // written.
                if (json == null) {
                    Log.error("Storage|No serializer for " + value.getClass().getName());
                    return;
                }
                stored = json.toString();
            } catch (JSONException e) {
                Log.error("Storage|Could not save " + key, e);
                return;
            }
        }
        preferences.edit().putString(key, stored).apply();
    }

    /** The value under the key, read as the kind of the default; the default when none is kept. */
    @SuppressWarnings("unchecked")
    public <T> T load(String key, T defaultValue) {
        String stored = preferences.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Long) {
                return (T) Long.valueOf(stored);
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(stored);
            } else if (defaultValue instanceof Boolean) {
                // Boolean.valueOf never fails: any text other than "true", in any case, gives
                // false.
                return (T) Boolean.valueOf(stored);
            } else if (defaultValue instanceof String) {
                return (T) stored;
            }
            return serializer.deserialize(stored, defaultValue);
        } catch (JSONException | NumberFormatException e) {
            Log.error("Storage|Could not load " + key, e);
            return defaultValue;
        }
    }
}
