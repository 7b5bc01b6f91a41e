/*
 * Holds what an ad request carried: the unit id given at construction, plus the response unit id,
 * a ppid and custom signals copied out of a zzjj request by populateFrom. The getters return these
 * fields as they stand, so ppid and responseAdUnitId stay null until populateFrom runs.
 */
package unnamed;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzjj;

import java.util.Map;
import java.util.TreeMap;

public final class AdRequestInfo {
    public final String adUnitId;
    public final Map<String, String> customSignals;
    public String ppid;
    public String responseAdUnitId;

    public AdRequestInfo(String adUnitId2) {
        this.adUnitId = adUnitId2;
        // A TreeMap keeps the signal keys sorted, so iteration order does not depend on the order
        // of the bundle's keys.
        this.customSignals = new TreeMap<>();
    }

    public final String getResponseAdUnitId() {
        return this.responseAdUnitId;
    }

    public final void populateFrom(zzjj requestInfo, zzang version) {
        this.responseAdUnitId = requestInfo.j.a;
        // Only the extras bundle filed under the AdMobAdapter class name is read; without it,
        // neither ppid nor any signal is set.
        Bundle bundle = requestInfo.m != null ? requestInfo.m.getBundle(AdMobAdapter.class.getName()) : null;
        if (bundle != null) {
            ConfigFlag<String> key = AdFlags.ppidKey;
            String string = AdConfig.getFlags().getValue(key);
            for (String key2 : bundle.keySet()) {
                // The ppid key is tested first, so a key equal to it is never treated as a signal,
                // even if it starts with "csa_".
                if (string.equals(key2)) {
                    this.ppid = bundle.getString(key2);
                } else if (key2.startsWith("csa_")) {
                    // The prefix is stripped, so "csa_color" is stored as "color".
                    this.customSignals.put(key2.substring("csa_".length()), bundle.getString(key2));
                }
            }
            // Written after the loop, so it overwrites any signal that came from "csa_SDKVersion".
            this.customSignals.put("SDKVersion", version.a);
        }
    }

    public final String getPpid() {
        return this.ppid;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final Map<String, String> getCustomSignals() {
        return this.customSignals;
    }
}
