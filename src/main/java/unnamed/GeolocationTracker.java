/*
 * Keeps a list of listeners without duplicates and calls each one when notifyChanged reports a
 * geolocation change. Registration and the snapshot taken for a notification share the tracker's
 * lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the device's geolocation changed.
 */
public class GeolocationTracker {

    public interface Listener {
        void onGeolocationChanged();
    }

    public final List<Listener> listeners = new ArrayList<>();

    public synchronized void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyChanged() {
        List<Listener> copy;
        synchronized (this) {
            // The listeners run on the snapshot, outside the lock. A listener added while a
            // notification is running is first called on the next one.
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.onGeolocationChanged();
        }
    }
}
