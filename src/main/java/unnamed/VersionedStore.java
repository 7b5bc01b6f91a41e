/*
 * Adapts PersistentStore to an upgrade/put/get vocabulary: migrate forwards to upgrade, put to
 * save and get to load, so a subclass overrides only upgrade to take old values over.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * A PersistentStore whose modules read and write with get and put, and take old values over in
 * upgrade().
 */
public abstract class VersionedStore extends PersistentStore {

    public VersionedStore(Context context, String name) {
        super(context, name);
    }

    /**
     * Returns false for every old version by default; a subclass overrides this to move entries
     * out of values.
     */
    public boolean upgrade(int oldVersion, JSONObject values) {
        return false;
    }

    @Override
    public boolean migrate(int oldVersion, JSONObject values) {
        return upgrade(oldVersion, values);
    }

    public void put(String key, Object value) {
        save(key, value);
    }

    public <T> T get(String key, T defaultValue) {
        return load(key, defaultValue);
    }
}
