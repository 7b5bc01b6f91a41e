/*
 * Handles a tap on the logout card by calling refresh on the binder's view model. Any check or
 * logout happens inside that view model.
 */
package unnamed;

import android.view.View;

/**
 * The logout card of the account screen: checks whether the corporate configuration lets the user log out, then logs out or warns.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final ProfileCardsBinder binder;

    public LogoutClickListener(ProfileCardsBinder profileCardsBinder) {
        this.binder = profileCardsBinder;
    }

    @Override
    public final void onClick(View view) {
        this.binder.viewModel.refresh();
    }
}
