/*
 * Copies plain text to the system clipboard as a ClipData under the given label.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the clipboard.
 */
public final class ClipboardUtils {

    /**
     * False when the device has no clipboard service.
     */
    public static boolean copyToClipboard(Context context, String label, String text) {
        // Unlike ClipboardHelper, no argument is checked first; a null context throws
        // NullPointerException on this call.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        return true;
    }
}
