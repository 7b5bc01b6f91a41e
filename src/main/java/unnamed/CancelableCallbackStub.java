/*
 * Binder stub for the maps cancelable-callback interface. Code 1 calls onFinish and code 2 calls
 * onCancel; both then write a no-exception reply and return true. Any other code returns false, so
 * it is left unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CancelableCallbackStub extends BaseInterfaceStub implements MapCancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            onFinish();
        } else {
            if (code != 2) {
                return false;
            }
            onCancel();
        }
        reply.writeNoException();
        return true;
    }
}
