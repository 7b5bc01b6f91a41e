/*
 * Static factory with a private constructor, so it is never instantiated.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The open measurement service a binder stands for.
 */
public final class RemoteOmidFactory {
    private RemoteOmidFactory() {
    }

    public static OmidService create(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder from this process yields its own OmidService; any other gets a proxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.omid.IOmid");
        return local instanceof OmidService ? (OmidService) local : new OmidServiceProxy(binder);
    }
}
