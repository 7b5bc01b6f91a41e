// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX appcompat): a FragmentActivity with a
// support action bar, taken from a Toolbar set with setSupportActionBar or from the theme. The bundled code
// calls some members by short names (a, c, x, z).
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

    /** setSupportActionBar under its short name. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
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

    /** getSupportActionBar under its short name. */
    public ActionBar x() {
        return getSupportActionBar();
    }

    /**
     * onSupportNavigateUp under its short name: called when the user navigates up; goes to the parent
     * activity if the manifest names one.
     */
    public boolean z() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return z();
    }

    /** Navigates up to upIntent's activity (supportNavigateUpTo). */
    public void c(Intent upIntent) {
        navigateUpTo(upIntent);
    }
}
