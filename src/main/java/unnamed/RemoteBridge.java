/*
 * Binder interface with two calls that each take a target, a name, a version number and an extra
 * wrapped object, and return a wrapped result.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteBridge extends IInterface {

    WrappedObject invoke(WrappedObject target, String name, int version, WrappedObject extra) throws RemoteException;

    WrappedObject invokeWithCallback(WrappedObject target, String name, int version, WrappedObject extra) throws RemoteException;
}
