/*
 * Binder base class that registers itself under the descriptor given at construction and routes
 * incoming transactions.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder implements IInterface {
    public static StubDelegate delegate;

    public RemoteServiceStub(String str) {
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean z = false;
        // Codes above the user range go to Binder; user codes must carry this interface's descriptor.
        if (code > 16777215) {
            z = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (z) {
            return true;
        }
        // Reached for user codes after the descriptor check and for system codes Binder declined;
        // enforceInterface throws SecurityException on a descriptor mismatch, so such a call never
        // gets here.
        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Returns false for every code, which reports the transaction as unhandled.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
