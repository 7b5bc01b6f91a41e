/*
 * Reads values for display: the version comes from the package manager, and the URL is delegated
 * to WebserviceEndpointHelper.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's version and the SOAP endpoint it talks to, as the settings show them.
 */
public final class AppInfoUtils {

    /**
     * The installed package's version name, or an empty string when it cannot be read.
     */
    public static String getAppVersion(Context context) {
        // A missing package and a null versionName both give an empty string, so callers never get
        // null.
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSoapUrl(Context context) {
        return WebserviceEndpointHelper.getFullEndpointUrl(context);
    }
}
