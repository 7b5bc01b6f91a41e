/*
 * Binder interface for receiving list updates and errors across processes, in the AIDL pattern.
 * Callers turn an IBinder into this interface with Stub.asInterface, which returns the local
 * object when the binder lives in the same process and a Proxy otherwise. The Proxy writes the
 * descriptor and arguments into a Parcel and sends one-way transactions: code 1 for
 * onListsUpdated, code 2 for onError. The receiving Stub's onTransact checks the descriptor, reads
 * the arguments in the same order and calls the implementation.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ListsStatusCallback extends IInterface {
    void onError(int error, String reason) throws RemoteException;

    void onListsUpdated(List<com.ad4screen.sdk.service.b.j.q.e> lists) throws RemoteException;

    public static abstract class Stub extends Binder implements ListsStatusCallback {

        private static class Proxy implements ListsStatusCallback {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onListsUpdated(List<com.ad4screen.sdk.service.b.j.q.e> list) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.ad4screen.sdk.ListsStatusCallback");
                    parcel.writeTypedList(list);
                    // Flag 1 is FLAG_ONEWAY, so transact returns without waiting and no reply
                    // parcel is passed; finally recycles the parcel even if transact throws.
                    this.remote.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onError(int error, String reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ad4screen.sdk.ListsStatusCallback");
                    // Write order must match the reads in onTransact for code 2: the int first,
                    // then the string.
                    data.writeInt(error);
                    data.writeString(reason);
                    this.remote.transact(2, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface in asInterface find this
            // object for same-process callers.
            attachInterface(this, "com.ad4screen.sdk.ListsStatusCallback");
        }

        public static ListsStatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.ad4screen.sdk.ListsStatusCallback");
            if (iInterface == null || !(iInterface instanceof ListsStatusCallback)) {
                return new Proxy(binder);
            }
            return (ListsStatusCallback) iInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply carries the
                    // descriptor so a caller can ask which interface this binder implements.
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("com.ad4screen.sdk.ListsStatusCallback");
                    return true;
                }
                // enforceInterface throws SecurityException if the token written by the proxy
                // differs from this descriptor.
                data.enforceInterface("com.ad4screen.sdk.ListsStatusCallback");
                onError(data.readInt(), data.readString());
                return true;
            }
            data.enforceInterface("com.ad4screen.sdk.ListsStatusCallback");
            // createTypedArrayList rebuilds each element through its CREATOR, mirroring
            // writeTypedList on the proxy side.
            onListsUpdated(data.createTypedArrayList(com.ad4screen.sdk.service.b.j.q.e.CREATOR));
            return true;
        }
    }
}
