/*
 * Declares the remote calls for one map marker over an IInterface binder: id and position access,
 * icon, info window handling, comparison with another delegate, z-index and removal. Every call
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    String getId() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void setIcon(ObjectWrapper wrapper) throws RemoteException;

    ObjectWrapper getInfoWindow() throws RemoteException;

    void setInfoWindow(ObjectWrapper wrapper) throws RemoteException;

    void showInfoWindow() throws RemoteException;

    boolean equalsMarker(MarkerDelegate delegate) throws RemoteException;

    int getZIndex() throws RemoteException;

    void remove() throws RemoteException;
}
