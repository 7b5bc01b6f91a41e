/*
 * Holds the adapter a call came from and its two string arguments, all final after construction.
 */
package unnamed;

/**
 * A callback that arrived over the binder and waits in its registry's queue.
 */
public final class PendingCall {
    public final CallbackAdapter source;
    public final String first;
    public final String second;

    public PendingCall(CallbackAdapter source, String first, String second) {
        this.source = source;
        this.first = first;
        this.second = second;
    }
}
