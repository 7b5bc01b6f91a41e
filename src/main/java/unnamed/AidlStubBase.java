/*
 * handleTransaction accepts only code 1. It reads the two strings into onCallback in the order the
 * caller wrote them. It writes a no-exception header only when a reply parcel exists. Any other
 * code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of a callback that another process calls with two strings (transaction 1).
 */
public abstract class AidlStubBase extends BinderStub {
    public static final String DESCRIPTOR = "unnamed.AidlStubBase";

    public AidlStubBase() {
        super(DESCRIPTOR);
    }

    public abstract void onCallback(String first, String second) throws RemoteException;

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onCallback(data.readString(), data.readString());
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
