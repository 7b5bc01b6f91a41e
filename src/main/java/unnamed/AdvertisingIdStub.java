/*
 * Binder stub base for the IAdvertisingIdService descriptor; asInterface turns any IBinder into an
 * AdvertisingIdService.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderStub implements AdvertisingIdService {
    public AdvertisingIdStub() {
        super("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    /**
     * Returns null for a null binder, or the local object when the binder is in this process and
     * implements AdvertisingIdService. Otherwise it returns a proxy wrapping the remote binder.
     */
    public static AdvertisingIdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) queryLocalInterface;
        }
        return new AdvertisingIdServiceProxy(iBinder);
    }
}
