/*
 * Connection callback for the service binder. Once connected, it initialises the service with the
 * owner's init data and hands it the owner's client callback. When auto opt-in is enabled, it can
 * also send and track "YES" opt-ins for data and geolocation.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.OptinType;

public class OptinConnectionCallback extends ServiceCallTasks<IA4SService> {
    public final boolean autoOptin;
    public final A4SConfiguration ownerClient;
    public final com.ad4screen.sdk.w.b optinStatus;
    public final OptinTracker optinTracker;

    public OptinConnectionCallback(A4SConfiguration owner, Context context, boolean autoOptin2, com.ad4screen.sdk.w.b optinStatus2, OptinTracker optinTracker2) {
        super(context);
        this.ownerClient = owner;
        this.autoOptin = autoOptin2;
        this.optinStatus = optinStatus2;
        this.optinTracker = optinTracker2;
    }

    @Override
    public IA4SService toInterface(IBinder binder) {
        return IA4SService.Stub.asInterface(binder);
    }

    @Override
    public void onServiceConnected(IA4SService ia4SService) {
        try {
            Log.debug("A4SImpl|onServiceConnected");
            // Init runs before the client callback is set and before any opt-in is sent.
            ia4SService.init(A4SConfiguration.getInitData(this.ownerClient));
            ia4SService.setClientCallback(A4SConfiguration.getClientCallbackHolder(this.ownerClient).getCallback());
            // Auto opt-in happens only when autoOptin is true and optinStatus.j() returns false.
            // Both opt-ins are sent with source "AUTO" and then tracked.
            if (this.autoOptin && !this.optinStatus.j()) {
                ia4SService.sendOptinData(OptinType.YES, "AUTO");
                ia4SService.sendOptinGeoloc(OptinType.YES, "AUTO");
                this.optinTracker.trackOptinData(OptinType.YES);
                this.optinTracker.trackOptinGeoloc(OptinType.YES);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
