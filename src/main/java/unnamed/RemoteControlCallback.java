/*
 * Binder callback interface (it extends IInterface) in which every method declares
 * RemoteException, because calls may cross processes. Implementations receive the notifications
 * named by its methods, some with string, integer, session or result arguments.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteControlCallback extends IInterface {
    void onConnected() throws RemoteException;

    void onDataReady(AdSession wrapper, String str) throws RemoteException;

    void onDisconnected() throws RemoteException;

    void onError(int i) throws RemoteException;

    void onFinished() throws RemoteException;

    void onInitialized() throws RemoteException;

    void onKeyEvent() throws RemoteException;

    void onLoaded() throws RemoteException;

    void onPair(String str, String str2) throws RemoteException;

    void onResult(RemoteResult result) throws RemoteException;

    void ping() throws RemoteException;

    void pingWithId(String str) throws RemoteException;
}
