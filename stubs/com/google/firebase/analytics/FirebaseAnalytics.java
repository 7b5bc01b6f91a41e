// Stand-in for Firebase's FirebaseAnalytics: records the events, screens and user properties it is told, in memory (there is no analytics server here).
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<Event>();
    private final Map<String, String> userProperties = new HashMap<String, String>();
    /**
     * Held only in memory, so each new process starts with collection on; the library keeps this
     * setting across app launches.
     */
    private boolean collectionEnabled = true;
    private String currentScreen;
    private String currentScreenClass;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Turns analytics collection on or off; while off, nothing is recorded. */
    public synchronized void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            // Any name is kept; the library checks event names, such as their length, and drops
            // those it rejects.
            events.add(new Event(name, params == null ? new Bundle() : new Bundle(params), currentScreen));
        }
    }

    public synchronized void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        if (collectionEnabled) {
            currentScreen = screenName;
            currentScreenClass = screenClassOverride != null ? screenClassOverride
                    : activity != null ? activity.getClass().getSimpleName() : null;
        }
    }

    public synchronized void setUserProperty(String name, String value) {
        if (!collectionEnabled) {
            return;
        }
        if (value == null) {
            userProperties.remove(name);
        } else {
            // Names and values of any length are kept, unlike the library, which limits both.
            userProperties.put(name, value);
        }
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<Event>(events);
    }

    public synchronized Map<String, String> getUserProperties() {
        return new HashMap<String, String>(userProperties);
    }

    public synchronized String getCurrentScreen() {
        return currentScreen;
    }

    public synchronized String getCurrentScreenClass() {
        return currentScreenClass;
    }

    /** One logged event with its parameters and the screen it was logged on. */
    public static final class Event {
        public final String name;
        public final Bundle params;
        public final String screen;

        Event(String name, Bundle params, String screen) {
            this.name = name;
            this.params = params;
            this.screen = screen;
        }
    }

    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String INDEX = "index";
        public static final String ITEMS = "items";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String VALUE = "value";
    }
}
