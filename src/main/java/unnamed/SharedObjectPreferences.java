/*
 * Each key holds one value as JSON made by JsonSerializer, and load parses it back into the class
 * given at construction. The writers differ only in how the write finishes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonParseException;

/**
 * Keeps objects of one class as JSON text in a preferences file of their own.
 */
public class SharedObjectPreferences<T> implements ObjectPreferences<T> {
    public final Class<T> type;
    public final SharedPreferences preferences;
    public final JsonSerializer serializer = new JsonSerializer();

    public SharedObjectPreferences(Class<T> type, Context context, String name) {
        this.type = type;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Unreadable text counts as nothing saved.
     */
    @Override
    public T load(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            // Only a JsonParseException falls to the catch below; any other exception from parsing
            // passes through.
            return serializer.fromJson(json, type);
        } catch (JsonParseException e) {
            DebugLog.logErrorWithThrowable("SharedObjectPreferences", "Unreadable " + key, e);
            return null;
        }
    }

    @Override
    public void save(T value, String key) {
        // apply updates memory now and writes to disk in the background; a null value stores null,
        // which clears the key.
        preferences.edit().putString(key, value != null ? serializer.toJson(value) : null).apply();
    }

    @Override
    public void store(T value, String key) {
        // commit writes to disk before returning, unlike save.
        preferences.edit().putString(key, value != null ? serializer.toJson(value) : null).commit();
    }

    @Override
    public void delete(String key) {
        preferences.edit().remove(key).apply();
    }
}
