/*
 * Service call that keeps a referrer string from construction and passes it to
 * IA4SService.trackReferrer when invoked. A RemoteException propagates to the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class TrackReferrerTask extends ServiceCallTasks.ServiceCall<IA4SService> {

    public final String referrer;

    public TrackReferrerTask(A4SConfiguration config, String name, String referrer) {
        super(name);
        this.referrer = referrer;
    }

    @Override
    public void invoke(IA4SService a4SService) throws RemoteException {
        a4SService.trackReferrer(referrer);
    }
}
