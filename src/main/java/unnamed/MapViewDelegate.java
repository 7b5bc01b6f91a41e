/*
 * Mirrors the lifecycle of the hosting view across the binder. The holder forwards each lifecycle
 * call in turn, saves state through onSaveInstanceState, takes the view from getView and asks for
 * the map with getMapAsync.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of a map view: it follows the lifecycle of the view that holds it.
 */
public interface MapViewDelegate extends IInterface {
    void onCreate(Bundle savedState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    AdSession getView() throws RemoteException;

    void getMapAsync(MapReadyCallback callback) throws RemoteException;
}
