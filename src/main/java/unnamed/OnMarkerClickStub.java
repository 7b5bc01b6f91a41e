/*
 * Server-side binder stub for marker-click callbacks. It decodes incoming transactions and
 * forwards them to the subclass's onMarkerClick.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMarkerClickStub extends BaseInterfaceStub implements MarkerClickListener {
    public OnMarkerClickStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Only transaction code 1 is handled. The incoming binder is wrapped as a marker delegate
        // before the call.
        if (code == 1) {
            boolean consumed = this.onMarkerClick(MarkerDelegateStub.asInterface(in.readStrongBinder()));
            // The no-exception header must be written before the boolean result so the caller
            // reads the reply in order.
            out.writeNoException();
            MapsParcelUtils.writeBoolean(out, consumed);
            return true;
        } else {
            // Returning false tells the dispatcher this code was not handled here.
            return false;
        }
    }
}
