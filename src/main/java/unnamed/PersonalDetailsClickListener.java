package unnamed;

import android.view.View;

/**
 * The personal details card of the account screen: opens the personal details.
 */
public final class PersonalDetailsClickListener implements View.OnClickListener {
    public final ProfileCardsBinder binder;

    public PersonalDetailsClickListener(ProfileCardsBinder profileCardsBinder) {
        this.binder = profileCardsBinder;
    }

    @Override
    public final void onClick(View view) {
        this.binder.getNavigationHandler().showPersonalDetails();
    }
}
