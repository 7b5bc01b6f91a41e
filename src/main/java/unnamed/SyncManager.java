/*
 * Starts syncs by queuing them on the sync service and keeps two kinds of state. The count of
 * running syncs lives in memory, guarded by the manager's lock. The last success time per action
 * lives in private shared preferences, keyed by the action string. isSyncing is true only while
 * onSyncStarted has been called more often than onSyncFinished.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnolor.android.myhrs.MyHrsSyncService;

/**
 * Starts the myHRS syncs on the sync service, tells whether one is running and remembers when each
 * kind of sync last succeeded.
 */
public class SyncManager {

    public static final String SYNC_ALL = "com.garnolor.android.intent.action.SYNC_MY_HRS";

    /**
     * The syncs that a full sync runs as well.
     */
    public static final String[] SYNC_ALL_PARTS = {
            "com.garnolor.android.intent.action.SYNC_MY_HRS_ACCOUNT",
            "com.garnolor.android.intent.action.SYNC_MY_HRS_PROFILES",
            "com.garnolor.android.intent.action.SYNC_MY_HRS_FAVORITES",
            "com.garnolor.android.intent.action.SYNC_MY_HRS_RESERVATIONS"};

    public final Context context;
    public final SharedPreferences preferences;
    private int runningSyncs;

    public SyncManager(Context context) {
        // The application context is kept, so the manager does not hold on to an activity passed
        // in.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("myHrsSync", Context.MODE_PRIVATE);
    }

    /**
     * Queues the sync of the action on the sync service.
     */
    public void startSync(String action) {
        MyHrsSyncService.enqueueSync(context, action);
    }

    public void requestSync(String action) {
        startSync(action);
    }

    public synchronized void onSyncStarted() {
        runningSyncs++;
    }

    /**
     * A successful sync stores the time for its action; a full sync for each of its parts too.
     */
    public void onSyncFinished(boolean success, String action) {
        synchronized (this) {
            // Clamped at zero, so an extra finish call cannot push the count below zero; a count
            // of 0 stays 0.
            runningSyncs = Math.max(0, runningSyncs - 1);
        }
        if (success && action != null) {
            long now = System.currentTimeMillis();
            SharedPreferences.Editor editor = preferences.edit().putLong(action, now);
            // A successful full sync also stamps each part with the same time. A later
            // getLastSyncTime for the favorites action, for example, then reads that time.
            if (SYNC_ALL.equals(action)) {
                for (String part : SYNC_ALL_PARTS) {
                    editor.putLong(part, now);
                }
            }
            // apply writes in the background, so this call does not wait for the disk.
            editor.apply();
        }
    }

    public synchronized boolean isSyncing() {
        return runningSyncs > 0;
    }

    public boolean isSyncRunning() {
        return isSyncing();
    }

    /**
     * Milliseconds since the epoch; 0 when the action never synced.
     */
    public long getLastSyncTime(String action) {
        return preferences.getLong(action, 0L);
    }
}
