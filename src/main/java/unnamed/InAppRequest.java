/*
 * Pairs the A4SConfiguration client with the callback that receives a Message; both are fixed at
 * creation and not checked for null.
 */
package unnamed;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Message;

/**
 * A request for the in-app message being shown: the client and the callback that gets it.
 */
public class InAppRequest {
    public final A4SConfiguration client;
    public final A4S.SimpleCallback<Message> callback;

    public InAppRequest(A4SConfiguration client, A4S.SimpleCallback<Message> callback) {
        this.client = client;
        this.callback = callback;
    }
}
