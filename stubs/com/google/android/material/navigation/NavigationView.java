// Stand-in for com.google.android.material.navigation.NavigationView (Material components): the panel of a navigation drawer showing its items, which tells its listener of the item chosen.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    /** Told of the item chosen; true when it handled it. */
    public interface OnNavigationItemSelectedListener {
        boolean a(MenuItem item);
    }

    /** The listener told of the item chosen. */
    public OnNavigationItemSelectedListener h;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
