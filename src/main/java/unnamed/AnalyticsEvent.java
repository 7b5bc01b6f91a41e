/*
 * Holds one analytics event as four public fields read through plain getters. toString puts the
 * fields into a map keyed by field name and passes it to ToStringHelper.stringify. copyTo merges
 * this event into another one.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.common.internal.ShowFirstParty;

import java.util.HashMap;
import java.util.Map;

@ShowFirstParty
public final class AnalyticsEvent extends ToStringHelper {

    public String category;
    public String action;
    public String label;
    public long value;

    /**
     * Returns the event category.
     */
    public final String getCategory () {
        return category;
    }

    /**
     * Returns the event action.
     */
    public final String getAction () {
        return action;
    }

    /**
     * Returns the event label.
     */
    public final String getLabel () {
        return label;
    }

    /**
     * Returns the event value.
     */
    public final long getValue () {
        return value;
    }

    @Override
    public final String toString () {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("category", category);
        hashMap.put("action", action);
        hashMap.put("label", label);
        hashMap.put("value", value);
        return ToStringHelper.stringify((Object) hashMap);
    }

    @Override
    public final void copyTo (ToStringHelper target) {
        // The cast requires the target to be an AnalyticsEvent; any other ToStringHelper subclass
        // makes it throw ClassCastException.
        AnalyticsEvent event = (AnalyticsEvent) target;
        // Only set fields overwrite the target. Null or empty strings and a value of 0 leave the
        // target's own values, so copying an event whose label is "" keeps the target's label.
        if (!TextUtils.isEmpty(category))
            event.category = category;
        if (!TextUtils.isEmpty(action))
            event.action = action;
        if (!TextUtils.isEmpty(label))
            event.label = label;
        if (value != 0L)
            event.value = value;
    }
}
