package unnamed;

import android.os.IBinder;

/**
 * Binds the binder to the fused location provider callback descriptor.
 */
public final class FusedLocationCallbackStub2 extends ServiceProxy implements RemoteCallback
{
    public FusedLocationCallbackStub2(final IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
