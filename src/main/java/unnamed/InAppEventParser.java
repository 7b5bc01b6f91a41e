/*
 * Turns a JSON array of in-app event definitions into event models. parseEvents reads each
 * object's type case-insensitively and dispatches to a parser for regex, concrete, all or any
 * events. The all and any kinds recurse through parseEvents on their nested events array and wrap
 * the resulting list in a CompositeEvent or AnyCompositeEvent, so definitions can nest to any
 * depth.
 */
package unnamed;

import com.ad4screen.sdk.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppEventParser {

    public List<BaseModel> parseEvents(JSONArray eventsJson) throws JSONException {
        // A null or empty array yields null, while a non-empty array whose entries all fail or
        // have unknown types yields an empty list.
        if (eventsJson == null || eventsJson.length() == 0) {
            return null;
        }

        List<BaseModel> result = new ArrayList<BaseModel>();

        for (int i = 0; i < eventsJson.length(); i++) {
            JSONObject eventJson = eventsJson.getJSONObject(i);
            // The type is read outside the try, so an entry that is not an object or lacks type
            // aborts the whole parse with JSONException. Failures inside a type's own parser are
            // only logged, and that entry is skipped.
            String type = eventJson.getString("type");
            try {
                BaseModel event = null;
                if ("regex".equalsIgnoreCase(type)) {
                    event = parseRegexEvent(eventJson);
                }
                else if ("concrete".equalsIgnoreCase(type)) {
                    event = parseConcreteEvent(eventJson);
                }
                else if ("all".equalsIgnoreCase(type)) {
                    event = parseAllEvent(eventJson);
                }
                else if ("any".equalsIgnoreCase(type)) {
                    event = parseAnyEvent(eventJson);
                }

                // Unknown types leave event null, as does a nested all or any whose events array
                // is empty, so such entries are dropped.
                if (event != null) {
                    result.add(event);
                }
            }
            catch (JSONException ex) {
                Log.internal("InAppEventParser|Impossible to parse Event", ex);
                continue;
            }
        }

        return result;
    }

    public final CompositeEvent parseAllEvents(JSONArray eventsJson) throws JSONException {
        if (eventsJson == null || eventsJson.length() == 0) {
            return null;
        }

        CompositeEvent result = new CompositeEvent(parseEvents(eventsJson));

        return result;
    }

    public final AnyCompositeEvent parseAnyEvents(JSONArray eventsJson) throws JSONException {
        if (eventsJson == null || eventsJson.length() == 0) {
            return null;
        }

        return new AnyCompositeEvent(parseEvents(eventsJson));
    }

    public final RegexEvent parseRegexEvent(JSONObject eventJson) throws JSONException {
        long code = eventJson.getLong("code");
        String value = eventJson.getString("value");

        return new RegexEvent(code, value);
    }

    public final BaseModel parseAnyEvent(JSONObject eventJson) throws JSONException {
        return parseAnyEvents(eventJson.getJSONArray("events"));
    }

    public final ConcreteEvent parseConcreteEvent(JSONObject eventJson) throws JSONException {
        long code = eventJson.getLong("code");
        String value = null;
        // isNull is true for a missing key or an explicit JSON null, so {"code":5} gives
        // ConcreteEvent(5, null).
        if (!eventJson.isNull("value")) {
            value = eventJson.getString("value");
        }

        return new ConcreteEvent(code, value);
    }

    public final BaseModel parseAllEvent(JSONObject eventJson) throws JSONException {
        return parseAllEvents(eventJson.getJSONArray("events"));
    }

}
