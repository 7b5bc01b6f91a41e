/*
 * Service call that passes the stored push-enabled flag to IA4SService.setPushEnabled when
 * performed on a bound service.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class SetPushEnabledTask extends ServiceCallTasks.ServiceCall<IA4SService> {
    public final boolean pushEnabled;

    public SetPushEnabledTask(A4SConfiguration configuration, String callbackId, boolean pushEnabled) {
        super(callbackId);
        this.pushEnabled = pushEnabled;
    }

    @Override
    public void perform(IA4SService service) throws RemoteException {
        service.setPushEnabled(this.pushEnabled);
    }
}
