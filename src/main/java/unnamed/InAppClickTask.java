/*
 * Service call that reports a click on an in-app message to IA4SService, passing the message id,
 * the source tag and the message's click zone.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.InApp;

public class InAppClickTask extends ServiceCallTasks.ServiceCall<IA4SService> {
    public final InApp inApp;
    public final String sourceTag;

    /**
     * The configuration argument is not stored; only callbackId reaches the superclass.
     */
    public InAppClickTask(A4SConfiguration configuration, String callbackId, InApp inApp, String sourceTag) {
        super(callbackId);
        this.inApp = inApp;
        this.sourceTag = sourceTag;
    }

    @Override
    public void perform(IA4SService service) throws RemoteException {
        service.onInAppClicked(this.inApp.getId(), this.sourceTag, this.inApp.getClickZone());
    }
}
