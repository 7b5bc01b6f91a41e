/*
 * Base class for writers that produce an org.json object. Its two public methods call each other,
 * so a subclass overrides one of them and the other then forwards to it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an object as JSON: {"type": name, name: body}. Subclasses write one of the two calls.
 */
public abstract class JsonSerializer2<T> {

    /**
     * If a subclass overrides neither method, each call recurses into the other until the stack
     * overflows.
     */
    public JSONObject serialize(T object) throws JSONException {
        return toJson(object);
    }

    public JSONObject toJson(T object) throws JSONException {
        return serialize(object);
    }
}
