/*
 * Service call that tells the bound service an in-app message was closed, sending the message's id
 * and the closed flag.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.InApp;

public class InAppClosedCall extends ServiceCallTasks.ServiceCall<IA4SService> {
    public final InApp inApp;
    public final boolean closed;

    public InAppClosedCall(A4SConfiguration ownerClient, String tag, InApp inApp, boolean closed) {
        // Only the tag is passed up; the call's payload is inApp and closed.
        super(tag);
        this.inApp = inApp;
        this.closed = closed;
    }

    @Override
    public void notifyInAppClosed(IA4SService service) throws RemoteException {
        service.onInAppClosed(inApp.getId(), closed);
    }
}
