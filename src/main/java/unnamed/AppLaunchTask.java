/*
 * Runnable that sends one app launch through the service's current connection record. It then
 * optionally resets the local store, sends the data for the same app and marks the service as
 * used.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzm;

public final class AppLaunchTask implements Runnable {
    public final zzm appData;
    public final boolean resetSession;
    public final ParentManager service;

    public AppLaunchTask(ParentManager service, zzm zzm, boolean z) {
        this.service = service;
        this.appData = zzm;
        this.resetSession = z;
    }

    @Override
    public final void run() {
        ConnectionRecord connectionRecord = ParentManager.getServiceInterface(this.service);
        // With no connection the launch is dropped, not queued, and only an error is logged.
        if (connectionRecord == null) {
            this.service.getMonitor().error().log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            connectionRecord.sendAppLaunch(this.appData);
            if (this.resetSession) {
                this.service.getLocalStore().resetData();
            }
            this.service.sendData(connectionRecord, null, this.appData);
            ParentManager.onServiceUsed(this.service);
        } catch (RemoteException e) {
            // A RemoteException from any step skips the remaining ones, including onServiceUsed.
            this.service.getMonitor().error().log("Failed to send app launch to the service", e);
        }
    }
}
