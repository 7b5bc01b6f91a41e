package unnamed;

import android.os.Bundle;

/**
 * Passes a {@link Bundle} to the owner's listener, if one is set.
 */
public class BundleDispatchTask implements Runnable {

	public final ActionHandler2 owner;
	public final Bundle bundle;

	public BundleDispatchTask(ActionHandler2 owner, Bundle bundle) {
		this.owner = owner;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		// The delegate is looked up at run time, so a listener set after this task was created is
		// still reached.
		if (ActionHandler2.getDelegate(owner).getListener() != null) {
			ActionHandler2.getDelegate(owner).getListener().handleBundle(bundle);
		}
	}

}
