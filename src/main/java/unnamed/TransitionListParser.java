/*
 * Turns a JSON array into InAppAction objects in array order. Each object is filled by five
 * section parsers plus the "transition" and "acc" values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TransitionListParser {

    public List<InAppAction> parseTransitions(JSONArray jsonArrayws) throws JSONException {
        // A null or empty array returns null rather than an empty list, so callers must check for
        // null.
        if (jsonArrayws == null || jsonArrayws.length() == 0) {
            return null;
        }
        List<InAppAction> tempTransitions = new ArrayList<>();

        for (int i = 0; i < jsonArrayws.length(); i++) {
            InAppAction transition = new InAppAction();
            // An element that is not a JSON object throws JSONException, and that aborts the whole
            // parse with no partial list.
            transition.parseIdentity(jsonArrayws.getJSONObject(i));
            transition.parseLocation(jsonArrayws.getJSONObject(i));
            transition.parseRange(jsonArrayws.getJSONObject(i));
            transition.parseTiming(jsonArrayws.getJSONObject(i));
            transition.parseState(jsonArrayws.getJSONObject(i));
            transition.setTransition(JsonHelper.readValue("transition", jsonArrayws.getJSONObject(i)));
            transition.setAccuracy(JsonHelper.readValue("acc", jsonArrayws.getJSONObject(i)));

            tempTransitions.add(transition);
        }

        return tempTransitions;
    }
}
