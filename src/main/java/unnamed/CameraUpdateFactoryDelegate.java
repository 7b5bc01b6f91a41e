/*
 * A remote interface whose methods each return a binder object that describes one camera change: a
 * zoom level, a full camera position, a point with a zoom, or bounds with padding. Any of these
 * calls can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Binder interface that makes camera updates.
 */
public interface CameraUpdateFactoryDelegate extends IInterface {
    IInterface zoom(float zoom) throws RemoteException;

    IInterface newCameraPosition(CameraPosition position) throws RemoteException;

    IInterface newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    IInterface newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;
}
