package com.garnolor.android.search.companylocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CompanyLocationsActivityTest {

    /** Job 7: a corporate user picks a company site from the search mask, and it becomes the destination. */
    @Test
    public void pickedCompanySiteBecomesTheDestination() throws Exception {
        SignedIn.account(StartedApp.start()).login("booker@northwind.example", "company12");
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        // the company's configuration as the configuration screen keeps it over a restart
        Bundle configuration = new Bundle();
        configuration.putString("ci.maincustomer.key", activity.userAccountManager.getCiMainKey());
        configuration.putBoolean("ci.state.login", true);
        activity.corporateProfileManager.restoreFromBundle(configuration);
        assertTrue(Bookings.waitUntil(activity, () -> activity.corporateProfileManager.getLocations() != null));

        EditText location = activity.findViewById(R.id.locationEditText);
        location.performClick();
        ShadowLooper.idleMainLooper();
        View companyRow = activity.findViewById(R.id.company_location_layout);
        assertEquals(View.VISIBLE, companyRow.getVisibility());
        companyRow.performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyLocationsActivity.class.getName(), pick.getComponent().getClassName());

        CompanyLocationsActivity sites = Robolectric.buildActivity(CompanyLocationsActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = sites.findViewById(R.id.companyLocations);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(sites.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sites).getResultCode());
        Intent result = shadowOf(sites).getResultIntent();
        assertEquals("Northwind Berlin office", ((CorporateLocations) result.getSerializableExtra("extra_selected_location")).getName());

        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        assertEquals("Northwind Berlin office", location.getText().toString());
    }
}
