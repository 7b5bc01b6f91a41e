/*
 * Reads the app context from AppContextHolder and asks the system AccessibilityManager whether any
 * service is on.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Whether a screen reader or another accessibility service is on.
 */
public final class AccessibilityChecker {

    private AccessibilityChecker() {
    }

    public static boolean isAccessibilityEnabled() {
        final Context context = AppContextHolder.appContext;
        // Before the app context is set, the answer is false rather than an exception.
        if (context == null) {
            return false;
        }
        final AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // A missing manager also counts as off.
        return manager != null && manager.isEnabled();
    }
}
