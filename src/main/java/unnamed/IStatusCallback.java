/*
 * Binder callback receiving a success flag and a message; calls may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IStatusCallback extends IInterface {
    void onStatus(boolean success, String message) throws RemoteException;
}
