/*
 * Collects pending ad requests and slot requests under one lock and packs them, together with an
 * app-level bundle from SignalBuilder, into a Bundle. Ads are reported to a sink and dropped once
 * collected, while slots stay registered. updateFetchTimestamp saves or restores the builder's
 * fetch state through stored preferences, depending on the fetch result.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzjj;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

@Keep2
public final class SignalCollector implements FetchThrottle {
    @VisibleForTesting
    public final SignalBuilder signalBuilder;
    @VisibleForTesting
    public final HashSet<AdRequest> pendingAds = new HashSet<>();
    @VisibleForTesting
    public final HashSet<SlotRequest> pendingSlots = new HashSet<>();
    /**
     * Guards both pending sets and every signalBuilder call except the fetch-state updates.
     */
    public final Object lock = new Object();

    public SignalCollector() {
        this(AdConfig.getDefaultId());
    }

    public SignalCollector(String id) {
        signalBuilder = new SignalBuilder(id);
    }

    /**
     * Builds the "app", "slots" and "ads" entries; "slots" holds one bundle per slot key, so a
     * later slot with the same key overwrites an earlier one. The sink receives the live pending
     * set, which is cleared right after, so each ad appears in only one collection.
     */
    public final Bundle collectSignals(Context context, SignalSink signalSink, String id) {
        synchronized (lock) {
            Bundle parcelable = new Bundle();
            parcelable.putBundle("app", signalBuilder.buildAppBundle(context, id));
            Bundle bundle = new Bundle();
            Iterator it = pendingSlots.iterator();
            while (it.hasNext()) {
                SlotRequest next = (SlotRequest) it.next();
                bundle.putBundle(next.getKey(), next.toBundle());
            }
            parcelable.putBundle("slots", bundle);
            ArrayList arrayList = new ArrayList();
            Iterator it2 = pendingAds.iterator();
            while (it2.hasNext()) {
                arrayList.add(((AdRequest) it2.next()).toParcelable());
            }
            parcelable.putParcelableArrayList("ads", arrayList);
            signalSink.onAdsCollected(pendingAds);
            pendingAds.clear();
            return parcelable;
        }
    }

    public final void flushState() {
        synchronized (lock) {
            signalBuilder.flush();
        }
    }

    public final void recordAdRequest(zzjj request, long time) {
        synchronized (lock) {
            signalBuilder.recordAdRequest(request, time);
        }
    }

    public final void addAd(AdRequest signalInfo) {
        synchronized (lock) {
            pendingAds.add(signalInfo);
        }
    }

    public final void addAds(HashSet<AdRequest> hashSet) {
        synchronized (lock) {
            pendingAds.addAll(hashSet);
        }
    }

    public final void addSlot(SlotRequest slotRequest) {
        synchronized (lock) {
            pendingSlots.add(slotRequest);
        }
    }

    @Override
    public final void updateFetchTimestamp(boolean isSuccess) {
        long currentTimeMillis = AdServices.getClock().currentTimeMillis();
        if (isSuccess) {
            if (currentTimeMillis - AdServices.getRuntime().getPreferences().getLastStateTimestamp() > AdConfig.getFlags().get(AdFlags.STATE_MAX_AGE).longValue()) {
                signalBuilder.fetchState = -1;
            } else {
                signalBuilder.fetchState = AdServices.getRuntime().getPreferences().getSavedFetchState();
            }
        } else {
            AdServices.getRuntime().getPreferences().setLastStateTimestamp(currentTimeMillis);
            AdServices.getRuntime().getPreferences().setSavedFetchState(signalBuilder.fetchState);
        }
    }

    public final void clearState() {
        synchronized (lock) {
            signalBuilder.clear();
        }
    }
}
