/*
 * Service call that sends the task's opt-in type to the bound service with source SDK. When
 * optinType.a(OptinType.NO) is true and the tracker still reports YES, it sets the tracker to NO,
 * sends the opt-in for geolocation and removes geolocation-based modules.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.OptinType;

public class OptinSyncTask extends ServiceCallTasks.ServiceCall<IA4SService>{
    final public OptinTracker settings;
    final public OptinType optinType;

    public OptinSyncTask(A4SConfiguration settings, String CallTaskId, OptinType optinType, OptinTracker optinTracker) {
        super(CallTaskId);
        this.optinType=optinType;
        this.settings=optinTracker;
    }

    @Override
    public void call(IA4SService service) throws RemoteException {
        service.sendOptinData(optinType, "SDK");
        if (optinType.a(OptinType.NO)){
            if (settings.getOptinValue().equals(OptinType.YES.toString())){
                settings.setOptinType(OptinType.NO);
                service.sendOptinGeoloc(optinType,"SDK");
                service.deleteGeolocationBasedModules();
            }
        }

    }
}
