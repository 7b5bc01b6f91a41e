/*
 * Reads a single string field from an org.json object, turning both a missing key and JSON null
 * into null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reads fields of configuration JSON.
 */
public final class JsonFields {

    private JsonFields() {
    }

    /** The string under the key, or null when it is missing or null. */
    public static String getString(String key, JSONObject object) {
        // isNull is true for both a missing key and JSON null; any other value, such as a number,
        // comes back as its text.
        return object.isNull(key) ? null : object.optString(key, null);
    }
}
