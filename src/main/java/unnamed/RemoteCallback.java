/*
 * Binder interface with one call that delivers a result and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzad;

public interface RemoteCallback extends IInterface {

    void deliver(zzad result) throws RemoteException;
}
