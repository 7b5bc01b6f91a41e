/*
 * Fetches remote configuration on lifecycle starts: start hands this observer to
 * Mi.g().getLifecycle() once, and each later onStart fetches with a timeout of
 * FETCH_TIMEOUT_MINUTES minutes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the remote configuration current: once started, it fetches the configuration each time
 * the app comes to the foreground (the fetch itself keeps to the cache expiration).
 */
public class RemoteConfigSetup implements Mi.Observer {
    public static final long FETCH_TIMEOUT_MINUTES = 3L;

    public boolean started;

    /**
     * Synchronized on this with the started check, so two threads cannot both hand the observer
     * on.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Mi.g().getLifecycle().a(this);
    }

    @Override
    public void onStart() {
        RemoteConfigHelper.fetch(FETCH_TIMEOUT_MINUTES, TimeUnit.MINUTES);
    }

    @Override
    public void onStop() {
    }
}
