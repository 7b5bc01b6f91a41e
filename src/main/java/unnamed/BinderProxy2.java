/*
 * Sends Binder transactions for one interface: a caller takes a request parcel already stamped
 * with the descriptor, writes its arguments, then passes it to a send method, which recycles that
 * parcel when done, so it must not be reused.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy2 implements IInterface {

    public final IBinder binder;

    public final String descriptor;

    public BinderProxy2(IBinder iBinder, String string) {
        this.binder = iBinder;
        this.descriptor = string;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public final Parcel obtainRequestParcel() {
        Parcel _data = Parcel.obtain();
        // The token goes first so the receiving side can check the descriptor before it reads any
        // arguments.
        _data.writeInterfaceToken(this.descriptor);
        return _data;
    }

    public final void transactAndRead(int code, Parcel _data) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            this.binder.transact(code, _data, _reply, 0);
            // Rethrows any exception the remote side wrote into the reply; the finally block still
            // recycles both parcels.
            _reply.readException();
        } finally {
            _data.recycle();
            _reply.recycle();
        }
    }

    public final void transactOneway(int code, Parcel _data) throws RemoteException {
        try {
            // No reply is waited for, so no reply parcel is passed.
            this.binder.transact(code, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

    public final Parcel transactWithReply(int code, Parcel _data) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            this.binder.transact(code, _data, _reply, 0);
            _reply.readException();
            // The caller owns the returned reply and must recycle it; on a runtime exception it is
            // recycled here before rethrowing.
            return _reply;
        } catch (RuntimeException e) {
            _reply.recycle();
            throw e;
        } finally {
            _data.recycle();
        }
    }
}
