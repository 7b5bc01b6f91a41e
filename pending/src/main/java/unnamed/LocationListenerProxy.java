package unnamed;

import android.os.IBinder;

public final class LocationListenerProxy extends ServiceProxy implements LocationCallback {
    public LocationListenerProxy(IBinder binder)
    {
        // This descriptor string must match the interface name that the remote binder checks.
        super(binder, "com.google.android.gms.location.ILocationListener");
    }
}
