/*
 * An immutable pair of the push source value and an arrival timestamp, both fixed at construction.
 */
package unnamed;

/**
 * Where a push message came from (the push service) and when it arrived.
 */
public class PushMessageContext {
    public final com.ad4screen.sdk.service.modules.push.j.a source;
    public final long receivedAt;

    public PushMessageContext(com.ad4screen.sdk.service.modules.push.j.a source, long receivedAt) {
        this.source = source;
        this.receivedAt = receivedAt;
    }
}
