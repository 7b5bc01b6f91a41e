/*
 * Chooses a constant from device checks: ADM only when both checks hold, FCM otherwise.
 */
package unnamed;

import android.content.Context;

/**
 * Which push service the device uses: Amazon's on Amazon devices with the ADM plugin, else
 * Firebase's.
 */
public final class PushServiceResolver {

    private PushServiceResolver() {
    }

    public static com.ad4screen.sdk.service.modules.push.j.a a(Context context) {
        // The manufacturer test runs first, so the plugin load is attempted only on matching
        // devices; equalsIgnoreCase returns false for a null manufacturer.
        if ("Amazon".equalsIgnoreCase(android.os.Build.MANUFACTURER) && PluginLoader.loadAdmPlugin() != null) {
            return com.ad4screen.sdk.service.modules.push.j.a.ADM;
        }
        return com.ad4screen.sdk.service.modules.push.j.a.FCM;
    }
}
