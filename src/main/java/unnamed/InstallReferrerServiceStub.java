/*
 * Base for a binder-backed install referrer service. asInterface returns null for a null binder,
 * and the local object when the binder is in this process and implements InstallReferrerService.
 * Otherwise it returns an InstallReferrerServiceProxy that forwards calls through the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InstallReferrerServiceStub extends BinderStub implements InstallReferrerService
{
    
    public static InstallReferrerService asInterface(IBinder binder)
    {
        if (binder == null) {
            return null;
        }
        // The descriptor must match the one the service registered, or the local lookup yields
        // nothing and a proxy is built.
        IInterface localAny = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        if (localAny instanceof InstallReferrerService) {
            return (InstallReferrerService) localAny;
        }
        return new InstallReferrerServiceProxy(binder);
    }
    
    protected InstallReferrerServiceStub()
    {
        super(null);
    }
    
}
