/*
 * Sets the action bar's up indicator in one of two ways, found once and kept in an IndicatorState.
 * It uses reflection on ActionBar's setHomeAsUpIndicator and setHomeActionContentDescription, or,
 * when those are missing, the image view beside the home view. setUpIndicator builds the state on
 * its first call and reuses the one passed back later.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Method;

/**
 * The action bar's up indicator on platforms whose action bar can't set it directly: set through
 * the action bar's hidden setters when it has them, else on the up indicator's image view.
 */
public final class DrawerIconCompat {
    public static final String TAG = "DrawerIconCompat";

    /**
     * What was found of the action bar for setting the indicator, kept between calls.
     */
    public static class IndicatorState {
        public Method setHomeAsUpIndicator;
        public Method setHomeActionContentDescription;
        public ImageView upIndicatorView;

        public IndicatorState(Activity activity) {
            try {
                setHomeAsUpIndicator = ActionBar.class.getDeclaredMethod("setHomeAsUpIndicator", Drawable.class);
                setHomeActionContentDescription = ActionBar.class.getDeclaredMethod("setHomeActionContentDescription", Integer.TYPE);
                // With both methods found, the view search is skipped, so upIndicatorView stays
                // null.
                return;
            } catch (NoSuchMethodException e) {
                // look for the view below
            }
            View home = activity.findViewById(android.R.id.home);
            if (home == null || !(home.getParent() instanceof ViewGroup)) {
                return;
            }
            ViewGroup parent = (ViewGroup) home.getParent();
            // Only a parent of exactly two children is searched: the home view and the up
            // indicator. If the first child is home, the indicator is the second; otherwise it is
            // the first.
            if (parent.getChildCount() != 2) {
                return;
            }
            View first = parent.getChildAt(0);
            View up = first.getId() == android.R.id.home ? parent.getChildAt(1) : first;
            if (up instanceof ImageView) {
                upIndicatorView = (ImageView) up;
            }
        }
    }

    /**
     * The theme's up indicator.
     */
    public static Drawable getThemeUpIndicator(Activity activity) {
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        // Null when the theme sets no homeAsUpIndicator.
        Drawable result = a.getDrawable(0);
        a.recycle();
        return result;
    }

    /**
     * Sets the indicator and its description; returns the state to pass in next time.
     */
    public static IndicatorState setUpIndicator(IndicatorState state, Activity activity, Drawable drawable, int contentDescRes) {
        if (state == null) {
            // Building the state does the reflection and the view lookup, so callers keep the
            // returned state to avoid repeating them.
            state = new IndicatorState(activity);
        }
        if (state.setHomeAsUpIndicator != null) {
            try {
                ActionBar actionBar = activity.getActionBar();
                state.setHomeAsUpIndicator.invoke(actionBar, drawable);
                // Failures here are logged and the indicator is left as it was; the view fallback
                // is not tried.
                state.setHomeActionContentDescription.invoke(actionBar, contentDescRes);
            } catch (ReflectiveOperationException | RuntimeException e) {
                Log.w(TAG, "Couldn't set home-as-up indicator via JB-MR2 API", e);
            }
        } else if (state.upIndicatorView != null) {
            state.upIndicatorView.setImageDrawable(drawable);
        } else {
            Log.w(TAG, "Couldn't set home-as-up indicator");
        }
        return state;
    }
}
