/*
 * Wraps a remote binder and hands it to BinderProxy together with the fixed interface descriptor
 * of the install referrer service.
 */
package unnamed;

import android.os.IBinder;

/**
 * Talks to an install referrer service in another process through its binder.
 */
public class InstallReferrerServiceProxy extends BinderProxy implements InstallReferrerService {

    public InstallReferrerServiceProxy(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
