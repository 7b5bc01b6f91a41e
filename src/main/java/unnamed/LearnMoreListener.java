/*
 * Logs the dialog's message under the tag ErrorDialog, at error level when isError is set and at
 * info level otherwise, then dismisses the dialog in either case.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

/**
 * The "Learn More" button of an ErrorDialogRunnable's alert: writes the full message to the log,
 * where a developer reads more than the dialog shows, and closes the dialog.
 */
public final class LearnMoreListener implements DialogInterface.OnClickListener {

    public final ErrorDialogRunnable dialog;

    public LearnMoreListener(ErrorDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialog.isError) {
            Log.e("ErrorDialog", dialog.message);
        } else {
            Log.i("ErrorDialog", dialog.message);
        }
        dialogInterface.dismiss();
    }
}
