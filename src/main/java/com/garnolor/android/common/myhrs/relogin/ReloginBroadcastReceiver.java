/*
 * Relays relogin results, sent in-process through LocalBroadcastManager, to a Logger3 listener,
 * picking the callback by the isLogout extra. Nothing is delivered before register or after
 * unregister.
 */
package com.garnolor.android.common.myhrs.relogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.Logger3;

/**
 * Hears the answer of the relogin dialog (MyHrsPasswordDialogFragment) while registered: after a
 * new login the listener's error(tag) retries the action of that tag, after a logout its
 * debug(tag) runs. The tag is the dialog's tag.
 */
public class ReloginBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION = "reloginIntentFilter";

    public final Context context;
    public Logger3 listener;

    public ReloginBroadcastReceiver(Context context) {
        this.context = context;
    }

    public void register(Logger3 listener) {
        this.listener = listener;
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(ACTION));
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        // The listener is cleared after unregistering, and onReceive returns on a null listener,
        // so a late delivery is dropped.
        listener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        String tag = intent.getStringExtra("tag");
        // isLogout defaults to false, so a broadcast without it counts as a new login. The tag is
        // null when absent and is passed on as it is.
        if (intent.getBooleanExtra("isLogout", false)) {
            listener.debug(tag);
        } else {
            listener.error(tag);
        }
    }
}
