/*
 * Value key built from a page-view event, a screen Bundle and a tracking map, whose equality looks
 * only at selected entries: twelve named Bundle keys, two map keys, and the event compared by
 * reference. A null Bundle or map is treated as empty, so a null container equals an empty one,
 * and a missing key matches a null value. hashCode hashes the same entries that equals compares,
 * with the same null handling, so equal keys give equal hashes in hash-based collections.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.common.tracking.TrackingConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TrackingKey {

    public TrackingConstants.PageViewEvent pageViewEvent;

    public Bundle screenData;

    public Map<String, String> trackingData;

    public TrackingKey(TrackingConstants.PageViewEvent pageViewEvent, Bundle screenData, Map<String, String> trackingData) {
        this.pageViewEvent = pageViewEvent;
        this.screenData = screenData;
        this.trackingData = trackingData;
    }

    /**
     * Null bundles are replaced by empty ones, so null and an empty Bundle compare equal.
     */
    public final boolean areBundlesEqual(Bundle bundle, Bundle bundle2) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (bundle2 == null) {
            bundle2 = new Bundle();
        }
        // All other Bundle keys are ignored, so two screens that differ only in unlisted entries
        // compare equal.
        return areKeysEqual(bundle, bundle2, "corporateClientId", "myHrsAccountType", "myHrsAccountSmeStatus", "filterSettings", "from", "to", "doubleRoomAmount", "childrenCount", "roomsForChildrenCount", "singleRoomAmount", "hotelKey", "bonusCardNumberUsed");
    }

    /**
     * Returns false at the first differing key; an empty key list returns true.
     */
    public final boolean areKeysEqual(Bundle bundle, Bundle bundle2, String... keys) {
        for (String key : keys) {
            if (!isBundleValueEqual(key, bundle, bundle2)) {
                return false;
            }
        }
        return true;
    }

    public final boolean isMapValueEqual(String key, Map<String, String> map, Map<String, String> map2) {
        String value = map.get(key);
        String value2 = map2.get(key);
        if (value == null && value2 == null) {
            return true;
        }
        // Example: "a" and "a" give true, "a" and null give false, null and null give true.
        return value != null && value.equals(value2);
    }

    public final boolean isBundleValueEqual(String key, Bundle bundle, Bundle bundle2) {
        Object obj = bundle.get(key);
        Object obj2 = bundle2.get(key);
        if (obj == null && obj2 == null) {
            return true;
        }
        // Compared with equals, so array values in a Bundle match only when both refer to the same
        // array object.
        return obj != null && obj.equals(obj2);
    }

    public final boolean areMapsEqual(Map<String, String> map, Map<String, String> map2) {
        if (map == null) {
            map = new HashMap<>();
        }
        if (map2 == null) {
            map2 = new HashMap<>();
        }
        // Only the account type and customer key take part; all other tracking entries are
        // ignored.
        return isMapValueEqual("myHrsAccountType", map, map2) && isMapValueEqual("customerKey", map, map2);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingKey)) {
            return false;
        }
        TrackingKey trackingKey = (TrackingKey) obj;
        return this.pageViewEvent == trackingKey.pageViewEvent && areBundlesEqual(this.screenData, trackingKey.screenData) && areMapsEqual(this.trackingData, trackingKey.trackingData);
    }

    @Override // java.lang.Object
    public int hashCode() {
        TrackingConstants.PageViewEvent event = this.pageViewEvent;
        int i = 0;
        // Each part is multiplied by 31 before the next is added; a null event contributes 0.
        int hashCode = (event != null ? event.hashCode() : 0) * 31;
        Bundle bundle = this.screenData != null ? this.screenData : new Bundle();
        // Hashes the twelve keys that areBundlesEqual compares; a null screenData hashes like an
        // empty Bundle, matching the equality rule.
        int hashCode2 = (hashCode + Objects.hash(bundle.get("corporateClientId"), bundle.get("myHrsAccountType"), bundle.get("myHrsAccountSmeStatus"), bundle.get("filterSettings"), bundle.get("from"), bundle.get("to"), bundle.get("doubleRoomAmount"), bundle.get("childrenCount"), bundle.get("roomsForChildrenCount"), bundle.get("singleRoomAmount"), bundle.get("hotelKey"), bundle.get("bonusCardNumberUsed"))) * 31;
        Map<String, String> map = this.trackingData != null ? this.trackingData : new HashMap<String, String>();
        if (map != null) {
            // Example: with both keys absent, Objects.hash(null, null) is 31*(31*1+0)+0 = 961.
            i = Objects.hash(map.get("myHrsAccountType"), map.get("customerKey"));
        }
        return hashCode2 + i;
    }
}
