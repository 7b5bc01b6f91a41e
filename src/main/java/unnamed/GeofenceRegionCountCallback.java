/*
 * Binder interface with one one-way call, onRegionCount, that carries an int count across
 * processes. Stub is the receiving side: it registers itself under the descriptor string and turns
 * transaction code 1 into an onRegionCount call. asInterface returns the local object when the
 * binder lives in this process. Otherwise it wraps the binder in Proxy, which writes the
 * descriptor and the count into a Parcel and sends it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GeofenceRegionCountCallback extends IInterface {

    public static abstract class Stub extends Binder implements GeofenceRegionCountCallback {
        private static class Proxy implements GeofenceRegionCountCallback {
            public IBinder remote;

            public Proxy(IBinder delegate) {
                this.remote = delegate;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onRegionCount(int regionCount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.ad4screen.sdk.IGetGeofenceRegionCountCallback");
                    _data.writeInt(regionCount);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for the
                    // receiver and no reply parcel is passed.
                    this.remote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.ad4screen.sdk.IGetGeofenceRegionCountCallback");
        }

        public static GeofenceRegionCountCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.ad4screen.sdk.IGetGeofenceRegionCountCallback");
            // A null local interface, or one that does not implement this interface, means the
            // binder is remote, so calls must go through Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof GeofenceRegionCountCallback)) {
                return new Proxy(iBinder);
            }
            return (GeofenceRegionCountCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is IBinder.INTERFACE_TRANSACTION; the stub answers it with its
                // descriptor, and any other unknown code goes to the Binder default.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.ad4screen.sdk.IGetGeofenceRegionCountCallback");
                return true;
            }
            // Checks that the token written by Proxy matches the descriptor before the count is
            // read.
            data.enforceInterface("com.ad4screen.sdk.IGetGeofenceRegionCountCallback");
            onRegionCount(data.readInt());
            return true;
        }
    }

    void onRegionCount(int regionCount) throws RemoteException;
}
