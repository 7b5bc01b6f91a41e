/*
 * Action that hands the Bundle given at construction to each BundleListener it is applied to,
 * through onBundleReceived.
 */
package unnamed;

import android.os.Bundle;

public final class BundleArgumentsApplier implements Callback2.Action<BundleListener> {
  public Bundle arguments;

  public BundleArgumentsApplier(Bundle arguments2) {
    this.arguments = arguments2;
  }

  @Override // Callback2.Action
  public void apply(BundleListener bundleListener) {
    bundleListener.onBundleReceived(this.arguments);
  }
}
