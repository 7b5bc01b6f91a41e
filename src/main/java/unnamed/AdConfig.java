/*
 * Holds one process-wide flag store, made on first use by ensureInitialized. update fills its map
 * from a settings JSON, and get reads values back by ConfigFlag key, coercing their types. All map
 * access happens under the map's own lock, so updates and reads from different threads do not
 * interleave.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * The settings of the bundled ads SDK: the values of its ConfigFlags, as the last app settings
 * JSON set them.
 */
public final class AdConfig {
    private final Map<String, Object> values = new HashMap<>();
    private static AdConfig flagStore;
    private static String defaultId;

    public static synchronized void ensureInitialized() {
        if (flagStore == null) {
            flagStore = new AdConfig();
        }
    }

    public static AdConfig getFlags() {
        ensureInitialized();
        return flagStore;
    }

    /**
     * The id that signals are collected under when none is given: one random id per process.
     */
    public static synchronized String getDefaultId() {
        if (defaultId == null) {
            defaultId = UUID.randomUUID().toString();
        }
        return defaultId;
    }

    /**
     * The flag's value from the last settings JSON, else its default.
     */
    @SuppressWarnings("unchecked")
    public final <T> T get(ConfigFlag<T> flag) {
        synchronized (values) {
            Object value = values.get(flag.key);
            // Keys that were never set give the default. A JSON null arrives as JSONObject.NULL
            // rather than null, so it reaches the class check below, which also returns the
            // default.
            if (value == null) {
                return flag.defaultValue;
            }
            Object def = flag.defaultValue;
            // JSON numbers come as Integer, Long or Double: they take the flag's own number type.
            if (value instanceof Number && def instanceof Long) {
                // For example, Integer 5 read for a Long flag returns 5L.
                return (T) Long.valueOf(((Number) value).longValue());
            }
            if (value instanceof Number && def instanceof Integer) {
                // For example, a Double 2.7 read for an Integer flag is truncated to 2.
                return (T) Integer.valueOf(((Number) value).intValue());
            }
            // A mismatch such as the string "yes" for a Boolean flag returns the default instead
            // of failing at the caller's cast; a null default skips this check and returns the
            // value unchecked.
            if (def != null && !def.getClass().isInstance(value)) {
                return flag.defaultValue;
            }
            return (T) value;
        }
    }

    public final <T> T getValue(ConfigFlag<T> flag) {
        return get(flag);
    }

    /**
     * Takes the values of a settings JSON object (flag key to value); keys already set keep the
     * newer value.
     */
    public final void update(String json) throws JSONException {
        // The JSON is parsed before the lock is taken, so malformed input throws JSONException and
        // leaves the stored values untouched; keys missing from the new JSON keep their earlier
        // values.
        JSONObject settings = new JSONObject(json);
        synchronized (values) {
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, settings.get(key));
            }
        }
    }
}
