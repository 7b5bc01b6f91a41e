/*
 * Client-side binder proxy that marshals initialize calls to a mediation adapter in another
 * process, tagged with the given interface descriptor.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzjj;

/**
 * Binder proxy of a mediation adapter of another process.
 */
public final class MediationAdapterProxy extends BinderProxy implements ConfigStore {
    public MediationAdapterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    @Override
    public final void initialize(AdSession adapterInstance, zzjj request, String userId,
            LifecycleCallbacksAdapter listener, Bundle extras) throws RemoteException {
        // The write order (adapter, request, user id, listener, extras) must match the order the
        // remote side reads them. Transaction code 1 is what this proxy sends for initialize.
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, adapterInstance);
        ParcelUtils.writeParcelable(data, request);
        data.writeString(userId);
        ParcelUtils.writeStrongInterface(data, listener);
        ParcelUtils.writeParcelable(data, extras);
        transact(1, data);
    }
}
