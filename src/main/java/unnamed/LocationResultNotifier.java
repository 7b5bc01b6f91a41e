/*
 * ListenerHolder notifier that calls the LocationResult overload of LocationListener3.a with the
 * result it was built with; the adapter argument is not kept.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

/**
 * Delivers one LocationResult to a LocationListener3.
 */
public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(LocationCallbackAdapter adapter, LocationResult result) {
        this.result = result;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationListener3) listener).a(result);
    }

    /**
     * Nothing is done when the holder reports a failed delivery.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
