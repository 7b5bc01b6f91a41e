/*
 * Registers itself as the local IInterface for a descriptor and dispatches incoming Binder
 * transactions. Codes above LAST_CALL_TRANSACTION go to Binder's own handling. User codes, once
 * their interface token is checked, and system codes Binder leaves unhandled reach
 * handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wrapper for Ipc interface.
 */
public class RemoteBinder extends Binder implements IInterface {

    public RemoteBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply,
                                 int flags) throws RemoteException {
        boolean handled = false;
        // codes above the user range are system transactions handled by Binder itself
        if (code > LAST_CALL_TRANSACTION) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from this
            // descriptor, so such calls never reach handleTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (handled) {
            return true;
        }
        return handleTransaction(code, data, reply, flags);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

}
