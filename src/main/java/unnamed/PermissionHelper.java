package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;

@TargetApi(23)
public final class PermissionHelper {

    /**
     * Check if a permission is available
     *
     * @param context    Calling {@link Context}
     * @param permission Permission to check
     * @return {@link PackageManager#PERMISSION_GRANTED} if granted by the OS
     */
    public static int hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int hasPermissions(Context context, String... permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (hasPermission(context, "android.permission." + permissions[i]) != PackageManager.PERMISSION_GRANTED)
                return -1;
        }
        return 0;
    }
}
