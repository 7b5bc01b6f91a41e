// Stand-in for com.google.android.material.snackbar.BaseTransientBottomBar (Material components): a bar shown for a while at the bottom of the nearest fitting parent of a view.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** The parent the bar shows in. */
    public final ViewGroup parent;
    /** The bar's view. */
    public final ViewGroup f;
    public int duration;
    public final Runnable hide = this::dismiss;

    public BaseTransientBottomBar(ViewGroup parent, ViewGroup view) {
        this.parent = parent;
        this.f = view;
    }

    /** Whether the bar moves by offsetting its view rather than by its translation. */
    public static boolean a() {
        return false;
    }

    /** The bar's view. */
    public View getView() {
        return f;
    }

    /** Shows the bar; it hides itself after its duration unless that is indefinite. */
    public void show() {
        if (f.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            parent.addView(f, params);
        }
        f.removeCallbacks(hide);
        if (duration != LENGTH_INDEFINITE) {
            f.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        f.removeCallbacks(hide);
        if (f.getParent() == parent) {
            parent.removeView(f);
        }
    }
}
