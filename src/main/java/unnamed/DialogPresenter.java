/*
 * Asks the TelephonyDialogHelper whether calls are possible and for the intent, then starts it,
 * turning a missing handling activity into false.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;

/**
 * Starts the dialer through the dialog helper and reports whether a call could be started.
 */
public class DialogPresenter {
    public final TelephonyDialogHelper dialogHelper;

    public DialogPresenter(TelephonyDialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    /**
     * False when the device can't place calls or has no dialer.
     */
    public boolean startCall(Activity activity, String number) {
        if (!dialogHelper.canCall()) {
            return false;
        }
        try {
            activity.startActivity(dialogHelper.createCallIntent(number));
            return true;
        } catch (ActivityNotFoundException e) {
            // startActivity throws ActivityNotFoundException when no app handles the intent;
            // catching it gives the caller false instead of a crash.
            return false;
        }
    }
}
