/*
 * Holds the collaborators for fetching the deferred deep link and fans logged analytics events out
 * to registered listeners. dispatch adds each listener once. logEvent snapshots the list under its
 * lock and calls the listeners outside it, so a listener added during a call only receives later
 * events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the deferred deep link on the measurement worker (a few tries at most) and hands
 * logged events to the listeners registered for them.
 */
public class DeepLinkFetcher {
    /**
     * Where the deferred deep link is asked for.
     */
    public interface Host {
        void fetchDeferredDeepLink();
    }

    public final Host host;
    public final PreferencesStore preferences;
    public final LogFormatter monitor;
    public final TaskDispatcher scheduler;
    /**
     * Guarded by its own monitor; every read and write below synchronizes on this list.
     */
    public final List<AnalyticsEventListener> listeners = new ArrayList<>();

    public DeepLinkFetcher(Host host, PreferencesStore preferences, LogFormatter monitor, TaskDispatcher scheduler) {
        this.host = host;
        this.preferences = preferences;
        this.monitor = monitor;
        this.scheduler = scheduler;
    }

    /**
     * Delegates to the dispatcher, which checks that the caller is on its worker thread.
     */
    public void checkOnWorkerThread() {
        scheduler.checkOnThread();
    }

    public PreferencesStore getPreferences() {
        return preferences;
    }

    public LogFormatter getLogger() {
        return monitor;
    }

    /**
     * Returns the same object as getLogger.
     */
    public LogFormatter getMonitor() {
        return monitor;
    }

    /**
     * Registers listener for the events logged from now on.
     */
    public void dispatch(AnalyticsEventListener listener) {
        synchronized (listeners) {
            // Adding an already registered listener does nothing, so it is never called twice for
            // one event.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void logEvent(String origin, String name, android.os.Bundle params, long timestamp) {
        List<AnalyticsEventListener> current;
        synchronized (listeners) {
            // The copy lets listeners run without the lock held, so a slow listener does not block
            // registration, and the list cannot change during the loop.
            current = new ArrayList<>(listeners);
        }
        for (AnalyticsEventListener listener : current) {
            listener.logEvent(origin, name, params, timestamp);
        }
    }
}
