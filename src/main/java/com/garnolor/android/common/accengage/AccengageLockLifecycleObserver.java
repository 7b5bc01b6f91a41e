/*
 * Each callback sets the in-app display lock on the SDK instance that A4S.get returns for the
 * stored context.
 */
package com.garnolor.android.common.accengage;

import android.content.Context;

import com.ad4screen.sdk.A4S;

import unnamed.Mi;

/**
 * Lets Accengage show in-app messages only while the app is in the foreground: the display is
 * unlocked when the process starts and locked when it stops.
 */
public class AccengageLockLifecycleObserver implements Mi.Observer {
    public final Context context;

    public AccengageLockLifecycleObserver(Context context) {
        // The application context is preferred so the observer never keeps an activity alive; the
        // given context is used only when the application context is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void onStart() {
        A4S.get(context).setInAppDisplayLocked(false);
    }

    @Override
    public void onStop() {
        A4S.get(context).setInAppDisplayLocked(true);
    }
}
