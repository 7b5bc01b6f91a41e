/*
 * Runs account sync work on a JobIntentService worker, chosen by the intent's action, and reports
 * each run through a local broadcast. enqueueSync is the entry point: it sets the action and
 * queues the intent under job id 1500. onHandleWork brackets the work with
 * syncStatusTracker.onSyncStarted and onSyncFinished and catches HRSException from any branch. It
 * then broadcasts SYNC_FINISHED with the success flag, the action and, on failure, the error code.
 * onCreate passes the service to ComponentInjector before super.onCreate, so the store, syncer and
 * preference fields are set up before any work is handled.
 */
package com.garnolor.android.myhrs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.garnolor.android.common.soapcore.baseclasses.HRSMyHRSHotelReservationHistory;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;

import java.util.List;

import unnamed.ApplicationComponentHolder;
import unnamed.ChangeNotifier;
import unnamed.CommonUtils;
import unnamed.ComponentInjector;
import unnamed.DebugLog;
import unnamed.FavoritesStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MyHrsAccountManager;
import unnamed.ReservationSyncer;
import unnamed.SyncManager;
import unnamed.TrackingPreferences;

@SuppressLint("Registered")
public class MyHrsSyncService extends JobIntentService  {

    @Override
    public void onHandleWork(Intent intent) {
        // This returns before onSyncStarted, so neither the tracker nor the finished broadcast
        // ever sees an intent without an action.
        if (intent.getAction() == null) {
            // intents without an action are ignored
            return;
        }

        // execute on background thread
        final String action = intent.getAction();
        // result starts as success and only a caught HRSException clears it. An unknown action
        // therefore falls to the default branch and still reports success.
        boolean result = true;
        HRSException error = null;

        syncStatusTracker.onSyncStarted();

        try {
            // A String switch compares with equals, so the action must match one of these
            // constants exactly.
            switch (action) {
                case "com.garnolor.android.intent.action.SYNC_MY_HRS":
                    syncAll();
                    break;
                case "com.garnolor.android.intent.action.SYNC_MY_HRS_ACCOUNT":
                    syncAccount();
                    break;
                case "com.garnolor.android.intent.action.SYNC_MY_HRS_FAVORITES":
                    favoritesStore.syncFavorites();
                    break;
                case "com.garnolor.android.intent.action.SYNC_MY_HRS_RESERVATIONS":
                    syncReservations();
                    break;
                case "com.garnolor.android.intent.action.SYNC_MY_HRS_PROFILES":
                    profileStore.syncProfiles();
                    break;
                case "com.garnolor.android.intent.action.CLEAR_MY_HRS":
                    clearMyHrsData();
                    break;
                case "com.garnolor.android.intent.action.MIGRATE":
                    reservationHistory.migrate();
                    break;
                default:
                    break;
            }




        } catch (final HRSException e) {
            // Only HRSException is caught here; the error is kept so its code can be added to the
            // broadcast.
            result = false;
            error = e;
            DebugLog.logErrorWithThrowable("MyHrsSync", "Exception in MyHrsSync", e);
        }

        // Reached after both success and caught failure, so each onSyncStarted gets a matching
        // onSyncFinished carrying the same action.
        syncStatusTracker.onSyncFinished(result, action);

        final Intent broadcastIntent = new Intent("com.garnolor.android.intent.action.SYNC_FINISHED");
        broadcastIntent.putExtra("com.garnolor.android.intent.action.SYNC_FINISHED.result", result);
        broadcastIntent.putExtra("com.garnolor.android.intent.action.SYNC_FINISHED.action", action);

        if (error != null) {
            // The error extra is added only on failure, so receivers find it only when result is
            // false.
            broadcastIntent.putExtra("com.garnolor.android.intent.action.SYNC_FINISHED.error", error.getCode());
        }

        // MyHrsLoginAsyncTaskFragment.waitForSync listens for this action to end its blocking
        // wait.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    public ReservationSyncer reservationHistory;
    public ChangeNotifier profileStore;
    public FavoritesStore favoritesStore;
    public MyHrsAccountManager accountSync;
    public TrackingPreferences statistics;
    public SyncManager syncStatusTracker;

    /**
     * Wipes local favorites, reservations and profiles and resets both tracking counters to zero,
     * leaving the account itself untouched.
     */
    public final void clearMyHrsData() {
        favoritesStore.clear();

        reservationHistory.clearReservationData();

        profileStore.clear();

        statistics.setNumberOfBookings(0);
        statistics.setNumberOfCancellations(0);
    }

    /**
     * Runs in order: account, profiles, favorites, reservations. An HRSException at any step skips
     * the remaining steps and the run reports failure.
     */
    public final void syncAll() throws HRSException {
        syncAccount();
        profileStore.syncProfiles();
        favoritesStore.syncFavorites();
        syncReservations();
    }

    /**
     * Loads the reservations and stores two counts: the total and those whose status compares
     * equal to "canceled". For example, five reservations with two canceled store 5 bookings and 2
     * cancellations.
     */
    public final void syncReservations() throws HRSException {
        final List<HRSMyHRSHotelReservationHistory> reservations = reservationHistory.loadReservations();

        // count cancelled reservations
        int cancelled = 0;
        for (HRSMyHRSHotelReservationHistory reservation : reservations) {
            if (CommonUtils.bothEmptyOrEqual(reservation.getReservationStatus(), "canceled")) {
                cancelled++;
            }
        }

        // Writes through TrackingPreferences.getExistingInstance() rather than the statistics
        // field that clearMyHrsData uses.
        TrackingPreferences.getExistingInstance().setNumberOfBookings(reservations.size());
        TrackingPreferences.getExistingInstance().setNumberOfCancellations(cancelled);
    }

    public final void syncAccount() throws HRSException {
        accountSync.refreshAccount();
    }

    @Override
    public void onCreate() {
        ComponentInjector.injectService(this, ((ApplicationComponentHolder.Provider) null).getComponent());
        super.onCreate();
    }

    /**
     * All work for this service is queued under job id 1500, and JobIntentService expects one
     * fixed id per service class.
     */
    public static void enqueueSync(Context context, String action) {
        Intent i = new Intent(context, MyHrsSyncService.class);
        i.setAction(action);
        JobIntentService.enqueueWork(context, MyHrsSyncService.class, 1500, i);
    }
}
