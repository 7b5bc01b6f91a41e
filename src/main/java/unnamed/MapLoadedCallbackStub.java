/*
 * Binder stub that turns incoming transaction code 1 into onMapLoaded and replies with no
 * exception. Any other code is refused by returning false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of the callback told when a map has loaded.
 */
public abstract class MapLoadedCallbackStub extends BaseInterfaceStub {
    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    public abstract void onMapLoaded() throws RemoteException;

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onMapLoaded();
        reply.writeNoException();
        return true;
    }
}
