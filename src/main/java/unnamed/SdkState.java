/*
 * Keeps process-wide state in static fields: two holders whose arrays load replaces, and an
 * updating flag. load, setUpdating and isUpdating synchronize on the class, while rawInbox() and
 * inbox() return the same holder objects on every call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.ad4screen.sdk.Message;

/**
 * The client's inbox as last loaded (the raw records and the messages shown for them) and
 * whether an update is running.
 */
public final class SdkState {

    /** The raw records of the inbox. */
    public static final class RawInbox {
        public com.ad4screen.sdk.t.c[] contents = new com.ad4screen.sdk.t.c[0];
    }

    /** The messages of the inbox, one for each raw record. */
    public static final class InboxMessages {
        public Message[] messages = new Message[0];
    }

    private static final RawInbox rawInbox = new RawInbox();
    private static final InboxMessages inbox = new InboxMessages();
    private static boolean updating;

    private SdkState() {
    }

    public static RawInbox rawInbox() {
        return rawInbox;
    }

    public static InboxMessages inbox() {
        return inbox;
    }

    /** Takes the records as the inbox. */
    public static synchronized void load(com.ad4screen.sdk.t.c[] records) {
        // The caller's array is cloned, so changing it later does not change contents. A null
        // array throws NullPointerException, and an empty one empties both holders.
        rawInbox.contents = records.clone();
        Message[] messages = new Message[records.length];
        for (int i = 0; i < records.length; i++) {
            // messages[i] is built from records[i], so the two arrays keep the same order and
            // length.
            messages[i] = new Message(records[i]);
        }
        inbox.messages = messages;
    }

    public static synchronized void setUpdating(boolean value) {
        updating = value;
    }

    public static synchronized boolean isUpdating() {
        return updating;
    }

    public static Handler handlerFor(A4SConfiguration client) {
        // Without a client, each call makes a new Handler on the main looper.
        return client != null ? A4SConfiguration.getHandler(client) : new Handler(Looper.getMainLooper());
    }
}
