/*
 * Binder base that registers itself under a descriptor and returns itself as its binder. Codes
 * above the user transaction range go to Binder's own handling. Other codes must carry the
 * matching interface token before they reach handleTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Subclasses supply the per-code dispatch; the base version only throws.
     */
    public boolean handleTransaction(int what, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public boolean onTransact(int what, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // codes above the user range go to the system handling in Binder
        if(what > 16777215) {
           handled = super.onTransact(what, data, reply, flags);
        } else {
           // Throws SecurityException if the caller's interface token does not match this
           // descriptor.
           data.enforceInterface(this.getInterfaceDescriptor());
           handled = false;
        }

        // A system code that Binder did not handle also falls through to handleTransaction.
        return handled?true:this.handleTransaction(what, data, reply, flags);
    }
}
