/*
 * Turns a Bundle into JSON tagged with type "android.os.Bundle" that holds the entries under that
 * same key. Nested bundles are converted by recursion into the same tagged form, and all other
 * values are put as they are.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleJsonSerializer extends JsonSerializer2<Bundle> {

    @Override
    public JSONObject toJson(Bundle bundle) throws JSONException {
        JSONObject object = new JSONObject();

        JSONObject bundleJson = new JSONObject();

        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Bundle) {
                bundleJson.put(key, toJson(bundle.getBundle(key)));
            } else {
                bundleJson.put(key, value);
            }
        }

        object.put("type", "android.os.Bundle");
        object.put("android.os.Bundle", bundleJson);

        return object;
    }
}
