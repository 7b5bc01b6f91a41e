/*
 * Robolectric test of the reservation profiles overview. A profile is saved through the editor's
 * "saveWorker" fragment and later deleted through a second editor's "deleteWorker", while the same
 * overview activity stays open and has to follow both changes. Between the two steps the content
 * provider is queried to read back the stored email and the row id that the deletion needs.
 */
package com.garnolor.android.myhrs.myprofiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.model.MyHrsReservationProfile;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.myhrs.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SaveProfileWorker;
import unnamed.TaskFragment;

@RunWith(RobolectricTestRunner.class)
public class MyHrsProfilesFragmentTest {

    /** A profile the editor saves shows in the overview, and its deletion removes it. */
    @Test
    public void savedProfileIsListedUntilDeleted() throws Exception {
        Application app = StartedApp.start();
        SignedIn.traveller(app);
        // Built before the save and never rebuilt, so the waits below show the overview reacting
        // to the changed data by itself.
        MyProfilesActivity overview = Robolectric.buildActivity(MyProfilesActivity.class).setup().get();
        RecyclerView list = overview.findViewById(R.id.profiles_list);

        MyHrsReservationProfile profile = new MyHrsReservationProfile();
        profile.setProfileName("Trade fairs");
        profile.setOrdererFirstName("Tess");
        profile.setOrdererLastName("Traveller");
        profile.setOrdererEmail("traveller@example.org");
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((SaveProfileWorker) editor.getSupportFragmentManager().findFragmentByTag("saveWorker")).save(profile);
        // Waits for exactly one row carrying the profile name in its text1 view. A count of 1 also
        // makes the saved profile the only row, which the provider query below relies on.
        assertTrue(SignedIn.waitUntil(() -> list.getChildCount() == 1
                && "Trade fairs".contentEquals(((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText())));

        int id;
        // Try-with-resources closes the cursor even when an assertion inside it fails.
        try (Cursor row = app.getContentResolver().query(MyHrsContentProvider.RESERVATION_PROFILES_URI, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("traveller@example.org", row.getString(row.getColumnIndexOrThrow("orderer_email")));
            id = row.getInt(row.getColumnIndexOrThrow("_id"));
        }
        // The row id from the provider is passed as "profile_id", so the editor opens on the
        // stored profile.
        Intent edit = new Intent(app, EditProfileActivity.class).putExtra("profile_id", id);
        EditProfileActivity deleting = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        ((TaskFragment) deleting.getSupportFragmentManager().findFragmentByTag("deleteWorker")).startTask(id);
        // Once the only profile is gone, the overview hides the list and shows its empty view.
        assertTrue(SignedIn.waitUntil(() -> !list.isShown() && overview.findViewById(R.id.empty_view).isShown()));
    }
}
