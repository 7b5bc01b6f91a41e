/*
 * Contract between the home screen and a per-market add-on: the screen hands it views, asks it
 * before searching, and forwards its lifecycle callbacks to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.search.SearchParameter;

/**
 * What a market variant adds to the home screen: its views beside the search, a say on whether a
 * search may start, and the results, permission answers and dialog buttons that reach the home
 * screen.
 */
public interface HomeOperator {

    void bindView(Fragment fragment, View root, SwipeListener swipeListener);

    boolean canSearch(SearchParameter searchParameter);

    void setListener(OperatorListener listener);

    /**
     * Takes the same parameters as the platform's permission-result callback, so a fragment can
     * forward its arguments unchanged.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void attachFragment(Fragment fragment);

    /**
     * Likewise mirrors the platform's activity-result callback.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPositiveButtonClick(SimpleDialogFragment fragment);

    void onNegativeButtonClick(SimpleDialogFragment fragment);
}
