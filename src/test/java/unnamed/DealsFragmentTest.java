package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DealsFragmentTest {

    /** Job 69: the deals screen lists the deals of the feed and a tap opens the hotel's details. */
    @Test
    public void listsDealsAndOpensHotel() throws Exception {
        Application app = StartedApp.start();
        SideMenuActivity home = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.drawerActions.onDealsSelected();
        home.drawerActions.applyPendingAction();
        ShadowLooper.idleMainLooper();
        DealsFragment deals = (DealsFragment) home.currentFragment;
        for (int i = 0; i < 100 && deals.adapter.getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(deals.adapter.getItemCount() > 1);
        deals.dealsList.measure(1080, 1920);
        deals.dealsList.layout(0, 0, 1080, 1920);
        shadowOf(app).clearNextStartedActivities();
        deals.dealsList.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
