/*
 * Forwards a request for the cached app instance id to the remote service obtained from the outer
 * UserPropertyService, passing along the stored receiver. When there is no result, the receiver is
 * called with null instead.
 */
package unnamed;

import android.os.RemoteException;

public final class CachedAppInstanceIdCallback extends UserPropertyService.Stub {
    public final UserPropertyService outer;
    public final AppInstanceIdReceiver callback;

    public CachedAppInstanceIdCallback(UserPropertyService outer, AppInstanceIdReceiver callback) {
        outer.super();
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public final void getAppInstanceId() throws RemoteException {
        UserPropertyService.getRemoteService(this.outer).getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void onNoResult() {
        this.callback.onResult(null);
    }
}
