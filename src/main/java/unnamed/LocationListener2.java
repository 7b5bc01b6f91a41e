/*
 * Callback with separate paths for a fresh fix, a stale fix and a plain status code.
 */
package unnamed;

/**
 * Receives what a location notifier finds: a current location, a stale one, or a status code
 * (1 permission missing, 2 no location before the timeout, 0 nothing to report).
 */
public interface LocationListener2 {
    void onLocation(Sample location);

    void onOldLocation(Sample location);

    void onStatus(int status);
}
