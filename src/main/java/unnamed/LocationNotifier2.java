/*
 * Delivers one location, fixed at construction, to each listener the holder notifies. The listener
 * must be a LocationChangeListener or the cast throws.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationNotifier2 implements ListenerHolder.Notifier {
    public final Location location;

    public LocationNotifier2(LocationCallbackWrapper wrapper, Location location) {
        this.location = location;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((LocationChangeListener) obj).onLocationChanged(this.location);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
