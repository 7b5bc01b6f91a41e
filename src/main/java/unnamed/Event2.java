/*
 * A JSON-backed name and value pair that matches when a states map holds that name with an equal
 * value. toJSON and fromJSON wrap the pair in an object under getJsonKey(), so both directions
 * must use the same key.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A state condition of an in-app rule: the state with this name must have exactly this value.
 * Also what the current states are kept as.
 */
public class Event2 extends JsonDeserializer {
    public String name;
    public String value;

    public Event2() {
    }

    public Event2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getJsonKey() {
        return "com.ad4screen.sdk.service.modules.inapp.model.states.ConcreteState";
    }

    @Override
    public boolean hasKeys(Map<String, Event2> states) {
        // A null map or a missing name never matches; a null value matches only a null current
        // value.
        Event2 current = states == null ? null : states.get(name);
        if (current == null) {
            return false;
        }
        return value == null ? current.value == null : value.equals(current.value);
    }

    @Override
    public Object fromJSON(String json) throws JSONException {
        JSONObject body = new JSONObject(json).getJSONObject(getJsonKey());
        name = body.isNull("name") ? null : body.getString("name");
        // isNull is true for a missing key and for JSON null, so both read back as null.
        value = body.isNull("value") ? null : body.getString("value");
        return this;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject body = new JSONObject();
        // org.json drops a key that is put with null, and fromJSON reads a missing key back as
        // null.
        body.put("name", name);
        body.put("value", value);
        JSONObject json = new JSONObject();
        json.put(getJsonKey(), body);
        return json;
    }
}
