/*
 * Client-side binder proxy for ILocationListener: onLocationChanged writes the flag 1 and then the
 * Location into a parcel and sends it as transaction code 1.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LocationListenerProxy extends BinderProxy implements LocationCallback {
    public LocationListenerProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeInt(1);
        location.writeToParcel(data, 0);
        transact(1, data);
    }
}
