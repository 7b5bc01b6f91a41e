/*
 * Binder client proxy. createParcel starts a parcel with the interface descriptor token, and
 * transact sends that parcel and then recycles it, so each parcel is used once.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface
{
    public final IBinder remote;
    public final String descriptor;
    
    public RemoteProxy(final IBinder remote, final String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
    
    public final void transact(final int code, final Parcel parcel) throws RemoteException {
        try {
            // One-way, so no reply parcel is passed and the call does not wait for the remote
            // side.
            this.remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        }
        finally {
            // Recycling in finally returns the parcel to the pool even when transact throws;
            // callers must not touch the parcel afterwards.
            parcel.recycle();
        }
    }
    
    @Override
    public IBinder asBinder() {
        return this.remote;
    }
    
    public final Parcel createParcel() {
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}
