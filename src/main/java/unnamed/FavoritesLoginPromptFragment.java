/*
 * Sets up the logged-out favorites tab on the shared not-logged-in fragment: newInstance packs the
 * icon, title, description and button text into the arguments, and the overrides give the base its
 * presentation model, its layout and the origin reported with a login started here.
 */
package unnamed;

import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.home.nonloggedinstate.BasicNonLoggedInFragmentPresentationModel;

/**
 * The favorites tab of a user who is not logged in: asks to log in or to register.
 */
public class FavoritesLoginPromptFragment extends BaseNonLoggedInFragment<BasicNonLoggedInFragmentPresentationModel<ScreenListener>> {

    public static FavoritesLoginPromptFragment newInstance() {
        FavoritesLoginPromptFragment fragment = new FavoritesLoginPromptFragment();
        // Use newInstance, not the constructor, since the screen's icon and texts are set only in
        // these arguments.
        fragment.setArguments(createArguments(R.drawable.ic_favourites, R.string.Menu_Favorites,
                R.string.non_logged_in_state_favorites_description, R.string.MyHRS_Registration));
        return fragment;
    }

    @Override
    public BasicNonLoggedInFragmentPresentationModel<ScreenListener> createPresentationModel() {
        return new BasicNonLoggedInFragmentPresentationModel<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model's clicks come back as onScreenStarted (login) and onScreenStopped (registration).
        presentationModel.setListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_non_logged_in;
    }

    @Override
    public String getLoginOrigin() {
        // A fixed key, so logins started from this tab can be told apart from logins of other
        // origins.
        return "originFavorites";
    }
}
