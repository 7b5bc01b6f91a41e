/*
 * Keeps a list of subscribers and sends them Foreground on each start callback and Background on
 * each stop.
 */
package com.garnolor.android.common.app;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.AppStateObserver;
import unnamed.Mi;

/**
 * Tells its subscribers when the app moves to the foreground and to the background; it observes
 * the process lifecycle.
 */
public class OnAppMoveToForegroundObservable implements Mi.Observer {
    public final List<AppStateObserver> observers = new ArrayList<>();

    public synchronized void subscribe(AppStateObserver observer) {
        observers.add(observer);
    }

    @Override
    public void onStart() {
        dispatch(AppState.Foreground.INSTANCE);
    }

    @Override
    public void onStop() {
        dispatch(AppState.Background.INSTANCE);
    }

    public void dispatch(AppState state) {
        List<AppStateObserver> current;
        synchronized (this) {
            // Copies the list under the lock and calls the observers outside it, so an observer
            // may subscribe during dispatch without a ConcurrentModificationException and without
            // the lock held.
            current = new ArrayList<>(observers);
        }
        for (AppStateObserver observer : current) {
            observer.onStateChanged(state);
        }
    }
}
