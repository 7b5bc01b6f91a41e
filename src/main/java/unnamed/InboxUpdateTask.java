/*
 * Service call that aligns the shared message sync state with an Inbox and pushes it to the A4S
 * service. execute compares stored messages with inbox entries by index, copies any changed flags,
 * and then sends the whole array with an UpdateCallback bound to this task.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.IA4SService;
import com.ad4screen.sdk.Inbox;

public class InboxUpdateTask extends ServiceCallTasks.ServiceCall<IA4SService> {

    public final Inbox inbox;

    public InboxUpdateTask(A4SConfiguration configuration, String str, Inbox inbox) {
        super(str);
        this.inbox = inbox;
    }

    @Override
    public void execute(IA4SService service) throws RemoteException {
        MessageSyncState deletedMessageSynchronization = A4SConfiguration.getMessageSyncState();
        for (int i = 0; i < deletedMessageSynchronization.messages.length; i++) {
            // A mismatch in displayed, read or archived state overwrites all three and sets p.
            // inbox.a needs at least as many entries as messages.
            if (!(this.inbox.a[i].isDisplayed() == deletedMessageSynchronization.messages[i].n && this.inbox.a[i].isRead() == deletedMessageSynchronization.messages[i].l && this.inbox.a[i].isArchived() == deletedMessageSynchronization.messages[i].m)) {
                deletedMessageSynchronization.messages[i].n = this.inbox.a[i].isDisplayed();
                deletedMessageSynchronization.messages[i].l = this.inbox.a[i].isRead();
                deletedMessageSynchronization.messages[i].m = this.inbox.a[i].isArchived();
                deletedMessageSynchronization.messages[i].p = true;
            }
        }
        service.updateMessages(deletedMessageSynchronization.messages, new UpdateCallback(this));
    }
}
