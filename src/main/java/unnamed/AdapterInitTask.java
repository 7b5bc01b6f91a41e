/*
 * Runnable that initializes an adapter over a remote call, passing ConfigStore.initialize the
 * initializer's adapter instance wrapped by ObjectWrapper, the config, the listener and the
 * initializer's extras.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzjj;

/**
 * <p>Initializes a mediation adapter and reports a failure back to the initializer.</p>
 */
public final class AdapterInitTask implements Runnable {

    public final AdapterInitializer initializer;
    public final ConfigStore adapter;
    public final zzjj config;
    public final LifecycleCallbacksAdapter listener;

    public AdapterInitTask(AdapterInitializer initializer, ConfigStore adapter, zzjj config, LifecycleCallbacksAdapter listener) {
        this.initializer = initializer;
        this.adapter = adapter;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            adapter.initialize(ObjectWrapper.wrap(AdapterInitializer.getAdapterInstance(initializer)), config, null, listener, AdapterInitializer.getExtras(initializer));
        } catch (RemoteException e) {
            AdLog.logException("Fail to initialize adapter " + initializer.adapterName, e);
            // Only RemoteException is caught here; it is logged and the adapter is marked failed
            // under its own name with code 0.
            initializer.markFailed(initializer.adapterName, 0);
        }
    }

}
