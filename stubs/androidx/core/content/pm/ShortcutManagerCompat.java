// Stand-in for androidx.core.content.pm.ShortcutManagerCompat (AndroidX core): asks the launcher, through the
// platform ShortcutManager, to pin a shortcut.
package androidx.core.content.pm;

import android.content.Context;
import android.content.IntentSender;
import android.content.pm.ShortcutManager;

public class ShortcutManagerCompat {
    private ShortcutManagerCompat() {
    }

    public static boolean isRequestPinShortcutSupported(Context context) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        return manager != null && manager.isRequestPinShortcutSupported();
    }

    /** False when the launcher can't pin shortcuts; callback is sent once the shortcut is pinned. */
    public static boolean requestPinShortcut(Context context, ShortcutInfoCompat shortcut, IntentSender callback) {
        if (!isRequestPinShortcutSupported(context)) {
            return false;
        }
        return context.getSystemService(ShortcutManager.class).requestPinShortcut(shortcut.toShortcutInfo(), callback);
    }
}
