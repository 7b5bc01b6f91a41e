/*
 * Gatekeeper for analytics data handed in by other SDKs, plus a two-way converter between
 * UserPropertyRecord and the measurement library's ConditionalUserProperty. All name checks go
 * through one private rule that takes the length limit as its argument. Events use 40 and user
 * properties use 24; origins and parameter keys reuse the event limit. A conditional property is
 * valid only when its own fields and every event name it carries pass those same rules. The class
 * is stateless, and its constructor is private so it is never instantiated.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

/**
 * Checks what other SDKs log through the analytics connector: origins, event and user property
 * names (a letter first, then letters, digits and underscores; no reserved prefix; event names up
 * to 40 characters, user property names up to 24), event parameters (at most 25, names as events)
 * and conditional user properties; and converts conditional user properties.
 */
public final class EventParamValidator {
    public static final int MAX_EVENT_NAME_LENGTH = 40;
    public static final int MAX_USER_PROPERTY_NAME_LENGTH = 24;
    public static final int MAX_PARAMS = 25;
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private EventParamValidator() {
    }

    /**
     * Rejects in order: null, empty, too long, first character not a letter, any character other
     * than a letter, digit or underscore, then a reserved prefix. For example, "my_event" passes
     * and "1st" fails on its first character. "ga_click" clears the character loop but fails the
     * prefix loop, and a 41-character name fails at the 40 limit. Character.isLetter also accepts
     * non-ASCII letters. The prefix check is case-sensitive, so "Firebase_x" passes.
     */
    private static boolean isValidName(String name, int maxLength) {
        if (name == null || name.isEmpty() || name.length() > maxLength || !Character.isLetter(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c != '_' && !Character.isLetterOrDigit(c)) {
                return false;
            }
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidOrigin(String origin) {
        return isValidName(origin, MAX_EVENT_NAME_LENGTH);
    }

    /**
     * The event name is valid, and so are its parameters' names.
     */
    public static boolean isValidEventName(String name, Bundle params) {
        if (!isValidName(name, MAX_EVENT_NAME_LENGTH)) {
            return false;
        }
        // A null bundle counts as no parameters, so only the event name decides the result.
        if (params != null) {
            for (String key : params.keySet()) {
                if (!isValidName(key, MAX_EVENT_NAME_LENGTH)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the parameter count is checked here; origin and name are not consulted. For example,
     * null or 25 parameters pass and 26 fail. Name rules are applied separately by
     * isValidEventName.
     */
    public static boolean isValidEvent(String origin, String name, Bundle params) {
        return params == null || params.size() <= MAX_PARAMS;
    }

    /**
     * Uses the shorter 24-character limit; origin is not consulted.
     */
    public static boolean isValidUserProperty(String origin, String name) {
        return isValidName(name, MAX_USER_PROPERTY_NAME_LENGTH);
    }

    /**
     * The record, a valid origin, a valid name and a non-null value are required. Each optional
     * event name is checked only when it is set. The trigger event has no parameters, so only its
     * name is validated. The timed-out, triggered and expired events are checked together with
     * their parameter keys. For example, a record with a valid name but a null value fails here
     * before any event is looked at.
     */
    public static boolean isValidConditionalProperty(UserPropertyRecord record) {
        if (record == null || !isValidOrigin(record.origin) || !isValidUserProperty(record.origin, record.name)
                || record.value == null) {
            return false;
        }
        if (record.triggerEventName != null && !isValidName(record.triggerEventName, MAX_EVENT_NAME_LENGTH)) {
            return false;
        }
        if (record.timedOutEventName != null && !isValidEventName(record.timedOutEventName, record.timedOutEventParams)) {
            return false;
        }
        if (record.triggeredEventName != null && !isValidEventName(record.triggeredEventName, record.triggeredEventParams)) {
            return false;
        }
        return record.expiredEventName == null || isValidEventName(record.expiredEventName, record.expiredEventParams);
    }

    /**
     * Plain field-by-field assignment, the mirror of toUserPropertyRecord, so a field added to one
     * side must be added to both methods. The parameter Bundles are assigned by reference, so both
     * objects then share them.
     */
    public static AppMeasurement.ConditionalUserProperty toConditionalUserProperty(UserPropertyRecord record) {
        AppMeasurement.ConditionalUserProperty property = new AppMeasurement.ConditionalUserProperty();
        property.mOrigin = record.origin;
        property.mName = record.name;
        property.mValue = record.value;
        property.mTriggerEventName = record.triggerEventName;
        property.mTriggerTimeout = record.triggerTimeout;
        property.mTimedOutEventName = record.timedOutEventName;
        property.mTimedOutEventParams = record.timedOutEventParams;
        property.mTriggeredEventName = record.triggeredEventName;
        property.mTriggeredEventParams = record.triggeredEventParams;
        property.mTimeToLive = record.timeToLive;
        property.mExpiredEventName = record.expiredEventName;
        property.mExpiredEventParams = record.expiredEventParams;
        property.mCreationTimestamp = record.creationTimestamp;
        property.mActive = record.active;
        property.mTriggeredTimestamp = record.triggeredTimestamp;
        return property;
    }

    public static UserPropertyRecord toUserPropertyRecord(AppMeasurement.ConditionalUserProperty property) {
        UserPropertyRecord record = new UserPropertyRecord();
        record.origin = property.mOrigin;
        record.name = property.mName;
        record.value = property.mValue;
        record.triggerEventName = property.mTriggerEventName;
        record.triggerTimeout = property.mTriggerTimeout;
        record.timedOutEventName = property.mTimedOutEventName;
        record.timedOutEventParams = property.mTimedOutEventParams;
        record.triggeredEventName = property.mTriggeredEventName;
        record.triggeredEventParams = property.mTriggeredEventParams;
        record.timeToLive = property.mTimeToLive;
        record.expiredEventName = property.mExpiredEventName;
        record.expiredEventParams = property.mExpiredEventParams;
        record.creationTimestamp = property.mCreationTimestamp;
        record.active = property.mActive;
        record.triggeredTimestamp = property.mTriggeredTimestamp;
        return record;
    }
}
