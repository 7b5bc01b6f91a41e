/*
 * One shared instance. Its check returns PERMISSION_DENIED for a null permission without asking
 * the context; otherwise it returns the context's own answer for this app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks whether the app holds a permission.
 */
public final class PermissionCompat {
    public static final PermissionCompat INSTANCE = new PermissionCompat();

    private PermissionCompat() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public int checkPermissions(Context context, String permission) {
        return permission == null ? PackageManager.PERMISSION_DENIED : context.checkSelfPermission(permission);
    }
}
