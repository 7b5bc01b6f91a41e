/*
 * Forwards location availability changes and location results to a listener kept in a
 * ListenerHolder, wrapping each in a notifier object that the holder runs.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackAdapter extends LocationCallbackStub
{
    /**
     * Must be assigned before any callback arrives, since both overrides dereference it.
     */
    public ListenerHolder<LocationListener3> listenerHolder;
    
    @Override
    public final void onLocationAvailability(final LocationAvailability locationAvailability) {
        this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
    }
    
    @Override
    public final void onLocationResult(final LocationResult locationResult) {
        this.listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
    }
}
