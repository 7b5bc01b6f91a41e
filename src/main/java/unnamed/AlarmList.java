/*
 * toJSON writes the alarms as one object that names its type under "type" and holds the id-to-time
 * map under KEY. fromJSON reads the map back from that same key. The LinkedHashMap keeps alarms in
 * the order they were put.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The in-app alarms set: the time each one goes off, by alarm id.
 */
public class AlarmList implements JsonConvertible, JsonParsable<AlarmList> {

    public static final String KEY = "com.ad4screen.sdk.service.modules.alarm.AlarmList";

    public final Map<String, Long> alarms = new LinkedHashMap<>();

    public AlarmList() {
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject body = new JSONObject();
        for (Map.Entry<String, Long> alarm : alarms.entrySet()) {
            body.put(alarm.getKey(), alarm.getValue().longValue());
        }
        JSONObject json = new JSONObject();
        json.put("type", KEY);
        json.put(KEY, body);
        return json;
    }

    @Override
    public AlarmList fromJSON(String json) throws JSONException {
        JSONObject body = new JSONObject(json).getJSONObject(KEY);
        // A missing KEY throws before the old alarms are cleared. A bad time value throws after
        // the clear, leaving only the alarms read up to that point.
        alarms.clear();
        Iterator<String> ids = body.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            alarms.put(id, body.getLong(id));
        }
        return this;
    }
}
