/*
 * Binder interface whose single call carries one Location from the remote side.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import android.location.Location;

/**
 * Binder listener for new locations.
 */
public interface LocationCallback extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
