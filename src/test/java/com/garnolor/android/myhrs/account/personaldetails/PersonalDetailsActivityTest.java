/*
 * Edits the logged-in account's details on the personal details screen. A changed last name is
 * saved and read back from the server, and an empty first name is refused with the app's message.
 * The success test writes the seed name back so later tests see the original profile.
 */
package com.garnolor.android.myhrs.account.personaldetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.myhrs.SignedIn;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MyHrsAccountManager;

@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsActivityTest {

    /** A changed last name is saved to the account on the server. */
    @Test
    public void savesChangedDetails() throws Exception {
        Application app = StartedApp.start();
        MyHrsAccountManager account = SignedIn.traveller(app);
        PersonalDetailsActivity activity = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        // Idling lets the screen fill its fields from the profile before they are read.
        ShadowLooper.idleMainLooper();
        EditText lastName = activity.findViewById(R.id.Account_Edit_Personal_LastName);
        String seedName = account.getProfile().getLastName();
        // Confirms the form started from the account's current values before one field is changed.
        assertEquals(seedName, lastName.getText().toString());
        lastName.setText("Berg");
        activity.findViewById(R.id.button_save).performClick();
        // The screen finishes only after the save completes, so the server is queried after that.
        assertTrue(SignedIn.waitUntil(activity::isFinishing));
        account.refreshAccount();
        assertEquals("Berg", account.getProfile().getLastName());
        // the local server keeps its accounts for the whole run: the seed name goes back
        MyHrsProfile seed = account.getProfile().copy();
        seed.setLastName(seedName);
        account.saveProfile(seed, account.getPassword());
    }

    /** An empty first name shows the app's message at the first Save, and nothing is saved. */
    @Test
    public void emptyFirstNameShowsMessage() throws Exception {
        Application app = StartedApp.start();
        MyHrsAccountManager account = SignedIn.traveller(app);
        // Read before the screen opens, to compare with the server's value afterwards.
        String seedName = account.getProfile().getFirstName();
        PersonalDetailsActivity activity = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.Account_Edit_Personal_FirstName)).setText("");
        activity.findViewById(R.id.button_save).performClick();
        View firstName = activity.findViewById(R.id.first_name_input_layout);
        String message = app.getString(R.string.General_Error_FirstName);
        assertTrue(SignedIn.waitUntil(() -> Bookings.shows(firstName, message)));
        // Advances the looper clock by one more second and checks again, so the message must still
        // be shown, not just appear once.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(Bookings.shows(firstName, message));
        // Reloading from the server shows that the refused save sent nothing.
        account.refreshAccount();
        assertEquals(seedName, account.getProfile().getFirstName());
    }
}
