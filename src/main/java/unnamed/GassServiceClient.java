/*
 * A Binder proxy for the IGassService interface. handleRequest writes the request into a parcel,
 * runs transaction code 1, and reads a zzatv from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzatt;
import com.google.android.gms.internal.ads.zzatv;

public final class GassServiceClient extends BinderProxy implements RemoteRequestService {
    public GassServiceClient(IBinder iBinder) {
        // This descriptor is what the remote service expects to find at the head of each
        // transaction.
        super(iBinder, "com.google.android.gms.gass.internal.IGassService");
    }

    @Override
    public final zzatv handleRequest(zzatt request) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, request);
        Parcel reply = transactForReply(1, data);
        zzatv response = ParcelUtils.createParcelable(reply, zzatv.CREATOR);
        // The reply is recycled only after the response has been read from it.
        reply.recycle();
        return response;
    }
}
