/*
 * Checks the corporate developer options. The set-up dialog takes a main customer key and a name,
 * and after its positive button the screen must show a login, that key and the client short name.
 * The client name arrives later, so the test keeps running the app's started services and the main
 * looper until the name matches.
 */
package com.garnolor.android.settings.corporate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DevCorporateFragment;

@RunWith(RobolectricTestRunner.class)
public class DevOptionsCorporateActivityTest {

    /** The CI options set up a company account by its main customer key and show its client. */
    @Test
    public void setsUpCompanyAccount() throws Exception {
        Application app = StartedApp.start();
        DevOptionsCorporateActivity activity = Robolectric.buildActivity(DevOptionsCorporateActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.dev_opt_ci_setup).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is found by the tag "setup_dialog" once the idle after the set-up click has
        // let it show.
        DevCorporateFragment.SetupDialog dialog = (DevCorporateFragment.SetupDialog) activity.getSupportFragmentManager().findFragmentByTag("setup_dialog");
        ((TextView) dialog.getDialog().findViewById(R.id.dev_opt_ci_customer_key)).setText("NW-MAIN-001");
        ((TextView) dialog.getDialog().findViewById(R.id.dev_opt_ci_customer_name)).setText("Northwind");
        dialog.getDialog().findViewById(R.id.dialog_button_positive).performClick();
        TextView clientName = activity.findViewById(R.id.dev_opt_ci_client_short_name);
        // Tries up to 200 rounds of 50 ms, about ten seconds. Each round calls
        // StartedApp.runStartedServices before idling the looper, so service work started by the
        // set-up can go on. The loop ends early once the client name reads "Northwind".
        for (int i = 0; i < 200 && !"Northwind".contentEquals(clientName.getText()); i++) {
            StartedApp.runStartedServices(app);
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The login status text is expected to be the literal "yes" once the company account is
        // set.
        assertEquals("yes", ((TextView) activity.findViewById(R.id.dev_opt_ci_login_status)).getText().toString());
        assertEquals("NW-MAIN-001", ((TextView) activity.findViewById(R.id.dev_opt_ci_main_ckey)).getText().toString());
        assertEquals("Northwind", clientName.getText().toString());
    }
}
