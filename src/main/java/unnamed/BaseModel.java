/*
 * Rule objects stored as JSON: each subclass reads itself from a string and writes itself back,
 * with its fields nested under its runtime class name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A rule object of the in-app engine that is kept as JSON, nested under its key.
 */
public abstract class BaseModel {

    /** The key the object's fields are nested under: its class name. */
    public String getJsonKey() {
        return getClass().getName();
    }

    public abstract BaseModel fromJSON(String json) throws JSONException;

    public abstract JSONObject toJSON() throws JSONException;
}
