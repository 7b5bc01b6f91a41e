/*
 * A state task that replays a saved Bundle into the owning host's delegate when it runs. It
 * reports a fixed state value of 1.
 */
package unnamed;

import android.os.Bundle;

public final class BundleStateCallback implements DeferredLifecycleHost.StateTask {
  public final DeferredLifecycleHost owner;
  public final Bundle arguments;

  public BundleStateCallback(DeferredLifecycleHost owner, Bundle args){
    this.owner = owner;
    this.arguments = args;
  }

  /**
   * Ignores the delegate passed in and fetches the owner's current delegate instead, handing it
   * the stored arguments.
   */
  public final void onStateChanged(LifecycleDelegate delegate) {
    DeferredLifecycleHost.getDelegate(this.owner).a(this.arguments);
  }

  public final int getState() {
    return 1;
  }
}
