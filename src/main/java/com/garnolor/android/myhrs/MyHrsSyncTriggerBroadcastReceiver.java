/*
 * Turns a login-change broadcast into a sync request. A true logged-in extra asks syncTracker for
 * a full sync; a false or missing extra asks for the clearing action. Injection runs lazily on the
 * first onReceive, guarded by initialized, because a BroadcastReceiver has no onCreate.
 * createLoginChangedFilter returns the filter matching the action this receiver expects.
 */
package com.garnolor.android.myhrs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import unnamed.ApplicationComponentHolder;
import unnamed.ComponentInjector;
import unnamed.SyncManager;

public class MyHrsSyncTriggerBroadcastReceiver extends BroadcastReceiver {
    public boolean initialized;
    
    public SyncManager syncTracker;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (!initialized) {
            ComponentInjector.injectBroadcastReceiver(this, context, ((ApplicationComponentHolder.Provider) null).getComponent());
            initialized = true;
        }
        
        if (intent.getBooleanExtra("myhrs.loginchanged.extra_loggedin", false)) {
            syncTracker.requestSync("com.garnolor.android.intent.action.SYNC_MY_HRS");
        } else {
            syncTracker.requestSync("com.garnolor.android.intent.action.CLEAR_MY_HRS");
        }
    }

    public static IntentFilter createLoginChangedFilter() {
        return new IntentFilter("myhrs.loginchanged");
    }
}
