/*
 * Base Binder that registers itself under the given descriptor and routes incoming transactions to
 * handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean isHandled;
        // Codes above 0xFFFFFF go to Binder's own handling first. Lower codes must carry the
        // matching interface token, otherwise enforceInterface throws SecurityException, before
        // they reach handleTransaction.
        if (code > 16777215) {
            isHandled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            isHandled = false;
        }
        if (isHandled) {
            return true;
        }
        return handleTransaction(code, data, reply, flags);
    }

    // subclasses handle their own transaction codes
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
