package unnamed;

import android.os.Bundle;

/**
 * Callback that receives a {@link Bundle}.
 */
public interface BundleListener {
  /**
   * Callback method.
   *
   * @param bundle the received {@link Bundle}.
   */
  void onBundleReceived(Bundle bundle);
}
