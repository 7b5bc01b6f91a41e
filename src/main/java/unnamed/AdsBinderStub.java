/*
 * Codes above LAST_CALL_TRANSACTION, the range Binder keeps for its own system calls, go to
 * Binder. Every other code must carry this stub's descriptor token. enforceInterface checks that
 * token and throws SecurityException on a mismatch before dispatchTransaction gets the call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of an ads interface: a call for this interface's descriptor goes to
 * dispatchTransaction; others go to Binder.
 */
public abstract class AdsBinderStub extends Binder implements IInterface {
    public AdsBinderStub(String descriptor) {
        // Registers this object for the descriptor, so queryLocalInterface in the same process
        // returns it without a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }
}
