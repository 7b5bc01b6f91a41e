/*
 * Hands a bundle to the bundle listener of the owner's host when run; the listener is looked up at
 * run time, and the bundle is dropped when there is none.
 */
package unnamed;

import android.os.Bundle;

public class DeliverBundleRunnable implements Runnable {
    public final Bundle bundle;
    public final ActionHandler2 owner;

    public DeliverBundleRunnable(ActionHandler2 actionHandler2, Bundle bundle) {
        this.owner = actionHandler2;
        this.bundle = bundle;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (ActionHandler2.getHost(this.owner).getBundleListener() != null) {
            ActionHandler2.getHost(this.owner).getBundleListener().onBundle(this.bundle);
        }
    }
}
