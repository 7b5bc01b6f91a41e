/*
 * Shows the password re-entry dialog on the home screen for a signed-in traveller and drives its
 * buttons. showDialog adds the dialog under its tag and idles the looper so the fragment
 * transaction commits before the lookup. The right password must remove the dialog and leave the
 * account logged in. A wrong one must set an error on the field and keep the dialog, and the
 * negative button then logs the user out and removes it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.FragmentManager;

@RunWith(RobolectricTestRunner.class)
public class MyHrsPasswordDialogFragmentTest {

    /**
     * Returns the dialog found by tag, which is null if showing it did not add one.
     */
    private MyHrsPasswordDialogFragment showDialog(FragmentManager manager, SideMenuActivity activity) {
        MyHrsPasswordDialogFragment.showIfAbsent(MyHrsPasswordDialogFragment.TAG, manager, activity);
        ShadowLooper.idleMainLooper();
        // The lookup comes after the idle, because the fragment is not findable until the
        // transaction runs.
        return (MyHrsPasswordDialogFragment) manager.findFragmentByTag(MyHrsPasswordDialogFragment.TAG);
    }

    /** Re-entering the right password logs in again and closes the dialog. */
    @Test
    public void reloginWithPasswordClosesDialog() throws Exception {
        Application app = StartedApp.start();
        // Signing in first gives the dialog an account to check the password against.
        MyHrsAccountManager account = SignedIn.traveller(app);
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        MyHrsPasswordDialogFragment dialog = showDialog(manager, activity);
        ((EditText) dialog.getView().findViewById(R.id.edit)).setText("secret12");
        dialog.getView().findViewById(R.id.dialog_button_positive).performClick();
        // Closing is polled for, because the password check finishes after the click.
        assertTrue(SignedIn.waitUntil(() -> manager.findFragmentByTag(MyHrsPasswordDialogFragment.TAG) == null));
        // The account must still be logged in after the re-entry.
        assertTrue(account.isLoggedIn());
    }

    /** A wrong password keeps the dialog open with an error; logging out closes it. */
    @Test
    public void wrongPasswordKeepsDialogThenLogsOut() throws Exception {
        Application app = StartedApp.start();
        MyHrsAccountManager account = SignedIn.traveller(app);
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        MyHrsPasswordDialogFragment dialog = showDialog(manager, activity);
        EditText input = dialog.getView().findViewById(R.id.edit);
        input.setText("wrong-one");
        dialog.getView().findViewById(R.id.dialog_button_positive).performClick();
        // A failed check shows up only as an error on the input, which is polled for.
        assertTrue(SignedIn.waitUntil(() -> input.getError() != null));
        assertTrue(manager.findFragmentByTag(MyHrsPasswordDialogFragment.TAG) != null);
        // The negative button is the way out once the password was wrong.
        dialog.getView().findViewById(R.id.dialog_button_negative).performClick();
        ShadowLooper.idleMainLooper();
        // Leaving the dialog through the negative button logs the account out.
        assertFalse(account.isLoggedIn());
        assertTrue(manager.findFragmentByTag(MyHrsPasswordDialogFragment.TAG) == null);
    }
}
