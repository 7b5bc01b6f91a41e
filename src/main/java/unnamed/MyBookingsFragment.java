/*
 * This is the bookings tab of the side menu. Its base class chooses between the two create methods
 * according to the login state. The logged-in branch shows the reservations list. The logged-out
 * branch shows LoginPromptFragment, which is a generic logged-out screen. That screen gets its
 * icon, title, description and button text through arguments, and its presentation model sends
 * clicks back to it.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.home.nonloggedinstate.BasicNonLoggedInFragmentPresentationModel;
import com.garnolor.android.myhrs.myreservations.MyHrsReservationsFragment;

/**
 * The "my bookings" tab: the stored bookings when logged in and a login prompt otherwise. Each
 * create call returns a new fragment.
 */
public class MyBookingsFragment extends SideMenuHostFragment {

    public static MyBookingsFragment newInstance() {
        // Takes no arguments, because the tab needs none.
        return new MyBookingsFragment();
    }

    @Override
    public Fragment createLoggedInFragment() {
        return MyHrsReservationsFragment.newInstance();
    }

    @Override
    public Fragment createNonLoggedInFragment() {
        return LoginPromptFragment.newInstance();
    }

    @Override
    public int getTitleResId() {
        // The same string is also passed to the prompt's arguments, so the tab title and the
        // prompt title match.
        return R.string.Menu_MyBookings;
    }

    /**
     * The bookings tab of a user who is not logged in: asks to log in or to register.
     */
    public static class LoginPromptFragment extends BaseNonLoggedInFragment<BasicNonLoggedInFragmentPresentationModel<ScreenListener>> {

        public static LoginPromptFragment newInstance() {
            LoginPromptFragment fragment = new LoginPromptFragment();
            // Setting the arguments here means they are restored with the fragment, so the prompt
            // looks the same after it is recreated.
            fragment.setArguments(createArguments(R.drawable.ic_bookings, R.string.Menu_MyBookings,
                    R.string.non_logged_in_state_bookings_description, R.string.MyHRS_Registration));
            return fragment;
        }

        @Override
        public BasicNonLoggedInFragmentPresentationModel<ScreenListener> createPresentationModel() {
            // Every instance gets its own new model.
            return new BasicNonLoggedInFragmentPresentationModel<>();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The model's clicks come back as onScreenStarted (login) and onScreenStopped
            // (registration).
            presentationModel.setListener(this);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.fragment_non_logged_in;
        }

        @Override
        public String getLoginOrigin() {
            // This fixed key is what getLoginOrigin reports for logins started from this tab.
            return "originBookingHistory";
        }
    }
}
