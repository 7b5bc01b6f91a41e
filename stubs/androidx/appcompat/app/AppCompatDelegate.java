// Stand-in for androidx.appcompat.app.AppCompatDelegate (AndroidX appcompat): lets an activity that isn't an
// AppCompatActivity route its content views, menu inflater and title through AppCompat. Here the platform
// window and action bar do that work: AppCompat's own views, themes and day/night switching aren't reproduced.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class AppCompatDelegate {
    private final Activity activity;
    private MenuInflater menuInflater;

    private AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** A delegate for this activity; the callback (action mode events) is not called here. */
    public static AppCompatDelegate create(Activity activity, Object callback) {
        return new AppCompatDelegate(activity);
    }

    /** Nothing to install: the stand-in widgets are inflated as they are named. */
    public void installViewFactory() {
    }

    // The lifecycle calls below keep AppCompat's own decor and night mode in step; with the platform's
    // window doing the work there is nothing to keep.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPostResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public MenuInflater getMenuInflater() {
        if (menuInflater == null) {
            android.app.ActionBar bar = activity.getActionBar();
            menuInflater = new MenuInflater(bar != null ? bar.getThemedContext() : activity);
        }
        return menuInflater;
    }

    /** Goes to the window, not back to the activity, which routes its own calls here. */
    public void invalidateOptionsMenu() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    public void setContentView(int resId) {
        activity.getWindow().setContentView(resId);
    }

    public void setContentView(View view) {
        activity.getWindow().setContentView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    public void setTitle(CharSequence title) {
        android.app.ActionBar bar = activity.getActionBar();
        // With no action bar, the title is dropped. AppCompat keeps it for a bar made later, and
        // shows it in its own title view when there is no bar.
        if (bar != null) {
            bar.setTitle(title);
        }
    }
}
