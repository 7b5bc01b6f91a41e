/*
 * Handles a click by asking the binder's navigation handler to show loyalty programs; the clicked
 * view itself is ignored.
 */
package unnamed;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final ProfileCardsBinder binder;

    public PresenterClickListener(ProfileCardsBinder profileCardsBinder) {
        this.binder = profileCardsBinder;
    }

    @Override
    public final void onClick(View view) {
        this.binder.getNavigationHandler().showLoyaltyPrograms();
    }
}
