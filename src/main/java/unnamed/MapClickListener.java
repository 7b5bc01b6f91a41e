/*
 * A binder listener that receives each map click with its LatLng; each call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Binder listener for clicks on a map, with the clicked position.
 */
public interface MapClickListener extends IInterface {
    void onMapClick(LatLng position) throws RemoteException;
}
