// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationItemView (Material components): the view of one menu item in a bottom navigation bar.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

public class BottomNavigationItemView extends TextView {
    public MenuItem itemData;

    public BottomNavigationItemView(Context context) {
        super(context);
    }

    public MenuItem getItemData() {
        return itemData;
    }
}
