/*
 * Unwraps the top-level object stored under the android.os.Bundle key and fills a new Bundle from
 * its members. Any member that is itself such a wrapper is read recursively as a nested Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a Bundle written by BundleJsonSerializer; nested bundles are read back as bundles.
 */
public class BundleJsonParser extends JsonParser<Bundle> {

    @Override
    public Bundle parse(String json) throws JSONException {
        return read(new JSONObject(json).getJSONObject("android.os.Bundle"));
    }

    private Bundle read(JSONObject values) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // The wrapped-bundle test must come before the plain JSONObject case, which would
            // otherwise store the wrapper as a string. Numbers keep the type that JSON parsing
            // gave them, so a long small enough for an int comes back as an int. Other arrays and
            // objects become their JSON text, and keys holding JSON null are skipped.
            Object value = values.get(key);
            if (value instanceof JSONObject && ((JSONObject) value).has("android.os.Bundle")) {
                bundle.putBundle(key, read(((JSONObject) value).getJSONObject("android.os.Bundle")));
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof JSONArray || value instanceof JSONObject) {
                bundle.putString(key, value.toString());
            } else if (value != JSONObject.NULL) {
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }

    @Override
    public String getTypeName() {
        return "android.os.Bundle";
    }
}
