/*
 * Asks the package manager for the web view system feature, and a null package manager counts as
 * unavailable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device can show ads: it needs a web view.
 */
public final class AdEnvironment {
    private AdEnvironment() {
    }

    public static boolean isAvailable(Context context, boolean clientBuild) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }
}
