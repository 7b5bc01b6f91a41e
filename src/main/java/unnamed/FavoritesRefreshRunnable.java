/*
 * When run later, it refreshes the favorites list only if the fragment is still resumed, so a
 * paused or destroyed screen is left alone.
 */
package unnamed;

import com.garnolor.android.myhrs.favorites.MyHrsFavoritesFragment;

/**
 * The delayed refresh of the favorites screen: asks for a sync of the favorites.
 */
public final class FavoritesRefreshRunnable implements Runnable {

    public final MyHrsFavoritesFragment fragment;

    public FavoritesRefreshRunnable(MyHrsFavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isResumed()) {
            fragment.refreshList();
        }
    }
}
