/*
 * Parses a region rule's fields from JSON and tests the rule against one process-wide record of
 * region transitions. recordTransition writes the time into a static map shared by all instances.
 * matches reads that map with this rule's id and transition and compares the age with the delay.
 * Both lock the map, so records and checks may come from different threads.
 */
package unnamed;

import com.ad4screen.sdk.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A beacon or geofence rule of an in-app message: which region (identity, location, range), the
 * transition that counts (enter or exit), how long ago it may have happened, and the state the
 * region must be in. Transitions seen are recorded by region id.
 */
public class InAppAction {

    /** When each region was last seen in each transition, by "id#transition". */
    private static final Map<String, Long> seen = new HashMap<>();

    public String id;
    public String uuid;
    public Integer major;
    public Integer minor;
    public Double latitude;
    public Double longitude;
    public Double radius;
    public Long delaySeconds;
    public String state;
    public String transition;
    public Double accuracy;

    public InAppAction() {
    }

    /** Records that the region went through the transition now. */
    public static void recordTransition(String regionId, String transition, long time) {
        synchronized (seen) {
            // A later record of the same pair replaces the earlier one, so only the latest time is
            // kept.
            seen.put(regionId + "#" + transition, time);
        }
    }

    public void parseIdentity(JSONObject json) {
        id = json.optString("id", null);
        uuid = json.optString("uuid", null);
        // Absent keys give null, not 0; a present value that is not a number gives org.json's 0.
        major = json.has("maj") ? json.optInt("maj") : null;
        minor = json.has("min") ? json.optInt("min") : null;
    }

    public void parseLocation(JSONObject json) {
        latitude = json.has("lat") ? json.optDouble("lat") : null;
        longitude = json.has("lon") ? json.optDouble("lon") : null;
    }

    public void parseRange(JSONObject json) {
        radius = json.has("radius") ? json.optDouble("radius") : null;
    }

    public void parseTiming(JSONObject json) {
        delaySeconds = json.has("delay") ? json.optLong("delay") : null;
    }

    public void parseState(JSONObject json) {
        state = json.optString("state", null);
    }

    public void setTransition(String transition) {
        this.transition = transition;
    }

    public void setAccuracy(String accuracy) {
        try {
            // Example: "12.5" gives 12.5, while "abc" is logged and gives null, as does a null
            // string.
            this.accuracy = accuracy == null ? null : Double.valueOf(accuracy);
        } catch (NumberFormatException e) {
            Log.debug("InAppAction|Bad accuracy " + accuracy);
            this.accuracy = null;
        }
    }

    /** True when the region went through this transition, within the delay when one is set. */
    public boolean matches(long now) {
        Long time;
        synchronized (seen) {
            // A rule with no transition looks up "enter".
            time = seen.get(id + "#" + (transition == null ? "enter" : transition));
        }
        if (time == null) {
            return false;
        }
        // Example: with a delay of 60 s, a record at 1,000,000 ms and now at 1,050,000 ms, 50,000
        // <= 60,000, so the rule matches; at 1,070,000 it no longer does.
        return delaySeconds == null || now - time <= delaySeconds * 1000L;
    }
}
