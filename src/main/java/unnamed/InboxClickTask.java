/*
 * A deferred service call that reports a click on one inbox message, by its id, once the service
 * is connected; only the identifier and message id are kept.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class InboxClickTask extends ServiceConnector.ServiceCall<IA4SService> {

    public final String messageId;

    public InboxClickTask(A4SConfiguration a4sConfiguration, String identifier, String messageId) {
        super(identifier);
        this.messageId = messageId;
    }

    @Override
    public void call(IA4SService iA4SService) throws RemoteException {
        // Runs against the bound service, and a RemoteException propagates to the caller.
        iA4SService.trackInboxClick(this.messageId);
    }
}
