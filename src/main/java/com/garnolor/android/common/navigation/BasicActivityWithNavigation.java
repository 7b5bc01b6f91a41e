/*
 * Adds a title setter taking a string resource, passed straight to the base activity's toolbar
 * title.
 */
package com.garnolor.android.common.navigation;

import com.garnolor.android.common.app.HrsBaseFragmentActivity;

/**
 * Base of the screens that lead on to other screens themselves: the side menu and the screens
 * built from a view binder. They name their title by resource.
 */
public abstract class BasicActivityWithNavigation extends HrsBaseFragmentActivity {

    public void setTitleRes(int titleRes) {
        setToolbarTitle(titleRes);
    }
}
