/*
 * Base for Binder client proxies; it holds the remote binder and the interface descriptor.
 * Subclasses build requests with newRequestParcel and send them with transact.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public RemoteProxyBase(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * The request parcel is always recycled here, so callers must not touch it afterwards. The
     * returned reply belongs to the caller, who must recycle it after reading. readException
     * rethrows an exception reported by the remote side, and on any RuntimeException the reply is
     * recycled before the exception is rethrown.
     */
    public final Parcel transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * The interface token is written first, so the receiving side can check the descriptor before
     * it reads any arguments.
     */
    public final Parcel newRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }
}
