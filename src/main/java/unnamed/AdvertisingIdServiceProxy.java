/*
 * Wraps a remote IBinder and gives BinderProxy the fixed interface descriptor, which both sides of
 * the call must use.
 */
package unnamed;

import android.os.IBinder;

/**
 * Proxy for an advertising id service in another process.
 */
public final class AdvertisingIdServiceProxy extends BinderProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
