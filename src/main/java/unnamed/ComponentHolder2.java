/*
 * Receives the tag manager service's connection callbacks. On connect it asks the binder for the
 * local interface under DESCRIPTOR; if that is a ContainerLoadCallback, it runs a
 * ConnectionTimeoutTask with it, and otherwise it only logs. On disconnect it runs a
 * ComponentRunnable with the component name. Both fields hold the same launcher.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binding of the tag manager's service.
 */
public final class ComponentHolder2 implements ServiceConnection {
    public static final String DESCRIPTOR = "com.google.android.gms.tagmanager.internal.IContainerLoadCallback";

    public final ComponentLauncher client;
    public final ComponentLauncher launcher;

    public ComponentHolder2(ComponentLauncher launcher) {
        this.client = launcher;
        this.launcher = launcher;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // queryLocalInterface gives null when the binder holds no local object, for instance one
        // from another process; that case and a null binder end in the log branch.
        IInterface service = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        if (service instanceof ContainerLoadCallback) {
            new ConnectionTimeoutTask(this, (ContainerLoadCallback) service).run();
        } else {
            client.log("Got binder with a wrong descriptor");
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        new ComponentRunnable(this, name).run();
    }
}
