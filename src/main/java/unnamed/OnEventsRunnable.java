/*
 * run reads the message records held by A4SConfiguration's sync state, loads them into SdkState,
 * then wraps SdkState's inbox messages in an Inbox for the request's callback.
 */
package unnamed;

import com.ad4screen.sdk.Inbox;
import com.ad4screen.sdk.Message;

/**
 * After the service sent the inbox messages: loads them as the client's inbox and hands the
 * inbox to the request's callback.
 */
public class OnEventsRunnable implements Runnable {
    public final RemoteEventCallback2 owner;

    public OnEventsRunnable(RemoteEventCallback2 owner) {
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        com.ad4screen.sdk.t.c[] records = A4SConfiguration.getMessageSyncState().messages;
        SdkState.load(records);
        Message[] messages = SdkState.inbox().messages;
        // Without a callback on the request, the records are still loaded but nobody is told.
        if (owner.host.callback.callback != null) {
            owner.host.callback.callback.onResult(new Inbox(messages));
        }
    }
}
