/*
 * Binder callback invoked with the MarkerDelegate of each clicked marker.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener for clicks on map markers; returns whether it consumed the click.
 */
public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(MarkerDelegate marker) throws RemoteException;
}
