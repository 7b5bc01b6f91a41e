/*
 * Stub side of the location listener: an incoming transaction is unpacked into a Location and
 * passed through the ListenerHolder in a LocationNotifier2, which reaches the held
 * LocationChangeListener.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Binder listener for new locations that hands each one to the listener in its holder.
 */
public final class LocationCallbackWrapper extends InterfaceStub implements LocationCallback {
    public final ListenerHolder<LocationChangeListener> listenerHolder;

    public LocationCallbackWrapper(ListenerHolder<LocationChangeListener> listenerHolder) {
        // The descriptor string is handed to the base stub as the interface this object answers
        // for.
        super("com.google.android.gms.location.ILocationListener");
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void onLocationChanged(Location location) {
        listenerHolder.notifyListener(new LocationNotifier2(this, location));
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 carries a location; false reports any other code as unhandled.
        if (code != 1) {
            return false;
        }
        onLocationChanged(ParcelReader.createParcelable(data, Location.CREATOR));
        return true;
    }
}
