/*
 * One process-wide instance holds the configuration fields and a map of variables for the hit
 * being built. Every variable setter ends in put, where a null value removes the name. r() copies
 * the variables, adds the report suite, tracking server and visitor id, and appends the copy to
 * queue; A() empties the queue. trackEvent builds a separate action hit from the current page
 * variables and restores them afterwards. init, getInstance or b must run before z(), which throws
 * otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the bundled report-suite analytics library (page-view tracking with props, eVars,
 * events and products). One shared measurement object per process holds the configuration and
 * the variables of the hit being built: a() clears them, the setters fill them and r() sends the
 * hit. The analytics server can't be reached here, so a sent hit is queued in memory until A()
 * dispatches the queue, which drops it. Obfuscated names are the library's; each named setter is
 * noted next to the short one it stands for.
 */
public class TrackingEvent {

    /**
     * Written only inside init, under the class lock, which z also takes.
     */
    public static TrackingEvent instance;
    /** Persisted library data, such as the install referrer; set by init. */
    public static SharedPreferences.Editor preferences;

    /**
     * Replaced by the application context of any activity passed to a(Activity).
     */
    public Context context;
    public String reportSuiteIds;
    public String trackingServer;
    public String visitorId;
    public boolean debugLogging;
    public boolean ssl;
    /**
     * Every hit keeps the insertion order; putting a name again updates its value without moving
     * it.
     */
    public final Map<String, String> variables = new LinkedHashMap<>();
    /**
     * Each entry is a separate copy that later changes to variables do not affect.
     */
    public final List<Map<String, String>> queue = new ArrayList<>();

    public TrackingEvent(Context context) {
        // Keeps the application context, so the instance does not hold on to the context it was
        // created with.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * own context.
     */
    public static synchronized TrackingEvent init(Context context) {
        if (instance == null) {
            instance = new TrackingEvent(context);
            preferences = instance.context.getSharedPreferences("tracking_library", Context.MODE_PRIVATE).edit();
        }
        return instance;
    }

    public static TrackingEvent getInstance(Context context) {
        return init(context);
    }

    /** The shared measurement object for the context. */
    public static TrackingEvent b(Context context) {
        return init(context);
    }

    /** The shared measurement object, once init has run. */
    public static synchronized TrackingEvent z() {
        // Unlike init, this never creates the instance.
        if (instance == null) {
            throw new IllegalStateException("TrackingEvent.init has not run");
        }
        return instance;
    }

    /** Clears the variables of the hit being built; the configuration stays. */
    public synchronized void a() {
        variables.clear();
    }

    /** Starts tracking the lifecycle of an activity. */
    public void a(Activity activity) {
        context = activity.getApplicationContext();
    }

    /** Report suite and tracking server. */
    public synchronized void a(String reportSuiteIds, String trackingServer) {
        // Goes through u and v, so both fields change while the lock is held once.
        u(reportSuiteIds);
        v(trackingServer);
    }

    /** setEVar. */
    public void a(int index, String value) {
        // Example: a(3, "x") sets "eVar3", and a(3, null) removes it.
        put("eVar" + index, value);
    }

    /** The prop of this number. */
    public synchronized String a(int index) {
        // Null when the prop is unset, including after a() has cleared the hit.
        return variables.get("prop" + index);
    }

    /**
     * Turns on the debug log line that r() writes for every hit.
     */
    public synchronized void b(boolean debugLogging) {
        this.debugLogging = debugLogging;
    }

    /** Hierarchy variable. */
    public void b(int index, String value) {
        // Written as "hierN" through put, in the same way as eVars and props.
        put("hier" + index, value);
    }

    /** setProp. */
    public void c(int index, String value) {
        put("prop" + index, value);
    }

    public synchronized void c(boolean ssl) {
        this.ssl = ssl;
    }

    /**
     * Only x sets it, so it is null until then; r() sends it as visitorID.
     */
    public synchronized String d() {
        return visitorId;
    }

    /** getPageName. */
    public synchronized String g() {
        return variables.get("pageName");
    }

    /** getEvents. */
    public synchronized String i() {
        return variables.get("events");
    }

    /** The campaign of the hit. */
    public synchronized String o() {
        return variables.get("campaign");
    }

    /** setEvents. */
    public void o(String events) {
        put("events", events);
    }

    public void j(String server) {
        put("server", server);
    }

    /** setPageName. */
    public void k(String pageName) {
        put("pageName", pageName);
    }

    public void m(String channel) {
        put("channel", channel);
    }

    public void n(String pageUrl) {
        put("pageURL", pageUrl);
    }

    /** setProducts. */
    public void s(String products) {
        put("products", products);
    }

    public synchronized void u(String reportSuiteIds) {
        this.reportSuiteIds = reportSuiteIds;
    }

    public synchronized void v(String trackingServer) {
        this.trackingServer = trackingServer;
    }

    public synchronized void x(String visitorId) {
        this.visitorId = visitorId;
    }

    /** Sends the hit built so far: a page view, or an action when it names one. */
    public synchronized void r() {
        // A copy, so setters or a() called afterwards do not change the queued hit; the three
        // configuration keys are written after the copy.
        Map<String, String> hit = new LinkedHashMap<>(variables);
        hit.put("reportSuite", reportSuiteIds);
        hit.put("server", trackingServer);
        hit.put("visitorID", visitorId);
        queue.add(hit);
        if (debugLogging) {
            Log.d("TrackingEvent", "hit " + hit);
        }
    }

    public void send() {
        r();
    }

    /** Dispatches the queued hits. */
    public synchronized void A() {
        queue.clear();
    }

    /** Sends an action hit that carries the given context data. */
    public synchronized void trackEvent(String action, Hashtable<String, String> contextData) {
        // Saved so that the action hit carries only the action and its context data, not the page
        // variables.
        Map<String, String> saved = new LinkedHashMap<>(variables);
        variables.clear();
        put("action", action);
        for (Map.Entry<String, String> entry : contextData.entrySet()) {
            // Each key gets the prefix "c.": {"step"="2"} becomes "c.step"="2". A Hashtable holds
            // no null values, so nothing is removed here.
            put("c." + entry.getKey(), entry.getValue());
        }
        r();
        // Cleared before the restore, so the action and "c." keys do not stay among the page
        // variables.
        variables.clear();
        variables.putAll(saved);
    }

    public String getEvents() {
        return i();
    }

    public void setEvents(String events) {
        o(events);
    }

    public String getPageName() {
        return g();
    }

    public void setProducts(String products) {
        s(products);
    }

    /**
     * o() reads this back.
     */
    public void setCampaignId(String campaignId) {
        put("campaign", campaignId);
    }

    public void setCurrencyCode(String currencyCode) {
        put("currencyCode", currencyCode);
    }

    public void setPurchaseId(String purchaseId) {
        put("purchaseID", purchaseId);
    }

    public void setTransactionId(String transactionId) {
        put("transactionID", transactionId);
    }

    /**
     * This method and the four below all write "eVarN" through a(int, String).
     */
    public void setEVar(int index, String value) {
        a(index, value);
    }

    public void setEvar(int index, String value) {
        a(index, value);
    }

    public void setVar(int index, String value) {
        a(index, value);
    }

    public void setVariable(int index, String value) {
        a(index, value);
    }

    public void setDimensionReference(int index, String value) {
        a(index, value);
    }

    /**
     * This method and setDimensionValue both write "propN" through c(int, String).
     */
    public void setProp(int index, String value) {
        c(index, value);
    }

    public void setDimensionValue(int index, String value) {
        c(index, value);
    }

    /** A null value removes the variable. */
    public synchronized void put(String name, String value) {
        // Removing the name instead of storing null keeps it out of the next hit that r() copies.
        if (value == null) {
            variables.remove(name);
        } else {
            variables.put(name, value);
        }
    }
}
