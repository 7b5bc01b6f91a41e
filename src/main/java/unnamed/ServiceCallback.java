/*
 * Binder interface that receives dispatched remote events and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void dispatch(RemoteEvent event) throws RemoteException;
}
