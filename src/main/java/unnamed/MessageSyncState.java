/*
 * messages is never null, because a null argument becomes an empty array. The static message field
 * is one value shared by all instances.
 */
package unnamed;

/**
 * The inbox messages last received from the service; message is the one being shown.
 */
public class MessageSyncState {
    public static com.ad4screen.sdk.t.c message;

    public final com.ad4screen.sdk.t.c[] messages;

    public MessageSyncState(com.ad4screen.sdk.t.c[] messages) {
        this.messages = messages != null ? messages : new com.ad4screen.sdk.t.c[0];
    }
}
