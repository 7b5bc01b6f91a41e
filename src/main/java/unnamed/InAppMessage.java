/*
 * Filled by calling its parse methods on one JSON object; each method reads its own section and
 * leaves the fields alone when that section is absent. Only parseIdentifiers and parseTrigger can
 * throw JSONException, when a required value such as the id or a state's name is missing. The
 * parsed values then reach the in-app engine through the one-letter interface getters, and the
 * trigger rules reach it through RuleLists.
 */
package unnamed;

import com.ad4screen.sdk.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app message read from the configuration: its ids, content, trigger rules, schedule,
 * limits and action.
 */
public class InAppMessage implements com.ad4screen.sdk.service.modules.inapp.a0.i {

    /** Rule lists of one kind (inclusion or exclusion). */
    public static class RuleLists implements Rules {
        /**
         * Raw lists, filled by readRules: beacons hold InAppAction, events hold BaseModel, states
         * hold StateRule and views hold ViewNameEntry.
         */
        public List beacons = new ArrayList();
        public List events = new ArrayList();
        public List states = new ArrayList();
        public List views = new ArrayList();

        /**
         * a, d, g and h return beacons, events, states and views, in that order.
         */
        @Override
        public List a() {
            return beacons;
        }

        @Override
        public List d() {
            return events;
        }

        @Override
        public List g() {
            return states;
        }

        @Override
        public List h() {
            return views;
        }
    }

    public String id;
    public String campaignId;
    public String content;
    public String contentType;
    public String actionType;
    public String actionTarget;
    public Integer maxDisplays;
    public Integer maxClicks;
    public Long displayInterval;
    public Long delay;
    public Long sessionTimer;
    public Date startDate;
    public Date endDate;
    public int priority;
    public boolean countEvents;
    /**
     * Defaults to None, which also replaces a network name from the trigger that matches no
     * constant.
     */
    public a network = a.None;
    public com.ad4screen.sdk.service.modules.inapp.a0.c eventType;
    public final RuleLists inclusions = new RuleLists();
    public final RuleLists exclusions = new RuleLists();

    public InAppMessage() {
    }

    public void parseIdentifiers(JSONObject json) throws JSONException {
        // getString throws JSONException when "id" is missing, so a message without an id fails to
        // parse; campaignId is optional.
        id = json.getString("id");
        campaignId = json.optString("campaignId", null);
    }

    public void parseContent(JSONObject json) {
        JSONObject body = json.optJSONObject("content");
        // Without a "content" object, both fields keep their earlier values.
        if (body != null) {
            contentType = body.optString("type", null);
            content = body.optString("body", null);
        }
    }

    public void parseTrigger(JSONObject json) throws JSONException {
        JSONObject trigger = json.optJSONObject("trigger");
        if (trigger == null) {
            return;
        }
        // Rules are appended, so parsing a trigger twice into the same message doubles every list.
        readRules(trigger.optJSONObject("include"), inclusions);
        readRules(trigger.optJSONObject("exclude"), exclusions);
        countEvents = trigger.optBoolean("countEvents", false);
        if (trigger.has("network")) {
            try {
                // valueOf needs an exact match, case included; any other name falls back to None.
                network = a.valueOf(trigger.getString("network"));
            } catch (IllegalArgumentException e) {
                network = a.None;
            }
        }
    }

    private void readRules(JSONObject json, RuleLists rules) throws JSONException {
        if (json == null) {
            return;
        }
        // A null from either parser adds nothing.
        List<BaseModel> events = new InAppEventParser().parseEvents(json.optJSONArray("events"));
        if (events != null) {
            rules.events.addAll(events);
        }
        List<InAppAction> beacons = new TransitionListParser().parseTransitions(json.optJSONArray("beacons"));
        if (beacons != null) {
            rules.beacons.addAll(beacons);
        }
        JSONArray states = json.optJSONArray("states");
        if (states != null) {
            for (int i = 0; i < states.length(); i++) {
                // Each state must be an object with a "name"; otherwise JSONException aborts the
                // trigger with the lists partly filled.
                JSONObject state = states.getJSONObject(i);
                rules.states.add(new StateRule(state.getString("name"), JsonFields.getString("value", state)));
            }
        }
        JSONArray views = json.optJSONArray("views");
        if (views != null) {
            for (int i = 0; i < views.length(); i++) {
                // Each view name becomes one ViewNameEntry, in array order.
                rules.views.add(new ViewNameEntry(views.getString(i)));
            }
        }
    }

    public void parseSchedule(JSONObject json) {
        JSONObject schedule = json.optJSONObject("schedule");
        if (schedule == null) {
            return;
        }
        startDate = parseDate(schedule.optString("start", null));
        endDate = parseDate(schedule.optString("end", null));
        // Absent keys stay null rather than 0, so an unset limit differs from a limit of 0; only
        // priority defaults to 0.
        maxDisplays = schedule.has("maxDisplays") ? schedule.optInt("maxDisplays") : null;
        maxClicks = schedule.has("maxClicks") ? schedule.optInt("maxClicks") : null;
        displayInterval = schedule.has("interval") ? schedule.optLong("interval") : null;
        delay = schedule.has("delay") ? schedule.optLong("delay") : null;
        sessionTimer = schedule.has("sessionTimer") ? schedule.optLong("sessionTimer") : null;
        priority = schedule.optInt("priority", 0);
    }

    /**
     * Makes a new formatter on every call, so no SimpleDateFormat instance is shared. The text is
     * read as UTC in the given pattern. Parsing stops after the seconds, so trailing text is
     * ignored; text that fails to parse is logged and gives null.
     */
    private static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(text);
        } catch (ParseException e) {
            Log.debug("InApp|Bad date " + text);
            return null;
        }
    }

    public void parseAction(JSONObject json) {
        JSONObject action = json.optJSONObject("action");
        if (action != null) {
            actionType = action.optString("type", null);
            actionTarget = action.optString("target", null);
        }
    }

    public void setEventType(com.ad4screen.sdk.service.modules.inapp.a0.c eventType) {
        this.eventType = eventType;
    }

    /**
     * These one-letter getters hand the parsed fields to the engine's message interface. Fields
     * never parsed give null, except priority 0, countEvents false and network None.
     */
    @Override
    public Integer b() {
        return maxDisplays;
    }

    @Override
    public Integer c() {
        return maxClicks;
    }

    @Override
    public Long d() {
        return displayInterval;
    }

    @Override
    public Date e() {
        return endDate;
    }

    @Override
    public Rules f() {
        return exclusions;
    }

    @Override
    public String g() {
        return id;
    }

    @Override
    public Rules h() {
        return inclusions;
    }

    @Override
    public a i() {
        return network;
    }

    @Override
    public int k() {
        return priority;
    }

    @Override
    public Long m() {
        return sessionTimer;
    }

    @Override
    public Date n() {
        return startDate;
    }

    @Override
    public Long p() {
        return delay;
    }

    @Override
    public boolean r() {
        return countEvents;
    }
}
