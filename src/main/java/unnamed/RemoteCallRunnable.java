/*
 * Hands a loaded remote ad to the listener registered under methodName in the host's options. A
 * RemoteException is logged rather than thrown out of run.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunnable implements Runnable {
    public final AdRequestResult request;
    public final AdLoaderHost host;
    public final String methodName;

    public RemoteCallRunnable(AdLoaderHost host, String methodId, AdRequestResult request) {
        this.host = host;
        methodName = methodId;
        this.request = request;
    }

    @Override
    public final void run() {
        try {
            // A listener must already be registered under methodName, because the map lookup
            // result is called without a check.
            this.host.options.listenersByKey.get(methodName).onAdLoaded((RemoteAd) request.remoteAd);
        } catch (RemoteException e) {
            AdLog.logException("#007 Could not call remote method.", e);
        }
    }
}
