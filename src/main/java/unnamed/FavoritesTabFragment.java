/*
 * Favorites tab on top of the side-menu host. It supplies the favorites list fragment for the
 * logged-in case, a login prompt fragment for the non-logged-in case, and the menu title.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.myhrs.favorites.MyHrsFavoritesFragment;

public class FavoritesTabFragment extends SideMenuHostFragment {

    /**
     * No arguments Bundle is set, so both child fragments are built without tab-specific state.
     */
    public static FavoritesTabFragment newInstance() {
        return new FavoritesTabFragment();
    }

    @Override
    public Fragment createLoggedInFragment() {
        return MyHrsFavoritesFragment.newInstance();
    }

    @Override
    public Fragment createNonLoggedInFragment() {
        return FavoritesLoginPromptFragment.newInstance();
    }

    @Override
    public int getTitleResId() {
        return R.string.Menu_Favorites;
    }
}
