/*
 * Reacts to app foreground and background transitions by starting account syncs and logging
 * tracking events. On foreground it first picks which sync to start. It then builds a bundle with
 * the current timestamp and, when a profile exists, the account type, user name, optional id and
 * login status. That bundle goes through the parameter processor, tracking params are refreshed,
 * and the foreground event is logged. On background it logs an event with an empty bundle and
 * clears the stored campaign. accountSyncStarted is the only mutable state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.tracking.TrackingConstants;

/**
 * Tracking on foreground/background.
 */

public final class ForegroundTracker implements AppStateObserver {
    public final Context appContext;
    public final ParamProcessor trackingParameters;
    public final TrackingManager trackingManager;
    public final BookingTrackingHelper trackingUtil;
    public final MyHrsAccountManager myHrsAccountManager;
    public final TrackingPreferences trackingPreferences;
    public final SyncManager syncManager;

    /**
     * Set once the account-info sync is started and never cleared here, so that sync starts at
     * most once per tracker. The full-sync path does not set it.
     */
    public boolean accountSyncStarted;

    public ForegroundTracker(Context context,
                             ParamProcessor trackingParameters,
                             TrackingManager trackingManager,
                             BookingTrackingHelper trackingUtil,
                             MyHrsAccountManager myHrsAccountManager,
                             TrackingPreferences trackingPreferences,
                             SyncManager syncManager) {
        Preconditions2.checkNotNull(context, "context");
        Preconditions2.checkNotNull(trackingParameters, "trackingParameters");
        Preconditions2.checkNotNull(trackingManager, "trackingManager");
        Preconditions2.checkNotNull(trackingUtil, "trackingUtil");
        Preconditions2.checkNotNull(myHrsAccountManager, "myHrsAccountManager");
        Preconditions2.checkNotNull(trackingPreferences, "trackingPreferences");
        Preconditions2.checkNotNull(syncManager, "syncManager");
        this.appContext = context;
        this.trackingParameters = trackingParameters;
        this.trackingManager = trackingManager;
        this.trackingUtil = trackingUtil;
        this.myHrsAccountManager = myHrsAccountManager;
        this.trackingPreferences = trackingPreferences;
        this.syncManager = syncManager;
    }

    @Override
    public void onStateChanged(AppState state) {
        Preconditions2.checkNotNull(state, "state");
        // States other than Foreground and Background are ignored.
        if (Preconditions2.areEqual(state, AppState.Foreground.INSTANCE)) {
            onForeground();
        } else if (Preconditions2.areEqual(state, AppState.Background.INSTANCE)) {
            onBackground();
        }
    }

    public final void onBackground() {
        trackingManager.trackEvent(TrackingConstants.Event.APP_BACKGROUND, new Bundle());
        // After this the stored campaign stays null until something sets it again.
        trackingPreferences.setUtmCampaign(null);
    }

    public final void onForeground() {
        // The sync decision is made before the tracking bundle is built and the event is logged.
        syncAccountIfNeeded();
        Bundle logAttributes =
                trackingParameters.process(buildTrackingBundle());
        TrackingParams.refresh(appContext);
        trackingManager.trackEvent(TrackingConstants.Event.APP_ON_FOREGROUND, logAttributes);
    }

    public final void syncAccountIfNeeded() {
        // full sync at most once a day, otherwise only the account info once per instance
        if (System.currentTimeMillis() - syncManager.getLastSyncTime("com.garnolor.android.intent.action.SYNC_MY_HRS") > 86400000) {
            DebugLog.logDebug("SYNC", "start full account sync");
            syncManager.startSync("com.garnolor.android.intent.action.MIGRATE");
            if (myHrsAccountManager.isLoggedIn()) {
                syncManager.startSync("com.garnolor.android.intent.action.SYNC_MY_HRS");
            }
        } else if (!accountSyncStarted && myHrsAccountManager.isLoggedIn()) {
            DebugLog.logDebug("SYNC", "start user account info sync");
            syncManager.startSync("com.garnolor.android.intent.action.SYNC_MY_HRS_ACCOUNT");
            this.accountSyncStarted = true;
        }
    }

    public final Bundle buildTrackingBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("lastActivityDate",
                HotelUtils.formatTimestamp(System.currentTimeMillis()));

        MyHrsProfile profile = myHrsAccountManager.getProfile();
        if (profile != null) {
            bundle.putInt("myHrsAccountType", profile.getAccountType());
            bundle.putString("myHrsUser", profile.getUserName());
            Integer userId = profile.getUserId();
            // A null user id is left out of the bundle, while account type and user name are
            // always written for a profile.
            if (userId != null) {
                bundle.putInt("myHrsUserId", userId);
            }
            trackingUtil.putLoginStatus(bundle, appContext);
        }
        return bundle;
    }
}
