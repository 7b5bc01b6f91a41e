/*
 * Reads and writes an event as a JSON object under its event type's key. An event of type K
 * serializes as {K: {"rules": [{"type": key, "rule": {...}}]}}, and each item is parsed by a fresh
 * instance of the rule kind whose key matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event made of other event rules; its type says how they combine.
 */
public abstract class BaseEvent extends BaseModel {

    public List<BaseModel> rules;

    public BaseEvent() {
    }

    public BaseEvent(List<BaseModel> rules) {
        this.rules = rules;
    }

    public List<BaseModel> getRules() {
        return rules;
    }

    public abstract String getEventType();

    @Override
    public String getJsonKey() {
        return getEventType();
    }

    @Override
    public BaseEvent fromJSON(String json) throws JSONException {
        // The input must hold an object under this event's own key; otherwise getJSONObject throws
        // JSONException.
        JSONObject object = new JSONObject(json).getJSONObject(getJsonKey());
        // optJSONArray returns null when rules is absent or is not an array, and that leaves the
        // parsed list empty.
        JSONArray array = object.optJSONArray("rules");
        List<BaseModel> parsed = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                BaseModel rule = ruleFor(item.getString("type"));
                // An item whose type matches no known kind is skipped, so an unknown rule type
                // drops only that rule.
                if (rule != null) {
                    // The rule object is turned back into text because fromJSON takes a string.
                    // The list gets whatever fromJSON returns.
                    parsed.add(rule.fromJSON(item.getJSONObject("rule").toString()));
                }
            }
        }
        // rules is replaced, not merged, so parsing twice keeps only the second input's rules.
        rules = parsed;
        return this;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONArray array = new JSONArray();
        // A null rules list serializes as an empty array.
        if (rules != null) {
            for (BaseModel rule : rules) {
                JSONObject item = new JSONObject();
                item.put("type", rule.getJsonKey());
                item.put("rule", rule.toJSON());
                array.put(item);
            }
        }
        JSONObject child = new JSONObject();
        child.put("rules", array);
        JSONObject json = new JSONObject();
        json.put(getJsonKey(), child);
        return json;
    }

    private static BaseModel ruleFor(String key) {
        // New instances are made on every call, so no two parsed rules share an object. The first
        // kind whose key matches wins.
        BaseModel[] kinds = {new ConcreteEvent(), new RegexEvent(), new CompositeEvent(), new AnyCompositeEvent()};
        for (BaseModel kind : kinds) {
            if (kind.getJsonKey().equals(key)) {
                return kind;
            }
        }
        return null;
    }
}
