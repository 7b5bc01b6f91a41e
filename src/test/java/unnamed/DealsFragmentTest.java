/*
 * Test the deals screen reached from the side menu. The openDeals helper builds SideMenuActivity,
 * selects deals through drawerActions, applies the pending action, then polls until the deals
 * adapter holds at least two items and lays out the list. Each test clears the queue of started
 * activities, taps or long-presses the second row and inspects what started next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;
import com.garnolor.android.reservationmask.BookingMask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DealsFragmentTest {

    /** Opens the deals screen from the drawer and waits until its list shows the deals. */
    static DealsFragment openDeals() throws Exception {
        SideMenuActivity home = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Selecting deals and applying the pending action are two separate calls. currentFragment
        // is read only after both and a looper idle.
        home.drawerActions.onDealsSelected();
        home.drawerActions.applyPendingAction();
        ShadowLooper.idleMainLooper();
        DealsFragment deals = (DealsFragment) home.currentFragment;
        // Polls at most 100 rounds of 50 ms, about 5 seconds in all, and stops early once there
        // are two items. The sleep lets background work advance, and the idle delivers what it
        // posted to the main thread. Two are needed because the tests use row index 1.
        for (int i = 0; i < 100 && deals.adapter.getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(deals.adapter.getItemCount() > 1);
        // Without this layout the list would have no child views for getChildAt to return.
        deals.dealsList.measure(1080, 1920);
        deals.dealsList.layout(0, 0, 1080, 1920);
        return deals;
    }

    /** The deals screen lists the deals of the feed and a tap opens the hotel's deal with its details. */
    @Test
    public void listsDealsAndOpensHotel() throws Exception {
        Application app = StartedApp.start();
        DealsFragment deals = openDeals();
        // Drops activities started during setup, so the next one read is the one caused by the
        // tap.
        shadowOf(app).clearNextStartedActivities();
        deals.dealsList.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        HotelDetailsActivity details = Robolectric.buildActivity(HotelDetailsActivity.class, next).setup().get();
        // The first child of the tapped row gives the text that the details screen's deal
        // description must show.
        String tapped = ((TextView) ((ViewGroup) deals.dealsList.getChildAt(1)).getChildAt(0)).getText().toString();
        assertTrue(BookingMask.waitUntil(() -> Bookings.shows(details.findViewById(R.id.hotel_deal_description_fragment), tapped)));
        assertTrue(details.findViewById(R.id.hotel_details_check_availabilities_deals).isShown());
    }

    /** A long press on a deal shares it; on a device with no app to share to, nothing opens and the screen stays. */
    @Test
    public void shareWithNoAppOpensNothing() throws Exception {
        Application app = StartedApp.start();
        DealsFragment deals = openDeals();
        shadowOf(app).clearNextStartedActivities();
        deals.dealsList.getChildAt(1).performLongClick();
        ShadowLooper.idleMainLooper();
        // Null means the long press started no activity at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
