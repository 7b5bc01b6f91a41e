/*
 * Service task that reports a click on one button of an inbox message by passing the message and
 * button ids to the IA4SService tracking call.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;

public class InboxButtonClickTask
extends AsyncTasks.ServiceTask<IA4SService> {
    public final String buttonId;
    public final String messageId;

    public InboxButtonClickTask(MessageSyncManager messageSyncManager, String name, String messageId, String buttonId) {
        super(name);
        this.messageId = messageId;
        this.buttonId = buttonId;
    }

    @Override
    public void execute(IA4SService iA4SService) throws RemoteException {
        iA4SService.trackInboxButtonClick(this.messageId, this.buttonId);
    }
}
