/*
 * Drives a deal booking end to end under Robolectric. It takes the first deal of the feed, opens
 * that hotel's details and taps the deals availability button, then waits for the deal calendar in
 * the details fragment's child manager. It sets a two-night stay, confirms, and checks the started
 * intent: it must target the booking mask with the deal flag set and carry an offer response whose
 * hotel key and from/to dates match. The mask is then built from that intent and booked, and the
 * booked offer must be a deal whose formatted gross total equals the price the calendar showed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.model.Deal;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelOfferDetail;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DealCalendarDialogTest {

    /**
     * The deal calendar of a hotel opened from its deal takes the nights picked and opens the booking mask for them
     * in deal mode, which books the deal rate at the calendar's price.
     */
    @Test
    public void pickedNightsOpenDealBooking() throws Exception {
        // Every later step relies on the started application, including the feed client and the
        // activities built from it.
        Application app = StartedApp.start();
        // Only the first deal is used, so the feed must return at least one for the "en" language.
        Deal deal = new DealsFeedClient(app).searchDeals("en").get(0);
        HotelDetailsActivity details = Robolectric.buildActivity(HotelDetailsActivity.class,
                HotelDetailsActivity.createIntent(app, deal.getHotelId(), HotelDetailsMapper.fromDeal(deal), true, false)).setup().get();
        // The deals button is polled until shown, because the details screen fills in after setup
        // returns.
        assertTrue(BookingMask.waitUntil(() -> details.findViewById(R.id.hotel_details_check_availabilities_deals).isShown()));
        details.findViewById(R.id.hotel_details_check_availabilities_deals).performClick();
        // The calendar dialog is added to the child fragment manager of the fragment tagged
        // "hotel.detail.fragment.tag", so a lookup on the activity's own manager would not find
        // it.
        FragmentManager hotel = details.getSupportFragmentManager().findFragmentByTag("hotel.detail.fragment.tag").getChildFragmentManager();
        // The wait also requires confirmButton to be set, because that field is filled only once
        // the dialog's view exists and clicking earlier would hit a null.
        assertTrue(BookingMask.waitUntil(() -> hotel.findFragmentByTag(DealCalendarDialog.TAG) != null
                && ((DealCalendarDialog) hotel.findFragmentByTag(DealCalendarDialog.TAG)).confirmButton != null));
        DealCalendarDialog dialog = (DealCalendarDialog) hotel.findFragmentByTag(DealCalendarDialog.TAG);
        Calendar arrival = Calendar.getInstance();
        // Arrival is three days after now, so with today the 10th the stay starts on the 13th.
        arrival.add(Calendar.DAY_OF_YEAR, 3);
        // The departure is cloned so that adding two days does not also move arrival; the example
        // then ends on the 15th, two nights.
        Calendar departure = (Calendar) arrival.clone();
        departure.add(Calendar.DAY_OF_YEAR, 2);
        dialog.calendarLayout.setDates(arrival, departure);
        // Intents left over from opening the details are dropped, so the next started activity can
        // only be the one the confirm button starts.
        shadowOf(app).clearNextStartedActivities();
        dialog.confirmButton.performClick();
        // The mask is polled for rather than read at once, because it may be started only after
        // work that finishes later.
        assertTrue(BookingMask.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent mask = shadowOf(app).getNextStartedActivity();
        assertEquals(JoloBookingMaskActivity.class.getName(), mask.getComponent().getClassName());
        assertTrue(mask.getBooleanExtra("extraHrsDealsMode", false));
        // The offer response travels as an object in the extras under
        // "extra_hotelDetailAvailResponse" and is read back with BundleUtils.
        HRSHotelDetailAvailResponse offers = BundleUtils.getObject(mask.getExtras(), HRSHotelDetailAvailResponse.class, "extra_hotelDetailAvailResponse");
        assertEquals(deal.getHotelId(), offers.getDetailAvailHotelOffer().getHotelKey());
        // The dates are compared as ISO day strings, so the time of day held by the Calendar
        // objects plays no part.
        assertEquals(HotelUtils.formatIsoDate(arrival), offers.getFrom());
        assertEquals(HotelUtils.formatIsoDate(departure), offers.getTo());
        // The booking form is built from the very intent the calendar started, so it runs in the
        // deal mode that intent asked for.
        JoloBookingMaskActivity form = Robolectric.buildActivity(JoloBookingMaskActivity.class, mask).setup().get();
        // Work posted during setup is run before the orderer fields are filled.
        ShadowLooper.idleMainLooper();
        BookingMask.fillOrderer(form, "ada@example.org");
        HRSHotelOfferDetail booked = BookingMask.booked(app, BookingMask.book(app, form)).getReservationRoomOfferDetail().getOfferDetail();
        assertTrue(booked.getHrsDeal());
        // The calendar text must match "%.2f %s", for example 129.5 and "EUR" give "129.50 EUR".
        // String.format uses the default locale, so the decimal separator follows it.
        assertEquals(dialog.totalPriceView.getText().toString(),
                String.format("%.2f %s", booked.getTotalPriceCustomer().getGrossAmount(), booked.getTotalPriceCustomer().getIsoCurrency()));
    }
}
