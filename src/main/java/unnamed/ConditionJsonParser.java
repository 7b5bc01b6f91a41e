/*
 * Builds a tree of conditions from JSON objects whose type field selects the node kind.
 * parseCondition dispatches on that type, and the any and all groups recurse through fillGroup, so
 * nesting depth follows the JSON. Leaves are concrete name/value matches or regex matches. Unknown
 * types and regexes that fail to build become null entries instead of errors.
 */
package unnamed;

import com.ad4screen.sdk.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConditionJsonParser {
    public ConditionJsonParser() {
    }

    public final AllState parseAllGroup(JSONArray array) throws JSONException {
        AllState allState = new AllState();
        this.fillGroup(allState, array);
        return allState;
    }

    public final AnyStateComposite parseAnyGroup(JSONArray array) throws JSONException {
        AnyStateComposite anyStateComposite = new AnyStateComposite();
        this.fillGroup(anyStateComposite, array);
        return anyStateComposite;
    }

    /**
     * Example: type all with value [ {type concrete, name a, value b} ] gives an AllState whose
     * one child is an Event2 built from a and b. A missing or non-array value field for any or all
     * throws JSONException.
     */
    public final JsonDeserializer parseCondition(JSONObject object) throws JSONException {
        String type = JsonFields.getString("type", object);
        if ("any".equals(type)) {
            return this.parseAnyGroup(object.getJSONArray("value"));
        }
        if ("all".equals(type)) {
            return this.parseAllGroup(object.getJSONArray("value"));
        }
        if ("concrete".equals(type)) {
            return this.parseConcrete(object);
        }
        if ("regex".equals(type)) {
            return this.parseRegex(object);
        }
        return null;
    }

    /**
     * Null results from parseCondition are added as children too, so each group keeps one child
     * per array element.
     */
    public final void fillGroup(ChildListJsonModel childListJsonModel, JSONArray array) throws JSONException {
        int n = 0;
        while (n < array.length()) {
            JSONObject object = array.getJSONObject(n);
            JsonDeserializer condition = this.parseCondition(object);
            childListJsonModel.children.add(condition);
            ++n;
        }
    }

    public final Event2 parseConcrete(JSONObject object) {
        return new Event2(JsonFields.getString("name", object), JsonFields.getString("value", object));
    }

    public final RegexCondition parseRegex(JSONObject object) {
        String name = JsonFields.getString("name", object);
        String value = JsonFields.getString("value", object);
        try {
            return new RegexCondition(name, value);
        }
        catch (Exception exception) {
            Log.error("InApp|Failed to create Pattern from regex while parsing configuration : " + value);
            return null;
        }
    }

    /**
     * A null array gives an empty list rather than an error.
     */
    public List<JsonDeserializer> parseList(JSONArray array) throws JSONException {
        ArrayList<JsonDeserializer> arrayList = new ArrayList<JsonDeserializer>();
        if (array != null) {
            int n = 0;
            while (n < array.length()) {
                arrayList.add(this.parseCondition(array.getJSONObject(n)));
                ++n;
            }
        }
        return arrayList;
    }
}
