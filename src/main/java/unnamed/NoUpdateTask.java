/*
 * Answers a pending inbox request with the inbox already held in SdkState, wrapped in a new Inbox,
 * without fetching anything.
 */
package unnamed;

import com.ad4screen.sdk.Inbox;

/**
 * Tells the request's callback that the inbox is unchanged: it gets the inbox as it is.
 */
public class NoUpdateTask implements Runnable {
    public final MessageListenerStub stub;

    public NoUpdateTask(MessageListenerStub stub) {
        this.stub = stub;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // Skips quietly when the stub has no request or the request has no callback, so nobody is
        // told.
        if (stub.request != null && stub.request.callback != null) {
            stub.request.callback.onResult(new Inbox(SdkState.inbox().messages));
        }
    }
}
