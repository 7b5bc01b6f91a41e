/*
 * Carries a failed call of a PostResultCallback and, when run, hands the callback's tag and the
 * exception to its listener.
 */
package unnamed;

/**
 * Tells the listener, on the client's thread, that its call failed and why.
 */
public class FailureDispatch implements Runnable {
    public final PostResultCallback owner;
    public final Exception reason;

    public FailureDispatch(PostResultCallback owner, Exception reason) {
        this.owner = owner;
        this.reason = reason;
    }

    @Override
    public void run() {
        // With no listener set, the failure is dropped.
        if (owner.listener != null) {
            owner.listener.onFailure(owner.tag, reason);
        }
    }
}
