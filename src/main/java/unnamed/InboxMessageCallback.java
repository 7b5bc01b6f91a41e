/*
 * Turns an inbox fetch result into a single-message callback. On success it copies the fetched
 * message array into the held Inbox, then passes on the entry at the stored index along with that
 * index; errors pass straight through.
 */
package unnamed;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Inbox;

public class InboxMessageCallback implements A4S.Callback<Inbox> {

    public final Inbox inbox;

    public final A4S.MessageCallback callback;

    public final int index;

    public InboxMessageCallback(Inbox inbox, A4S.MessageCallback callback, int index) {
        this.inbox = inbox;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onResult(Inbox inbox) {
        this.inbox.a = inbox.a;
        // An index outside the fetched array throws ArrayIndexOutOfBoundsException here and never
        // reaches onError.
        this.callback.onResult(this.inbox.a[index], index);
    }

    @Override
    public void onError(int error, String message) {
        this.callback.onError(error, message);
    }
}
