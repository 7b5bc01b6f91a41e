/*
 * Walks a signed-in company booker through picking a company site as the search location. The
 * location field on the search mask shows a company row, that row starts the company locations
 * screen, and the picked entry comes back as an activity result. The search then runs at that
 * site. Every started activity is built by hand from the intent Robolectric recorded, and the
 * result is handed back with receiveResult.
 */
package com.garnolor.android.search.companylocations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.SignedIn;
import com.garnolor.android.searchresult.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompanyLocationsActivityTest {

    /** After the company set-up of a login, a company site picked on the search mask is where the search runs. */
    @Test
    public void searchRunsAtPickedCompanySite() throws Exception {
        Application app = StartedApp.start();
        // companyBooker signs in and starts the next screen, and the side menu activity is built
        // from that recorded intent.
        SignedIn.companyBooker(app);
        SideMenuActivity activity = Robolectric.buildActivity(SideMenuActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        EditText location = activity.findViewById(R.id.locationEditText);
        // The company row is looked up only after the location field has been clicked.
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
        // Exactly two sites are expected, and the second one, at position 1, is picked.
        assertEquals(2, list.getAdapter().getCount());
        // performItemClick takes the row view, its position and its id, which are both 1 here.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(sites.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sites).getResultCode());
        // The site screen's result is delivered by hand against the same request intent; the
        // location field shows the picked site only after this.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(sites).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("Northwind Berlin office", location.getText().toString());

        activity.findViewById(R.id.searchMaskStartButton).performClick();
        ShadowLooper.idleMainLooper();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Both conditions must hold: the fragment has a model and the activity's data flag is set.
        assertTrue(SignedIn.waitUntil(() -> results.findResultFragment().getAvailModel() != null && results.dataAvailable));
        List<String> hotels = new ArrayList<>();
        for (SearchResultHotelModel hotel : results.findResultFragment().getAvailModel().getOfferViews()) {
            hotels.add(hotel.getHotelName());
        }
        // The names are compared in the order listed, not sorted, so the order of the results for
        // this site is part of the check.
        assertEquals(List.of("Spreeufer Residenz", "Hauptbahnhof Budget Inn"), hotels);
    }
}
