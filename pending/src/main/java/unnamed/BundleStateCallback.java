package unnamed;

import android.os.Bundle;

public final class BundleStateCallback implements LifecycleHelper.StateCallback {
  public final LifecycleHelper owner;
  public final Bundle arguments;

  public BundleStateCallback(LifecycleHelper owner, Bundle args){
    this.owner = owner;
    this.arguments = args;
  }

  /**
   * The delegate passed in is ignored; the saved arguments go to the owner's current delegate.
   */
  public final void onResult(LifecycleDelegate delegate) {
    LifecycleHelper.getDelegate(this.owner).onCreate(this.arguments);
  }

  public final int getState() {
    return 1;
  }
}
