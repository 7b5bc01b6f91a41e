/*
 * Contract for objects that can render themselves as an org.json JSONObject.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJSON() throws JSONException;
}
