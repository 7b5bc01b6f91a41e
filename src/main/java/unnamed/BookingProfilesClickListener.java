/*
 * Forwards a click on the booking profiles card to the binder's navigation handler, which shows
 * the user's profiles; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

/**
 * The booking profiles card of the account screen: opens the booking profiles.
 */
public final class BookingProfilesClickListener implements View.OnClickListener {
    public final ProfileCardsBinder binder;

    public BookingProfilesClickListener(ProfileCardsBinder profileCardsBinder) {
        this.binder = profileCardsBinder;
    }

    @Override
    public final void onClick(View view) {
        this.binder.getNavigationHandler().showMyProfiles();
    }
}
