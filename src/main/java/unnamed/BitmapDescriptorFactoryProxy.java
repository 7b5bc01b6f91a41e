/*
 * Client-side binder proxy that asks a remote bitmap descriptor factory, named by its interface
 * descriptor, for descriptors. Each call packs its argument into a parcel and sends a numbered
 * transaction. It then reads a strong binder from the reply, wraps it as an AdSession and recycles
 * the reply before returning.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BitmapDescriptorFactoryProxy extends ProxyBase implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final AdSession fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, bitmap);
        Parcel reply = transactAndRead(6, data);
        AdSession result = AdSession.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final AdSession fromResourceId(int i) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(i);
        Parcel reply = transactAndRead(1, data);
        AdSession result = AdSession.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
