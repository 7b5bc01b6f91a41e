/*
 * Client-side binder proxy that asks a remote overlay creator to build an ad overlay and hands
 * back the binder it returns. The call writes the session as an interface binder into a request
 * parcel and sends it. It then reads a single strong binder from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdOverlayCreatorProxy extends BinderProxy implements AdOverlayCreator {
  public AdOverlayCreatorProxy(IBinder impl) {
    // The second argument is the interface descriptor the remote side uses to identify this
    // interface.
    super(impl, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
  }

  @Override
  public final IBinder createAdOverlay(AdSession adSession) throws RemoteException {
    Parcel parcel = this.obtainParcel();
    ParcelUtils.writeInterface(parcel, adSession);
    // Transaction code 1 is the only call this proxy makes. The parcel variable is reassigned here
    // from the request to the reply.
    parcel = this.transactForReply(1, parcel);
    IBinder binder = parcel.readStrongBinder();
    // The reply parcel is recycled only after the binder has been read out of it.
    parcel.recycle();

    return binder;
  }
}
