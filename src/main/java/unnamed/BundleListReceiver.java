/*
 * Delivers all the bundles in one call, as a single list.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Receives a list of bundles (the conditional user properties that were asked for).
 */
public interface BundleListReceiver {
    void onBundles(List<Bundle> bundles);
}
