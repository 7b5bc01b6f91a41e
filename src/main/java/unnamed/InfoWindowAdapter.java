/*
 * Both calls may cross processes and so can throw RemoteException; each takes a marker delegate
 * and returns an IObjectWrapper.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface that gives the info window of a marker, or only its contents.
 */
public interface InfoWindowAdapter extends IInterface {
    IObjectWrapper getInfoWindow(MarkerDelegate marker) throws RemoteException;

    IObjectWrapper getInfoContents(MarkerDelegate marker) throws RemoteException;
}
