package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback interface that delivers string events and then a completion signal; each call
 * may throw RemoteException.
 */
public interface RemoteEventCallback extends IInterface {
    void onEvent(String str) throws RemoteException;

    void onCompleted() throws RemoteException;
}
