/*
 * Decodes incoming binder calls for a remote ad-response listener. Transaction code 1 carries one
 * parcelable, which is read and passed to onResult. Every other code is refused by returning
 * false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaej;

public abstract class AdResponseListenerStub extends AdsBinderStub implements AdResponseListener {
    public AdResponseListenerStub() {
        super("com.google.android.gms.ads.internal.request.IAdResponseListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        onResult(ParcelUtils.createParcelable(parcel, zzaej.CREATOR));
        parcel2.writeNoException();
        return true;
    }
}
