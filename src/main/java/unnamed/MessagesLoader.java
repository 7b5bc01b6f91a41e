/*
 * Pairs a client configuration with the A4S callback that receives the result; createStub links a
 * new binder stub back to this request.
 */
package unnamed;

import com.ad4screen.sdk.A4S;

/**
 * A request of the client for updated inbox messages: its client and the callback that gets them.
 */
public class MessagesLoader {
    public final A4SConfiguration context;
    public final A4S.Callback callback;

    public MessagesLoader(A4SConfiguration context, A4S.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The binder callback the service answers on. */
    public MessageListenerStub createStub() {
        MessageListenerStub stub = new MessageListenerStub(this);
        // Set after construction so the stub's request field points to this loader, whatever the
        // constructor does with it.
        stub.request = this;
        return stub;
    }
}
