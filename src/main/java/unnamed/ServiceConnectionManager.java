/*
 * Receives binder callbacks for the measurement service. A connection whose binder yields a
 * ConnectionRecord for DESCRIPTOR is handed to ServiceConnectedTask; anything else ends the
 * connecting state and logs an error. A disconnect logs and runs ClearCacheTask. Both tasks run
 * synchronously on the callback thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binding to the measurement service: when it connects, the client gets the service; when it
 * goes away, the client forgets it.
 */
public final class ServiceConnectionManager implements ServiceConnection {
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    public final ParentManager client;
    public final ParentManager manager;
    /**
     * Volatile, so a write from one thread is seen by reads on others without locking.
     */
    public volatile boolean connecting;

    public ServiceConnectionManager(ParentManager manager) {
        // Both fields refer to the same manager object.
        this.client = manager;
        this.manager = manager;
    }

    public static void setConnecting(ServiceConnectionManager manager, boolean connecting) {
        manager.connecting = connecting;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder is treated like a wrong one: the lookup is skipped, and the instanceof
        // test fails on null.
        IInterface service = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        if (service instanceof ConnectionRecord) {
            new ServiceConnectedTask(this, (ConnectionRecord) service).run();
        } else {
            setConnecting(this, false);
            client.getLogger().error().log("Got binder with a wrong descriptor", name);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.getLogger().verbose().log("Service disconnected", name);
        new ClearCacheTask(this).run();
    }
}
