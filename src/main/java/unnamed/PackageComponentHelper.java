/*
 * Enables or disables one of this app's manifest components at runtime through PackageManager. The
 * component is named by its class within the app's package, and the outcome is logged at debug
 * level.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class PackageComponentHelper {
    public static final String TAG = Logger3.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context,
                                    Class<?> clazz,
                                    boolean isEnabled) {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName className = new ComponentName(context, clazz.getName());
            int enabledSetting = isEnabled
                    ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;

            // DONT_KILL_APP applies the change without stopping the running app process.
            pm.setComponentEnabledSetting(className, enabledSetting, PackageManager.DONT_KILL_APP);
            Logger3.get().debug(TAG, String.format("%s %s",
                    clazz.getName(),
                    isEnabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            // Any exception is logged with its throwable and swallowed, so callers get no result
            // to check.
            Logger3.get().debug(TAG, String.format("%s could not be %s",
                    clazz.getName(),
                    isEnabled ? "enabled" : "disabled"), e);
        }
    }
}
