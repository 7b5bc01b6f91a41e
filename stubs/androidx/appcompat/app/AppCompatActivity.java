// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX appcompat): a FragmentActivity with a
// support action bar, taken from a Toolbar set with setSupportActionBar or from the theme.
package androidx.appcompat.app;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = null;
        invalidateOptionsMenu();
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (supportActionBar == null || supportActionBar.platform() != bar) {
            supportActionBar = new ActionBar(bar);
        }
        return supportActionBar;
    }

    /**
     * Called when the user navigates up; goes to the parent activity if the manifest names one.
     */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    /** Navigates up to upIntent's activity. */
    public void supportNavigateUpTo(Intent upIntent) {
        navigateUpTo(upIntent);
    }
}
