/*
 * Click listener that asks the binder's navigation handler to show the Smarthotel information
 * screen, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ProfileCardsBinder binder;

    public ActionClickListener(ProfileCardsBinder profileCardsBinder) {
        this.binder = profileCardsBinder;
    }

    @Override
    public final void onClick(View view) {
        this.binder.getNavigationHandler().showSmarthotelInformation();
    }
}
