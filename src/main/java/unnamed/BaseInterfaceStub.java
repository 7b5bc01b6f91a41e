/*
 * Base Binder stub: the constructor registers this object as the local interface for the given
 * descriptor, and onTransact sends system-range codes to Binder's default handling. For other
 * codes it checks the interface token and then passes the call to handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseInterfaceStub extends Binder implements IInterface {
    /**
     * attachInterface lets same-process callers that ask for this descriptor get this object back
     * directly instead of a proxy.
     */
    public BaseInterfaceStub(String str) {
        attachInterface(this, str);
    }

    public boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }
    
    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z;
        // Codes above the last user transaction code go to the system handler.
        if (i > 16777215) {
            z = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // enforceInterface rejects a parcel whose interface token differs from this stub's
            // descriptor, so foreign calls never reach handleTransaction.
            parcel.enforceInterface(getInterfaceDescriptor());
            z = false;
        }
        if (z) {
            return true;
        }
        return handleTransaction(i, parcel, parcel2, i2);
    }

}
