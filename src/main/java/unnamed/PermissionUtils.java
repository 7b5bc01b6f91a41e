/*
 * Permission helpers. One checks a single permission and treats any runtime failure as denied. The
 * other checks that every required permission appears in a request result with a granted state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    public static int checkPermission(Context context, String permission) {
        try {
            // A RuntimeException from the resolver is mapped to PERMISSION_DENIED instead of being
            // propagated.
            return ColorResolver.resolve(context, permission);
        }
        catch (RuntimeException re) {
            return PackageManager.PERMISSION_DENIED;
        }
    }

    /**
     * An empty required list gives true. Example: required {A, B} with results {A} and states {0}
     * gives false, because B is absent.
     */
    public static boolean allPermissionsGranted(final String[] requiredPermissions,
                                                final String[] outPermissions,
                                                final int[] outGrantStates) {
        boolean granted = true;
        for (String requiredPermission : requiredPermissions) {
            boolean found = false;
            // Stops at the shorter of the two arrays, so unpaired trailing entries are ignored.
            for (int i = 0; i < outPermissions.length && i < outGrantStates.length; ++i) {
                if (outPermissions[i] != null && outPermissions[i].equals(requiredPermission)) {
                    found = true;
                    // 0 is PackageManager.PERMISSION_GRANTED. Only the first matching entry
                    // counts, because of the break.
                    granted &= outGrantStates[i] == 0;
                    break;
                }
            }
            if (!found) {
                // all permissions MUST be present
                granted = false;
            }
        }
        return granted;
    }

}
