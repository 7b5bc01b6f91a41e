/*
 * Client-side binder proxy for a remote HTTP assets cache service. openAsset writes the request
 * into a parcel, sends transaction code 1 and reads a file descriptor back from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzsg;

public final class HttpAssetsCacheProxy extends BinderProxy implements HttpAssetsCacheService {
   public HttpAssetsCacheProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
   }

   @Override
   public final ParcelFileDescriptor openAsset(zzsg request) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtils.writeParcelable(data, request);
      // A RemoteException from the transaction passes up to the caller, as openAsset declares.
      Parcel reply = this.transactForReply(1, data);
      ParcelFileDescriptor descriptor = ParcelUtils.readParcelable(reply, ParcelFileDescriptor.CREATOR);
      // The reply parcel is recycled only after the descriptor has been read from it.
      reply.recycle();
      return descriptor;
   }
}
