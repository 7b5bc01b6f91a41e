/*
 * Connects to the remote IA4SService and prepares it as soon as the connection exists. toService
 * turns the raw binder into the typed interface that onServiceConnected receives. That method runs
 * init with the stored configuration's parameters, then registers the client callback. It may also
 * send automatic opt-ins. The constructor only stores its arguments and passes the context to the
 * superclass.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.OptinType;

public class A4SServiceConnection extends ServiceCallTasks<IA4SService> {

    public final A4SConfiguration a4sConfiguration;
    public final boolean autoOptin;
    public final com.ad4screen.sdk.w.b optinSettings;
    public final OptinTracker optinTracker;

    public A4SServiceConnection(A4SConfiguration a4sConfiguration, Context context, boolean autoOptin, com.ad4screen.sdk.w.b optinSettings, OptinTracker optinTracker) {
        super(context);
        this.a4sConfiguration = a4sConfiguration;
        this.autoOptin = autoOptin;
        this.optinSettings = optinSettings;
        this.optinTracker = optinTracker;
    }

    @Override
    public IA4SService toService(IBinder binder) {
        return IA4SService.Stub.asInterface(binder);
    }

    @Override
    public void onServiceConnected(IA4SService remoteService) {
        try {
            Log.debug("A4SImpl|onServiceConnected");
            remoteService.init(A4SConfiguration.getInitParameters(a4sConfiguration));
            remoteService.setClientCallback(A4SConfiguration.getCallbackHolder(a4sConfiguration).getCallback());

            // Auto opt-in runs only when it is enabled and optinSettings.j() returns false. Data
            // and geolocation are each sent as YES with source "AUTO", then recorded on the
            // tracker.
            if (autoOptin && !optinSettings.j()) {
                remoteService.sendOptinData(OptinType.YES, "AUTO");
                remoteService.sendOptinGeoloc(OptinType.YES, "AUTO");

                optinTracker.trackDataOptin(OptinType.YES);
                optinTracker.trackGeolocOptin(OptinType.YES);
            }
        } catch (RemoteException error) {
            // A RemoteException from any call skips the steps after it. It is only printed, not
            // rethrown.
            error.printStackTrace();
        }
    }
}
