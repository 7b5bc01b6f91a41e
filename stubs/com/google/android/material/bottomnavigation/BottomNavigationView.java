// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView (Material components): a bottom navigation bar holding its menu view.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.customview.view.AbsSavedState;

public class BottomNavigationView extends FrameLayout {

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    /**
     * Adds no children here, while Material's constructor builds the menu view, adds it to the bar
     * and reads the styled attributes.
     */
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The saved state of the bar's menu. */
    public static class SavedState extends AbsSavedState {
        public final Bundle menuPresenterState;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            menuPresenterState = source.readBundle(loader);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBundle(menuPresenterState);
        }
    }
}
