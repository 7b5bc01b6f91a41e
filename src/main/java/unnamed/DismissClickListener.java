/*
 * Click listener that dismisses the ContentDialog it was created with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

/**
 * Dismisses the dialog when clicked.
 */
public class DismissClickListener implements View.OnClickListener {

    public final ContentDialog dialog;

    public DismissClickListener(ContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
