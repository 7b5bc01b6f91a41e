/*
 * Client-side binder proxy for a remote ad request service. It writes a request object and a
 * listener binder into a parcel and sends them as one transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaef;

public final class AdRequestServiceProxy extends BinderProxy implements AdRequestService {
    public AdRequestServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.request.IAdRequestService");
    }

    @Override
    public final void sendAdRequest(zzaef request, AdResponseListener listener) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writePrimitiveParcelable(parcel, request);
        ParcelUtils.writeStrongBinder(parcel, listener);
        // Code 2 and the write order (request, then listener) must match what the remote side
        // reads for this call.
        this.transact(2, parcel);
    }
}
