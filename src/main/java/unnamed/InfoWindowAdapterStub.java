/*
 * Binder stub for the maps info window adapter. It decodes a marker from the incoming parcel, asks
 * the subclass for either the window or the contents, and writes the result back.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowAdapterStub extends BaseInterfaceStub implements InfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        IObjectWrapper d;
        // Code 1 calls getInfoWindow and code 2 calls getInfoContents. Each reads a marker binder
        // from the parcel.
        if (i != 1) {
            if (i != 2) {
                // Returning false for any other code lets the binder report the transaction as
                // unhandled.
                return false;
            }
            d = getInfoContents(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
        } else {
            d = getInfoWindow(MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
        }
        // The no-exception header must precede the result in the reply parcel.
        parcel2.writeNoException();
        ParcelUtils.writeStrongInterface(parcel2, d);
        return true;
    }
}
