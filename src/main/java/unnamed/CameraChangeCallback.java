/*
 * Binder interface whose single callback delivers a CameraPosition and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeCallback extends IInterface {
    void onCameraChange(CameraPosition position) throws RemoteException;
}
