/*
 * Serialises a message's display format to JSON that holds only its type. Parsing goes through the
 * subclass's fromJSONString, which fromJSON forwards to, so generic JsonParsable callers get the
 * subclass's result.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How an in-app message is shown, kept as JSON under its type.
 */
public abstract class DisplayFormat implements JsonConvertible, JsonParsable<Object> {

    public abstract String getType();

    public abstract DisplayFormat fromJSONString(String json) throws JSONException;

    @Override
    public Object fromJSON(String json) throws JSONException {
        return fromJSONString(json);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", getType());
        return json;
    }
}
