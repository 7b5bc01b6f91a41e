/*
 * Reads a single value from an org.json object as text, turning both a missing key and JSON null
 * into null.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reads values of configuration JSON.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    /** The value under the key as text, or null when it is missing or null. */
    public static String readValue(String key, JSONObject object) {
        // String.valueOf turns numbers and booleans into their text and a nested object or array
        // into its JSON text.
        return object.isNull(key) ? null : String.valueOf(object.opt(key));
    }
}
