/*
 * Defers the side menu activity's drawer actions until the drawer has fully closed, by running the
 * pending action from onDrawerClosed.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garnolor.android.home.SideMenuActivity;

/**
 * The side menu's drawer toggle: once the drawer has closed, the action picked in it runs.
 */
public class SideMenuDrawerToggle extends ActionBarToggle {
    public final SideMenuActivity sideMenu;

    public SideMenuDrawerToggle(SideMenuActivity sideMenu, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
            int openDrawerContentDesc, int closeDrawerContentDesc) {
        super(activity, drawerLayout, toolbar, openDrawerContentDesc, closeDrawerContentDesc);
        this.sideMenu = sideMenu;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Runs after super, so the toggle finishes its own close handling before the pending
        // action runs.
        sideMenu.drawerActions.applyPendingAction();
    }
}
