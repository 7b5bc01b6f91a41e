/*
 * Gives the maps interface proxies final, named entry points over helpers inherited from
 * BinderProxy. obtainData makes the request parcel, transactAndRead sends and returns the reply,
 * and transactNoReply sends without returning one. The remote binder and interface descriptor go
 * straight to the superclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the hand-written binder proxies of the maps interfaces.
 */
public class ProxyBase extends BinderProxy {
    public ProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /**
     * A request parcel that already holds the interface token.
     */
    public final Parcel obtainData() {
        return obtainParcel();
    }

    /**
     * Sends the call and returns the reply, which the caller recycles.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        return transactForReply(code, data);
    }

    /**
     * Sends the call and only checks the reply for a remote exception.
     */
    public final void transactNoReply(int code, Parcel data) throws RemoteException {
        transact(code, data);
    }
}
