/*
 * Binder stub for the named callback interface that handles only transaction code 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzad;

public abstract class FusedLocationCallbackStub extends InterfaceStub implements RemoteCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Any other code returns false, which marks the transaction as not handled here.
        if (code != 1) {
            return false;
        }
        // Reads one parcelable using zzad.CREATOR and passes it to the subclass's deliver.
        deliver(ParcelReader.createParcelable(parcel, zzad.CREATOR));
        return true;
    }
}
