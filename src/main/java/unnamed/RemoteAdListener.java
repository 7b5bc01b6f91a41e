/*
 * Binder interface giving the ad page's id and its close call; both may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder listener of an ad page: its id, and the close event.
 */
public interface RemoteAdListener extends IInterface {
    String getId() throws RemoteException;

    void onClose() throws RemoteException;
}
