/*
 * Copies plain text to the system clipboard after checking its inputs.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the system clipboard.
 */
public final class ClipboardHelper {

    private ClipboardHelper() {
    }

    /**
     * Returns whether the text was copied; false without a context, a text or a clipboard service.
     */
    public static boolean copyToClipboard(Context context, String label, String text) {
        // Only context and text are checked; label goes to ClipData as given.
        if (context == null || text == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        // setPrimaryClip replaces whatever clip the clipboard held before, so only the last copied
        // text remains.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        return true;
    }
}
