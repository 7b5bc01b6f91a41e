/*
 * When run, reports success for the PostResultCallback's tag to its listener, and does nothing
 * when no listener is set.
 */
package unnamed;

/**
 * Tells the listener, on the client's thread, that its call succeeded.
 */
public class SuccessDispatch implements Runnable {
    public final PostResultCallback owner;

    public SuccessDispatch(PostResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listener != null) {
            owner.listener.onSuccess(owner.tag);
        }
    }
}
