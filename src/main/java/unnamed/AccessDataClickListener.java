/*
 * Each click asks the binder for its current navigation handler and calls showLoginDetails on it.
 */
package unnamed;

import android.view.View;

/**
 * The access data card of the account screen: opens the login details.
 */
public final class AccessDataClickListener implements View.OnClickListener {
    public final ProfileCardsBinder binder;

    public AccessDataClickListener(ProfileCardsBinder profileCardsBinder) {
        this.binder = profileCardsBinder;
    }

    @Override
    public final void onClick(View view) {
        this.binder.getNavigationHandler().showLoginDetails();
    }
}
