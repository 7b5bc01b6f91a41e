/*
 * A BroadcastReceiver that calls reset on every listener when it receives a broadcast. The
 * listener list is copied at construction, so later changes to the caller's list are not seen.
 * register is synchronized and guarded by the registered flag, so repeated calls register the
 * receiver only once; nothing here unregisters it.
 */
package com.garnolor.android.common.locale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

import unnamed.Resettable;

/**
 * Resets the locale-dependent state of the app (its listeners) each time the device's locale
 * changes; register starts listening.
 */
public class AppLocaleChangeObservable extends BroadcastReceiver {
    public final List<Resettable> listeners;
    public boolean registered;

    public AppLocaleChangeObservable(List<? extends Resettable> listeners) {
        this.listeners = new ArrayList<>(listeners);
    }

    public synchronized void register(Context context) {
        if (registered) {
            return;
        }
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
        registered = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Listeners are reset in their construction order, and onReceive does not check the
        // intent's action.
        for (Resettable listener : listeners) {
            listener.reset();
        }
    }
}
