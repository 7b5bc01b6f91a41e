/*
 * Client-side binder proxy for the unconfirmed-click listener interface. onEvent sends the string
 * as transaction 1, and onCompleted sends an empty parcel as transaction 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UnconfirmedClickProxy extends BinderProxy implements RemoteEventCallback {
    public UnconfirmedClickProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
    }

    @Override
    public final void onEvent(String str) throws RemoteException {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        transact(1, parcel);
    }

    @Override
    public final void onCompleted() throws RemoteException {
        transact(2, obtainParcel());
    }
}
