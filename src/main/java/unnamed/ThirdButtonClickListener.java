/*
 * A click handler that holds the dialog it closes.
 */
package unnamed;

import android.view.View;

import com.garnolor.android.common.appcenter.AppCenterSendCrashesDialog;
import com.microsoft.appcenter.crashes.Crashes;

/**
 * The third button of the send crashes dialog: crash reports are always sent from now on, and
 * the dialog closes.
 */
public class ThirdButtonClickListener implements View.OnClickListener {
    public final AppCenterSendCrashesDialog dialog;
    public final View rootView;

    public ThirdButtonClickListener(AppCenterSendCrashesDialog dialog, View rootView) {
        this.dialog = dialog;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View view) {
        // ALWAYS_SEND tells App Center to send the pending crash reports, and later ones, without
        // asking again; the choice is recorded before the dialog closes.
        Crashes.notifyUserConfirmation(Crashes.ALWAYS_SEND);
        dialog.dismiss();
    }
}
