/*
 * On an update answer, the updating flag is cleared first. Then every raw inbox entry whose a
 * field equals an updated entry's is swapped, and the Message at the same index of the shown inbox
 * is rebuilt.
 */
package unnamed;

/**
 * The service's answer to an update of the inbox messages: the messages it changed are loaded in
 * the client's inbox.
 */
public class UpdateCallback extends MessagesCallback.Stub {
    public final InboxUpdateTask task;

    public UpdateCallback(InboxUpdateTask task) {
        this.task = task;
    }

    @Override
    public void onMessagesUpdated(com.ad4screen.sdk.t.c[] messages) {
        SdkState.setUpdating(false);
        com.ad4screen.sdk.t.c[] raw = SdkState.rawInbox().contents;
        for (com.ad4screen.sdk.t.c message : messages) {
            for (int i = 0; i < raw.length; i++) {
                // A null a never matches, and every match is replaced, so the raw and shown arrays
                // must share indexes.
                if (raw[i].a != null && raw[i].a.equals(message.a)) {
                    raw[i] = message;
                    SdkState.inbox().messages[i] = new com.ad4screen.sdk.Message(message);
                }
            }
        }
    }

    @Override
    public void onNoUpdate() {
        SdkState.setUpdating(false);
    }
}
