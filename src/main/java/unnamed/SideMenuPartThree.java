/*
 * Answers whether a package is installed by asking the package manager for its info; a missing
 * package throws and maps to false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Looks up installed apps in the package manager.
 */
public class SideMenuPartThree implements PackageChecker {
    public final Context context;

    public SideMenuPartThree(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isAppInstalled(String packageName) {
        // Null or empty names are answered without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isInstalled(String packageName) {
        // isInstalled is the PackageChecker entry and just delegates.
        return isAppInstalled(packageName);
    }
}
