/*
 * Stores a session timeout duration in the fetcher's preferences when run, then logs the new value
 * at verbose level.
 */
package unnamed;

public final class SessionTimeoutRunnable implements Runnable {
    public final long duration;
    public final DeepLinkFetcher fetcher;

    public SessionTimeoutRunnable(DeepLinkFetcher fetcher, long duration) {
        this.fetcher = fetcher;
        this.duration = duration;
    }

    @Override
    public final void run() {
        this.fetcher.getPreferences().sessionTimeout.set(this.duration);
        this.fetcher.getMonitor().verbose().log("Session timeout duration set", Long.valueOf(this.duration));
    }
}
