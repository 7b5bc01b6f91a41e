/*
 * Once a string result arrives, ignores its value and posts a getInbox GetMessagesRequest, owned
 * by this callback, to the service's dispatcher. Errors are ignored.
 */
package unnamed;

import com.ad4screen.sdk.A4S;

public class InboxCallback implements A4S.Callback<String> {

    public final A4SConfiguration service;
    public final A4S.Callback callback;

    public InboxCallback(A4SConfiguration service, A4S.Callback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onResult(String s) {
        GetMessagesRequest getMessagesRequest = new GetMessagesRequest(this, "getInbox");
        A4SConfiguration.getDispatcher(service).post(getMessagesRequest);
    }

    @Override
    public void onError(int i, String s) {

    }
}
