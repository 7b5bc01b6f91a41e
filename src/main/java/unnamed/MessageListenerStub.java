/*
 * Takes message updates from the service binder, merges them into the shared SDK inbox, and then
 * posts a follow-up task to the handler for the loader's context.
 */
package unnamed;

import android.os.RemoteException;

import com.ad4screen.sdk.Message;

public class MessageListenerStub extends MessagesCallback.Stub {

    public final MessagesLoader service;

    public MessageListenerStub(MessagesLoader service) {
        this.service = service;
    }

    @Override
    public void onMessagesUpdated(final com.ad4screen.sdk.t.c[] messages) throws RemoteException {
        // Both callbacks clear the updating flag before doing anything else.
        SdkState.setUpdating(false);

        for (com.ad4screen.sdk.t.c message : messages) {
            // An incoming message replaces every inbox slot whose a field matches it, in the raw
            // contents and in the Message array at the same index; a message with no match is
            // dropped.
            for (int i = 0; i < SdkState.rawInbox().contents.length; i++) {
                if (SdkState.rawInbox().contents[i].a.equals(message.a)) {
                    SdkState.rawInbox().contents[i] = message;
                    SdkState.inbox().messages[i] = new Message(message);
                }
            }
        }

        SdkState.handlerFor(service.context).post(new MessagesUpdatedTask(this));
    }

    @Override
    public void onNoUpdate() throws RemoteException {
        SdkState.setUpdating(false);
        SdkState.handlerFor(this.service.context).post(new NoUpdateTask(this));
    }

}
