/*
 * The one call passes an adapter, a request, a user id, a listener and extras, and throws
 * RemoteException when the binder call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzjj;

/**
 * Binder interface of a mediation adapter: initialize sets it up for a request.
 */
public interface ConfigStore extends IInterface {
    void initialize(AdSession adapterInstance, zzjj request, String userId, LifecycleCallbacksAdapter listener,
            Bundle extras) throws RemoteException;
}
