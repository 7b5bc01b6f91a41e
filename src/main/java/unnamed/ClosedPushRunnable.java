/*
 * Runs later to hand the stored push Bundle to the closedPush method of the push handler reached
 * through the ActionHandler2 delegate.
 */
package unnamed;

import android.os.Bundle;

public class ClosedPushRunnable
implements Runnable {
    public final Bundle bundle;
    public final ActionHandler2 service;

    public ClosedPushRunnable(ActionHandler2 actionHandler2, Bundle bundle) {
        this.service = actionHandler2;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        ActionHandler2.getDelegate(this.service).getPushHandler().closedPush(this.bundle);
    }
}
