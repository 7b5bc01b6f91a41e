// Stand-in for com.google.android.material.appbar.AppBarLayout (Material components): a vertical bar of its children, the toolbar and what goes with it, at the top of a CoordinatorLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.view.AbsSavedState;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static class BaseBehavior<T extends AppBarLayout> extends CoordinatorLayout.Behavior<T> {

        public BaseBehavior() {
        }

        public BaseBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** Which child of the bar showed first and how much of it, when it was saved. */
        public static class SavedState extends AbsSavedState {
            public final int firstVisibleChildIndex;
            public final float firstVisibleChildPercentageShown;
            public final boolean firstVisibleChildAtMinimumHeight;

            public SavedState(Parcel source, ClassLoader loader) {
                super(source, loader);
                firstVisibleChildIndex = source.readInt();
                firstVisibleChildPercentageShown = source.readFloat();
                firstVisibleChildAtMinimumHeight = source.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                super.writeToParcel(dest, flags);
                dest.writeInt(firstVisibleChildIndex);
                dest.writeFloat(firstVisibleChildPercentageShown);
                dest.writeByte((byte) (firstVisibleChildAtMinimumHeight ? 1 : 0));
            }
        }
    }
}
