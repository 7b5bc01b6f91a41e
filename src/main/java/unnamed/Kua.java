/*
 * Base of components tied to a host context: it keeps the host, refuses null at construction, and
 * lets each subclass report through isInitialized whether it may be used.
 */
package unnamed;

/**
 * A component of the analytics service: it knows the service it runs in and whether it is
 * initialized yet.
 */
public abstract class Kua {
    public final ActivityContext host;

    public Kua(ActivityContext host) {
        // A null host throws NullPointerException here, so host is never null afterwards.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(host);
        this.host = host;
    }

    public abstract boolean isInitialized();

    public ActivityContext getHost() {
        return host;
    }

    public ScreenData getConfig() {
        return host.getScreenData();
    }

    public ActivityContext getSizeProvider() {
        return host;
    }

    /**
     * Throws IllegalStateException while the subclass reports false.
     */
    public void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Same check as checkInitialized.
     */
    public void ensureInitialized() {
        checkInitialized();
    }
}
