// Stand-in for Play services' AppMeasurement: records the events and user properties it is told, in memory (there is no measurement service here).
package com.google.android.gms.measurement;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMeasurement {
    /** The most user properties an app may set. */
    private static final int MAX_USER_PROPERTIES = 25;

    private static AppMeasurement instance;

    private final List<Event> events = new ArrayList<Event>();
    private final Map<String, Object> userProperties = new HashMap<String, Object>();
    private final List<ConditionalUserProperty> conditionalUserProperties = new ArrayList<ConditionalUserProperty>();
    private boolean dataCollectionEnabled;

    private AppMeasurement(boolean dataCollectionEnabled) {
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    /** The app's instance; the bundle's "dataCollectionDefaultEnabled" (default true) sets whether it records. */
    public static synchronized AppMeasurement a(Context context, Bundle config) {
        if (instance == null) {
            instance = new AppMeasurement(config == null || config.getBoolean("dataCollectionDefaultEnabled", true));
        }
        return instance;
    }

    /** Turns data collection on or off. */
    public synchronized void b(boolean enabled) {
        dataCollectionEnabled = enabled;
    }

    public synchronized void logEventInternal(String origin, String name, Bundle params) {
        if (dataCollectionEnabled) {
            events.add(new Event(origin, name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    /** Sets a user property; a null value clears it. */
    public synchronized void a(String origin, String name, Object value) {
        if (!dataCollectionEnabled) {
            return;
        }
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** The user properties set so far (the flag asks for internal ones too; all are public here). */
    public synchronized Map<String, Object> a(boolean includeInternal) {
        return new HashMap<String, Object>(userProperties);
    }

    public synchronized void setConditionalUserProperty(ConditionalUserProperty property) {
        if (!dataCollectionEnabled || property == null) {
            return;
        }
        ConditionalUserProperty copy = new ConditionalUserProperty(property);
        if (copy.mCreationTimestamp == 0) {
            copy.mCreationTimestamp = System.currentTimeMillis();
        }
        removeConditional(copy.mName);
        conditionalUserProperties.add(copy);
    }

    public synchronized void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
        removeConditional(userPropertyName);
        if (clearEventName != null) {
            logEventInternal("app", clearEventName, clearEventParams);
        }
    }

    private void removeConditional(String name) {
        for (int i = conditionalUserProperties.size() - 1; i >= 0; i--) {
            String existing = conditionalUserProperties.get(i).mName;
            if (existing == null ? name == null : existing.equals(name)) {
                conditionalUserProperties.remove(i);
            }
        }
    }

    /** The conditional user properties of the origin (any origin for null) whose names start with the prefix. */
    public synchronized List<ConditionalUserProperty> getConditionalUserProperties(String origin, String propertyNamePrefix) {
        List<ConditionalUserProperty> result = new ArrayList<ConditionalUserProperty>();
        for (ConditionalUserProperty property : conditionalUserProperties) {
            boolean originMatches = origin == null || origin.equals(property.mOrigin);
            boolean nameMatches = propertyNamePrefix == null
                    || property.mName != null && property.mName.startsWith(propertyNamePrefix);
            if (originMatches && nameMatches) {
                result.add(new ConditionalUserProperty(property));
            }
        }
        return result;
    }

    /**
     * Ignores appId and always returns 25; Play services asks the measurement service for the
     * app's limit.
     */
    public int getMaxUserProperties(String appId) {
        return MAX_USER_PROPERTIES;
    }

    /**
     * Exists only in this stub; Play services' AppMeasurement does not hand back logged events.
     */
    public synchronized List<Event> getEvents() {
        return new ArrayList<Event>(events);
    }

    /** One logged event. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }

    /** A user property that is set when a trigger event happens, and its events. */
    public static class ConditionalUserProperty {
        public String mAppId;
        public String mOrigin;
        public String mName;
        public Object mValue;
        public String mTriggerEventName;
        public long mTriggerTimeout;
        public String mTimedOutEventName;
        public Bundle mTimedOutEventParams;
        public String mTriggeredEventName;
        public Bundle mTriggeredEventParams;
        public long mTimeToLive;
        public String mExpiredEventName;
        public Bundle mExpiredEventParams;
        public long mCreationTimestamp;
        public boolean mActive;
        public long mTriggeredTimestamp;

        public ConditionalUserProperty() {
        }

        public ConditionalUserProperty(ConditionalUserProperty other) {
            mAppId = other.mAppId;
            mOrigin = other.mOrigin;
            mName = other.mName;
            mValue = other.mValue;
            mTriggerEventName = other.mTriggerEventName;
            mTriggerTimeout = other.mTriggerTimeout;
            mTimedOutEventName = other.mTimedOutEventName;
            mTimedOutEventParams = other.mTimedOutEventParams;
            mTriggeredEventName = other.mTriggeredEventName;
            mTriggeredEventParams = other.mTriggeredEventParams;
            mTimeToLive = other.mTimeToLive;
            mExpiredEventName = other.mExpiredEventName;
            mExpiredEventParams = other.mExpiredEventParams;
            mCreationTimestamp = other.mCreationTimestamp;
            mActive = other.mActive;
            mTriggeredTimestamp = other.mTriggeredTimestamp;
        }
    }
}
