// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationMenuView (Material components): the row of item views of a bottom navigation bar, with the menu whose items they show.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.view.MenuItem;
import android.widget.LinearLayout;

public class BottomNavigationMenuView extends LinearLayout {
    /** Runs the action of a menu item; true when the action took the item over. */
    public interface ItemActions {
        boolean a(MenuItem item, Object presenter, int flags);
    }

    public ItemActions menu;
    public Object presenter;

    public BottomNavigationMenuView(Context context) {
        super(context);
    }

    /** The presenter the menu's item actions are run for. */
    public static Object a(BottomNavigationMenuView view) {
        return view.presenter;
    }

    /** The menu whose item actions run when an item view is tapped. */
    public static ItemActions b(BottomNavigationMenuView view) {
        return view.menu;
    }
}
