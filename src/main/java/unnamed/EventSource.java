/*
 * Wraps a single callback that receives each Event as it is dispatched.
 */
package unnamed;

import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A state condition of an in-app rule: the state with this name must have a value matching the
 * regular expression.
 */
public class EventSource extends JsonDeserializer {
    public String name;
    public Pattern pattern;

    public EventSource() {
    }

    public EventSource(String name, String regex) {
        this.name = name;
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public String getJsonKey() {
        return "com.ad4screen.sdk.service.modules.inapp.model.states.RegexState";
    }

    @Override
    public boolean hasKeys(Map<String, Event2> states) {
        // Any missing piece gives false: a null map, no entry for name, a null value, or no
        // pattern. matches() requires the whole value to match, so regex "ab" fails on "abc".
        Event2 current = states == null ? null : states.get(name);
        return current != null && current.value != null && pattern != null && pattern.matcher(current.value).matches();
    }

    @Override
    public Object fromJSON(String json) throws JSONException {
        JSONObject body = new JSONObject(json).getJSONObject(getJsonKey());
        // isNull is true for absent keys as well as JSON null, so either form reads back as null.
        name = body.isNull("name") ? null : body.getString("name");
        pattern = body.isNull("regex") ? null : Pattern.compile(body.getString("regex"));
        return this;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject body = new JSONObject();
        // org.json's put with a null value drops the key, so a null name or pattern is omitted and
        // reads back as null in fromJSON.
        body.put("name", name);
        body.put("regex", pattern == null ? null : pattern.pattern());
        JSONObject json = new JSONObject();
        json.put(getJsonKey(), body);
        return json;
    }
}
