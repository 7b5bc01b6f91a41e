/*
 * Wraps a remote IBinder and its interface descriptor so callers can build request parcels and
 * send them in three ways: a two-way call that checks the reply for a remote exception and
 * discards it, a one-way call with no reply, and a two-way call that hands the reply back. A
 * caller gets a parcel from obtainParcel, which already carries the interface token, fills it,
 * then passes it to one of the transact methods, each of which recycles the request parcel in its
 * finally block.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder binderinstance, String descripto) {
        remote = binderinstance;
        descriptor = descripto;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void transact(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, parcel, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, so remote
            // failures surface to the caller here.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    // Sends the given transaction code as a one-way call.
    public final void transactOneway(int code, Parcel parcel) throws RemoteException {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The caller owns the returned reply and must recycle it; on a RuntimeException the reply is
     * recycled before rethrowing.
     */
    public final Parcel transactForReply(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
    
}
