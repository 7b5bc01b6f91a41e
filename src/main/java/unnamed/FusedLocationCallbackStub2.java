/*
 * Sends a location result over a binder to a remote fused location provider callback, as a one-way
 * transaction with code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzad;

public final class FusedLocationCallbackStub2 extends BinderProxy implements RemoteCallback
{
    public FusedLocationCallbackStub2(final IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final void deliver(final zzad result) throws RemoteException {
        final Parcel data = obtainParcel();
        // The leading 1 marks a non-null parcelable ahead of its written body.
        data.writeInt(1);
        result.writeToParcel(data, 0);
        transactOneway(1, data);
    }
}
