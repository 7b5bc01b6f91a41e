/*
 * Binder proxy: passes the remote binder and the interface descriptor to BinderProxy and adds no
 * methods of its own.
 */
package unnamed;

import android.os.IBinder;

/**
 * Proxy for a device orientation listener in another process.
 */
public final class DeviceOrientationListenerProxy extends BinderProxy implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
