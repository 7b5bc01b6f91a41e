/*
 * Client side of a binder interface. A caller gets a parcel from obtainData that already holds the
 * interface token, writes its arguments after it, and hands it to transactAndReadException, which
 * consumes it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's side of a binder interface: writes the descriptor and sends transactions.
 */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the call and waits for its reply; a failure on the other side comes back as the
     * exception it threw.
     */
    public void transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a two-way call, so transact blocks until the other side has written the
            // reply.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even when transact throws, so the data parcel must not be
            // used after this call.
            data.recycle();
            reply.recycle();
        }
    }
}
