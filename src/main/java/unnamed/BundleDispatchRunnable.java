/*
 * Delays the hand-off until run executes, so it happens on whatever thread or queue runs this
 * runnable.
 */
package unnamed;

import android.os.Bundle;

/**
 * Hands the bundle to the handler's session.
 */
public class BundleDispatchRunnable implements Runnable {

    public final ActionHandler2 handler;
    public final Bundle bundle;

    public BundleDispatchRunnable(ActionHandler2 handler, Bundle bundle) {
        this.handler = handler;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // The session is looked up when run executes, not when the runnable is built.
        ActionHandler2.getHandler(handler).getSession().handle(bundle);
    }
}
