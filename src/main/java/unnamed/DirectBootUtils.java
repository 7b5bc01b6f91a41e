/*
 * Tells whether user storage is unlocked, treating devices before API 24 as always unlocked.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

/**
 * Direct boot: before the user unlocks the device only device-protected storage can be read.
 */
public final class DirectBootUtils {

    public static boolean isDirectBootSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isUserUnlocked(Context context) {
        if (!isDirectBootSupported()) {
            return true;
        }
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        // A missing UserManager is also treated as unlocked, so callers proceed as if storage were
        // readable.
        return userManager == null || userManager.isUserUnlocked();
    }
}
