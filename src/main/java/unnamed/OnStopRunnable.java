/*
 * Reports the cancel to the request's callback as an error with code 0 and a fixed message;
 * without a callback nothing happens.
 */
package unnamed;

/**
 * After the service cancelled the inbox request: tells the request's callback.
 */
public class OnStopRunnable implements Runnable {
    public final RemoteEventCallback2 owner;

    public OnStopRunnable(RemoteEventCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.host.callback.callback != null) {
            owner.host.callback.callback.onError(0, "Inbox request cancelled");
        }
    }
}
