/*
 * If the stub still has a request with a callback, passes that callback an Inbox built from the
 * global inbox messages in SdkState; otherwise does nothing.
 */
package unnamed;

import com.ad4screen.sdk.Inbox;

/**
 * Hands the updated inbox to the request's callback.
 */
public class MessagesUpdatedTask implements Runnable {
    public final MessageListenerStub stub;

    public MessagesUpdatedTask(MessageListenerStub stub) {
        this.stub = stub;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (stub.request != null && stub.request.callback != null) {
            stub.request.callback.onResult(new Inbox(SdkState.inbox().messages));
        }
    }
}
