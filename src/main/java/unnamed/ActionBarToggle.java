/*
 * Keeps a drawer toggle's DrawerArrowDrawable and accessibility description in step with the
 * DrawerLayout drawer at gravity 8388611. The constructor picks a Delegate that decides where the
 * icon appears: a Toolbar's navigation button, a Delegate supplied by the activity, or the
 * activity's platform ActionBar. DrawerLayout calls onDrawerSlide while the drawer moves, and that
 * call drives the arrow through setPosition. Callers use syncState to set the arrow and the
 * description from the drawer's current state, and toggleDrawer to open or close the drawer.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarToggle implements DrawerLayout.DrawerListener {
    public final Delegate delegate;
    public final int closeDrawerContentDesc;
    public boolean configurationChanged;
    public DrawerArrowDrawable arrowDrawable;
    public final DrawerLayout drawerLayout;
    public Drawable homeAsUpIndicator;
    /**
     * When false, onDrawerSlide holds the arrow at position 0 whatever the slide offset is.
     */
    public boolean indicatorAnimates = true;
    public final int openDrawerContentDesc;
    public View.OnClickListener toolbarNavigationListener;
    public boolean syncIndicator = true;
    /**
     * Set after the first warning, so setActionBarUpIndicator logs at most once per toggle.
     */
    public boolean warnedNoNavIcon = false;


    public ActionBarToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDesc, int closeDrawerContentDesc) {
        this(activity, toolbar, drawerLayout, null, openDrawerContentDesc, closeDrawerContentDesc);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (!this.configurationChanged) {
            this.homeAsUpIndicator = getThemeUpIndicator();
        }
        syncState();
    }

    public void syncState() {
        if (drawerLayout.isDrawerOpen(8388611)) {
            setPosition(1.0f);
        } else {
            setPosition(0.0f);
        }
        if (syncIndicator) {
            setActionBarUpIndicator(arrowDrawable, drawerLayout.isDrawerOpen(8388611) ? closeDrawerContentDesc : openDrawerContentDesc);
        }
    }

    public void toggleDrawer() {
        int drawerLockMode = drawerLayout.getDrawerLockMode(8388611);
        // isDrawerVisible is true even for a partly shown drawer, so a drawer in mid-slide gets
        // closed. Lock mode 2 blocks closing and lock mode 1 blocks opening. A visible drawer with
        // lock mode 2 falls through to the second branch, and since 2 is not 1, openDrawer is
        // called on it.
        if (drawerLayout.isDrawerVisible(8388611) && drawerLockMode != 2) {
            drawerLayout.closeDrawer(8388611);
        } else if (drawerLockMode != 1) {
            drawerLayout.openDrawer(8388611);
        }
    }

    /**
     * The delegate must be assigned first, because the default DrawerArrowDrawable is built from
     * the delegate's themed context and the theme up indicator is read through it last. With a
     * toolbar, its navigation clicks go to a ClickForwarder that wraps this toggle.
     */
    public ActionBarToggle(Activity activity, Toolbar toolbar, DrawerLayout drawerLayout, DrawerArrowDrawable slider, int openDrawerContentDesc, int closeDrawerContentDesc) {
        if (toolbar != null) {
            this.delegate = new ToolbarDelegate(toolbar);
            toolbar.setNavigationOnClickListener(new ClickForwarder(this));
        } else if (activity instanceof DelegateProvider) {
            this.delegate = ((DelegateProvider) activity).getDelegate();
        } else {
            this.delegate = new ActivityDelegate(activity);
        }
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDesc = openDrawerContentDesc;
        this.closeDrawerContentDesc = closeDrawerContentDesc;
        if (slider == null) {
            this.arrowDrawable = new DrawerArrowDrawable(this.delegate.getActionBarThemedContext());
        } else {
            this.arrowDrawable = slider;
        }
        this.homeAsUpIndicator = getThemeUpIndicator();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The offset is clamped to 0..1, so 1.2 becomes 1.0 and -0.1 becomes 0.0.
        if (this.indicatorAnimates) {
            setPosition(Math.min(1.0f, Math.max(0.0f, slideOffset)));
        } else {
            setPosition(0.0f);
        }
    }

    public void onDrawerOpened(View drawerView) {
    }

    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Logs a warning when the delegate reports the navigation button as hidden, because the icon
     * may then not be seen. The icon and description are applied in either case.
     */
    public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        if (!this.warnedNoNavIcon && !this.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.warnedNoNavIcon = true;
        }
        this.delegate.setActionBarUpIndicator(upDrawable, contentDescRes);
    }

    public Drawable getThemeUpIndicator() {
        return this.delegate.getThemeUpIndicator();
    }

    /**
     * Only the exact values 1.0 and 0.0 call b, with true and false. Any value in between leaves
     * b's last setting and is passed only to c.
     */
    public final void setPosition(float position) {
        if (position == 1.0f) {
            this.arrowDrawable.b(true);
        } else if (position == 0.0f) {
            this.arrowDrawable.b(false);
        }
        this.arrowDrawable.c(position);
    }

    public interface Delegate {
        Context getActionBarThemedContext();

        Drawable getThemeUpIndicator();

        boolean isNavigationVisible();

        void setActionBarUpIndicator(Drawable drawable, int i);
    }

    public interface DelegateProvider {
        Delegate getDelegate();
    }

    private static class ActivityDelegate implements Delegate {
        public final Activity activity;
        /**
         * Holds the state returned by DrawerIconCompat.setUpIndicator, which is handed back to it
         * on the next call below API 18.
         */
        public DrawerIconCompat.IndicatorState upIndicatorCompat;

        public ActivityDelegate(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Drawable getThemeUpIndicator() {
            if (Build.VERSION.SDK_INT >= 18) {
                // The TypedArray is recycled only after getDrawable has read from it, since a
                // recycled array may not be read.
                TypedArray a = getActionBarThemedContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
                Drawable result = a.getDrawable(0);
                a.recycle();
                return result;
            }
            return DrawerIconCompat.getThemeUpIndicator(this.activity);
        }

        @Override
        public Context getActionBarThemedContext() {
            ActionBar actionBar = this.activity.getActionBar();
            if (actionBar != null) {
                return actionBar.getThemedContext();
            }
            return this.activity;
        }

        @Override
        public boolean isNavigationVisible() {
            ActionBar actionBar = this.activity.getActionBar();
            // True only when an ActionBar exists and its display options have bit 4 set.
            return (actionBar == null || (actionBar.getDisplayOptions() & 4) == 0) ? false : true;
        }

        @Override
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            ActionBar actionBar = this.activity.getActionBar();
            if (actionBar != null) {
                if (Build.VERSION.SDK_INT >= 18) {
                    actionBar.setHomeAsUpIndicator(upDrawable);
                    actionBar.setHomeActionContentDescription(contentDescRes);
                    return;
                }
                // Home display is switched on around the compat call and switched off again
                // afterward.
                actionBar.setDisplayShowHomeEnabled(true);
                this.upIndicatorCompat = DrawerIconCompat.setUpIndicator(this.upIndicatorCompat, this.activity, upDrawable, contentDescRes);
                actionBar.setDisplayShowHomeEnabled(false);
            }
        }
    }

    static class ToolbarDelegate implements Delegate {
        public final Drawable navIcon;
        public final CharSequence navDescription;
        public final Toolbar toolbar;

        /**
         * The icon and description are captured before any setActionBarUpIndicator call replaces
         * them. This lets getThemeUpIndicator return the original icon and lets a zero resource
         * restore the original description.
         */
        public ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
            this.navIcon = toolbar.getNavigationIcon();
            this.navDescription = toolbar.getNavigationContentDescription();
        }


        @Override
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            this.toolbar.setNavigationIcon(upDrawable);
            setNavigationDescription(contentDescRes);
        }

        @Override
        public Drawable getThemeUpIndicator() {
            return this.navIcon;
        }

        @Override
        public Context getActionBarThemedContext() {
            return this.toolbar.getContext();
        }

        @Override
        public boolean isNavigationVisible() {
            // Always true, so the toggle's warning never fires when a toolbar is used.
            return true;
        }

        public void setNavigationDescription(int contentDescRes) {
            if (contentDescRes == 0) {
                this.toolbar.setNavigationContentDescription(this.navDescription);
            } else {
                this.toolbar.setNavigationContentDescription(contentDescRes);
            }
        }
    }

}
