/*
 * Accengage tracking listener that follows the tracking consent state it registers on at
 * construction. When the state changes and tracking is allowed, it opts the device in and fetches
 * the IDFV; otherwise it opts out and clears the stored id. Only trackEventBundle does work among
 * the event hooks: for a GDPR opt-out event, it sends the user consent value and a consent version
 * to the SDK as device info. The activity lifecycle, page view, action and plain event hooks are
 * empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.OptinType;
import com.garnolor.android.common.tracking.TrackingConstants;

import java.util.List;

public final class TrackingServiceImpl extends TrackingListener
{
    public final Context context;
    public final BookingTrackingHelper trackingUtil;
    public final TrackingPreferences trackingPreferences;
    
    public TrackingServiceImpl(final Context context, final ObservableState trackingStateWrapper, final BookingTrackingHelper trackingUtil, final TrackingPreferences trackingPreferences) {
        super("AccengageTrackingService", trackingStateWrapper);
        this.context = context;
        this.trackingUtil = trackingUtil;
        this.trackingPreferences = trackingPreferences;
        // Registration comes after the field assignments, so a state change delivered right away
        // already finds the context and preferences set.
        trackingStateWrapper.addListener(this);
    }
    
    /**
     * Static accessor that the IDFV callback uses to reach the preferences of the enclosing
     * service.
     */
    public static final TrackingPreferences getTrackingPreferences(final TrackingServiceImpl service) {
        return service.trackingPreferences;
    }
    
    @Override
    public List<Integer> getExcludedIds() {
        return DefaultValues.getDefaults();
    }
    
    /**
     * Clears the stored Accengage device id.
     */
    public final void clearStoredId() {
        this.trackingPreferences.setAccengageDeviceId((String)null);
    }
    
    public final void fetchIdfv() {
        // The IDFV arrives asynchronously through the callback, which stores it in the preferences.
        A4S.get(this.context).getIDFV(new A4S.Callback<String>() {
            @Override
            public void onResult(String idfv) {
                getTrackingPreferences(TrackingServiceImpl.this).setAccengageDeviceId(idfv);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // no id: the stored one stays cleared
            }
        });
    }
    
    @Override
    public void onCreate(final Activity activity, final Bundle bundle) {
    }
    
    @Override
    public void onStart(final Activity activity) {
    }
    
    @Override
    public void onResume(final Activity activity) {
    }
    
    @Override
    public void onPause(final Activity activity) {
    }
    
    @Override
    public void onStop(final Activity activity) {
    }
    
    @Override
    public void onDestroy(final Activity activity) {
    }
    
    @Override
    public void trackEvent(final TrackingConstants.Event event, final Intent intent) {
    }
    
    @Override
    public void trackPageView(final TrackingConstants.PageViewEvent pageViewEvent, final Bundle bundle) {
    }
    
    @Override
    public void trackAction(final String s, final Activity activity, final String s2, final Bundle bundle) {
    }
    
    @Override
    public void trackEventBundle(final TrackingConstants.Event event, final Bundle bundle) {
        // A null event returns early, because a switch on a null enum would throw.
        if (event == null) {
            return;
        }
        switch (event) {
            case GDPR_OPTOUT: {
                final Bundle bundle2 = new Bundle();
                // A missing bundle sends a null consent string; the update is not skipped.
                bundle2.putString("userConsent", (bundle != null) ? bundle.getString("userConsent") : null);
                final BookingTrackingHelper trackingUtil = this.trackingUtil;
                final ObservableState trackingStateWrapper = this.tracker;
                final int subState = trackingStateWrapper.getSubState();
                final ObservableState trackingStateWrapper2 = this.tracker;
                // The booking helper derives the consent version from the tracker's current
                // sub-state and state.
                bundle2.putInt("userConsentVersion", trackingUtil.getUserConsentVersion(subState, trackingStateWrapper2.getState()));
                A4S.get(this.context).updateDeviceInfo(bundle2);
                break;
            }
            default: {}
        }
    }
    
    @Override
    public void onStateChanged(final int n) {
        // The decision comes from the parent's shouldTrack, not from the state value n passed in.
        if (super.shouldTrack()) {
            A4S.get(this.context).setOptinData(this.context, OptinType.YES);
            this.fetchIdfv();
        }
        else {
            A4S.get(this.context).setOptinData(this.context, OptinType.NO);
            this.clearStoredId();
        }
    }
}
