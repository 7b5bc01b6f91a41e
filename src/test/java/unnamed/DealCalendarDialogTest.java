package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.hoteldetail.remote.HotelDetailsRemoteAccess;
import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DealCalendarDialogTest {

    /** Job 28: the deal calendar loads the hotel's deal nights and its confirm opens the booking mask in deal mode. */
    @Test
    public void confirmOpensDealBooking() throws Exception {
        Application app = StartedApp.start();
        Deal deal = new DealsFeedClient(app).searchDeals("en").get(0);
        Calendar arrival = Calendar.getInstance();
        arrival.add(Calendar.DAY_OF_YEAR, 7);
        Calendar departure = (Calendar) arrival.clone();
        departure.add(Calendar.DAY_OF_YEAR, 1);
        HotelDetailsModel hotel = new HotelDetailsRemoteAccess(app, BookingMask.client(app))
                .loadHotelAvailability(app, deal.getHotelId(), arrival, departure, 0, 1, Collections.emptyList());
        hotel.setDeal(deal);
        SideMenuActivity host = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();
        DealCalendarDialog dialog = DealCalendarDialog.newInstance(host, hotel);
        dialog.show(host.getSupportFragmentManager(), "deal_calendar");
        assertTrue(BookingMask.waitUntil(() -> dialog.confirmButton != null));
        dialog.confirmButton.performClick();
        assertTrue(BookingMask.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent mask = shadowOf(app).getNextStartedActivity();
        assertEquals(JoloBookingMaskActivity.class.getName(), mask.getComponent().getClassName());
        assertTrue(mask.getBooleanExtra("extraHrsDealsMode", false));
        assertEquals(deal.getHotelId(), BundleUtils.getObject(mask.getExtras(), HRSHotelDetailAvailResponse.class, "extra_hotelDetailAvailResponse")
                .getDetailAvailHotelOffer().getHotelKey());
    }
}
