/*
 * Shows an alert dialog with the given message when run, titled Error or Info according to
 * isError. With neutralOnly there is a single Dismiss button; otherwise a Learn More button,
 * handled by a LearnMoreListener built with this runnable, appears beside Dismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogRunnable implements Runnable {
    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean neutralOnly;

    public ErrorDialogRunnable(DialogFactory dialogFactory, Context context, String message, boolean isError, boolean neutralOnly) {
        super();
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.neutralOnly = neutralOnly;
    }

    @Override
    public final void run() {
        // The context has to be able to host a dialog, such as an activity.
        AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
        alert.setMessage(this.message);
        alert.setTitle(this.isError ? "Error" : "Info");
        if(this.neutralOnly) {
            alert.setNeutralButton("Dismiss", null);
        }
        else {
            alert.setPositiveButton("Learn More", new LearnMoreListener(this));
            alert.setNegativeButton("Dismiss", null);
        }

        alert.create().show();
    }
}
