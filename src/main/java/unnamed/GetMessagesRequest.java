/*
 * Service call that asks the remote service for the inbox message list. execute hands the service
 * a RemoteEventCallback2 built around this request, whose callback field holds the InboxCallback
 * given at construction.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class GetMessagesRequest extends ServiceConnector.ServiceCall<IA4SService> {

    public final InboxCallback callback;

    public GetMessagesRequest(final InboxCallback callback, final String projectId) {
        super(projectId);

        this.callback = callback;
    }

    @Override
    public void execute(final IA4SService service) throws RemoteException {
        service.getMessagesList(new RemoteEventCallback2(this));
    }
}
