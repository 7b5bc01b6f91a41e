/*
 * Static factory that bundles the package manager, the call controller and the resources into a
 * new Config on every create.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Builds the hotline caller that the call dialogs use.
 */
public final class CallRouterFactory {
    public static Config create(PackageManager packageManager, CallController callController, Resources resources) {
        return new Config(packageManager, callController, resources);
    }
}
