/*
 * Pairs a context info with the clock's current time, taken once when the object is constructed.
 */
package unnamed;

/**
 * A context info and when it was stored.
 */
public final class CachedContextInfo {
    public final ContextInfo info;
    public final long timestamp;

    public CachedContextInfo(ContextInfoCache cache, ContextInfo info) {
        this.info = info;
        this.timestamp = AdServices.getClock().currentTimeMillis();
    }
}
