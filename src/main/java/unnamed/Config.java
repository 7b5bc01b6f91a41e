/*
 * Places phone calls for an activity and reports when it can't. Every call path first checks that
 * the device has telephony and then asks the call controller to make the call. If either step
 * fails, the caller's callback gets a dialog saying calls are not supported, with the hotline
 * number in its message. startServiceCall and provideDialog just forward to callHotline.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;

/**
 * Routes a call: to the hotline or to a given number when the device can place calls; otherwise
 * the caller gets a dialog that says so, to show as it likes.
 */
public class Config {
    public final PackageManager packageManager;
    public final CallController callController;
    public final Resources resources;

    public Config(PackageManager packageManager, CallController callController, Resources resources) {
        this.packageManager = packageManager;
        this.callController = callController;
        this.resources = resources;
    }

    public void callHotline(Activity activity, ResultCallback<SimpleDialogFragment> showDialog) {
        // The controller is asked only when the device can call, and a false answer from it also
        // leads to the dialog.
        if (!canCall() || !callController.callHotline(activity)) {
            showDialog.onResult(createCallNotSupportedDialog());
        }
    }

    public void startServiceCall(Activity activity, ResultCallback<SimpleDialogFragment> showDialog) {
        callHotline(activity, showDialog);
    }

    public void provideDialog(Activity activity, ResultCallback<SimpleDialogFragment> showDialog) {
        callHotline(activity, showDialog);
    }

    /**
     * Follows the same rule as callHotline, with the number given by the caller.
     */
    public void startCall(Activity activity, String number, ResultCallback<SimpleDialogFragment> showDialog) {
        if (!canCall() || !callController.call(activity, number)) {
            showDialog.onResult(createCallNotSupportedDialog());
        }
    }

    /**
     * Opens the dialer with the hotline number, for a notification's action.
     */
    public Intent getHotlineIntent() {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resources.getString(R.string.phone_number)));
    }

    public boolean canCall() {
        // Telephony is a system feature, and devices without it report false here, so no call is
        // attempted on them.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public SimpleDialogFragment createCallNotSupportedDialog() {
        // The message string is formatted with the hotline number, so the user still sees which
        // number to dial.
        return ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(resources.getString(R.string.Dialog_Hint_Title))
                .setMessage(resources.getString(R.string.Dialog_CallNotSupported_Message,
                        resources.getString(R.string.phone_number)))
                .setPositiveButtonText(resources.getString(R.string.Dialog_okButton))
                .enableDismissOnButtonPress()).build();
    }
}
