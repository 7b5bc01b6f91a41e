/*
 * Robolectric tests that drive the hotel details screen as a user would. A city search is opened,
 * its first hotel row is tapped, and the intent that tap started is built into a real activity.
 * The app loads its data off the main thread, so the helpers poll by idling the main looper and
 * sleeping until a condition holds. Screens started from the details are checked through the next
 * started intent and, where needed, are built from that intent in turn.
 */
package com.garnolor.android.hoteldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.hoteldetail.media.MediaGalleryActivity;
import com.garnolor.android.hoteldetail.offer.roomrates.HotelOfferRoomRatesActivity;
import com.garnolor.android.hoteldetail.ratings.RatingsActivity;
import com.garnolor.android.map.HotelDetailMapActivityV2;
import com.garnolor.android.myhrs.MyHrsAdvantagesTeaserActivity;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;
import com.garnolor.android.searchresult.SearchResultActivity;
import com.garnolor.android.searchresult.SearchResultActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AvailabilityDialogFragment;
import unnamed.HotelRatingDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class HotelDetailsActivityTest {

    /** Idles the main looper until the condition holds, for the app's background loads (bounded). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The loop gives up after 150 rounds of 50 ms, about 7.5 seconds, and does not fail by
        // itself; the callers' assertions report a timeout. The condition is checked before each
        // round, so a condition that already holds costs no sleep.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // This final idle runs work posted by the step that made the condition true, such as view
        // updates queued after the data arrived.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the details of the first hotel of a city's results, as a tap on its row does, and waits for them. */
    public static HotelDetailsActivity openDetails(Application app, int locationId, String city, int doubleRooms) throws Exception {
        SearchResultActivity results = SearchResultActivityTest.searchResults(app, locationId, city, doubleRooms);
        SearchResultActivityTest.firstHotelRow(results).performClick();
        ShadowLooper.idleMainLooper();
        // Under Robolectric a tap records the activity start instead of performing it, so the
        // intent is taken from the application's queue of started activities and launched by hand
        // below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its loads have begun by the time await runs.
        HotelDetailsActivity details = Robolectric.buildActivity(HotelDetailsActivity.class, intent).setup().get();
        // Loading counts as done only when the details, their room rates and the offer period text
        // are all present. Checking the text too makes sure the views are bound, not just the
        // model filled.
        await(() -> details.getHotelDetails() != null && details.getHotelDetails().getRoomsRates() != null
                && !text(details.getWindow().getDecorView(), R.id.hotel_offer_period_text).isEmpty());
        return details;
    }

    static String text(View root, int id) {
        // This throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if no such view exists under the root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The search is depth first through each fragment's child fragment manager and returns the
     * first fragment of the given type, or null. Dialogs hosted as child fragments are therefore
     * found too.
     */
    static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A tapped result opens its hotel's details with the rates for the searched stay. */
    @Test
    public void showsHotelDetails() throws Exception {
        Application app = StartedApp.start();
        HotelDetailsActivity details = openDetails(app, 1001, "Cologne", 0);
        assertEquals("Rheinblick Hotel", details.getSupportActionBar().getTitle().toString());
        assertEquals(3, ((ViewGroup) details.findViewById(R.id.room_rates_list)).getChildCount());
    }

    /** "Book" on the offer tab opens the booking mask with the chosen offers and their availability answer. */
    @Test
    public void bookOpensBookingMask() throws Exception {
        Application app = StartedApp.start();
        HotelDetailsActivity details = openDetails(app, 1001, "Cologne", 0);
        details.findViewById(R.id.hotel_details_booking_button).performClick();
        ShadowLooper.idleMainLooper();
        // a guest sees the account's advantages once, then books
        assertEquals(MyHrsAdvantagesTeaserActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Advancing the clock by a second runs delayed main-thread work left by the first tap
        // before the button is tapped again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        details.findViewById(R.id.hotel_details_booking_button).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns from the queue, and the teaser's
        // intent was already taken above. So this returns the intent started by the second tap.
        Intent booking = shadowOf(app).getNextStartedActivity();
        assertEquals(JoloBookingMaskActivity.class.getName(), booking.getComponent().getClassName());
        assertTrue(booking.hasExtra("EXTRA_SELECTED_ROOM_OFFERS"));
        assertTrue(booking.hasExtra("extra_hotelDetailAvailResponse"));
    }

    /** Adding a double room in the availability dialog reloads the offers for both rooms. */
    @Test
    public void changeRoomsReloadsOffers() throws Exception {
        Application app = StartedApp.start();
        HotelDetailsActivity details = openDetails(app, 1001, "Cologne", 0);
        details.findViewById(R.id.hotel_details_availability_button).performClick();
        ShadowLooper.idleMainLooper();
        // The availability dialog may be nested as a child fragment, so it is found by its type
        // rather than by a tag.
        AvailabilityDialogFragment dialog = find(details.getSupportFragmentManager(), AvailabilityDialogFragment.class);
        dialog.getView().findViewById(R.id.searchDoubleAddButton).performClick();
        // okButton is read directly from the dialog's field. The reload it starts is awaited
        // below, until the room title list holds one entry per room.
        dialog.okButton.performClick();
        ViewGroup rooms = details.findViewById(R.id.hotel_offer_multi_room_rate_title);
        await(() -> rooms.getChildCount() == 2);
        assertEquals(2, rooms.getChildCount());
    }

    /** A room's "More rates" opens the room rates screen with all rates of that room, by name, with their cancellation deadline. */
    @Test
    public void furtherRatesOpenRoomRates() throws Exception {
        Application app = StartedApp.start();
        // This search asks for one double room. The control tagged ALL_OFFERS0, for the first
        // room, is added only after the offers load, so it is awaited before the tap.
        HotelDetailsActivity details = openDetails(app, 1001, "Cologne", 1);
        await(() -> details.getWindow().getDecorView().findViewWithTag("ALL_OFFERS0") != null);
        details.getWindow().getDecorView().findViewWithTag("ALL_OFFERS0").performClick();
        ShadowLooper.idleMainLooper();
        Intent rates = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelOfferRoomRatesActivity.class.getName(), rates.getComponent().getClassName());
        HotelOfferRoomRatesActivity screen = Robolectric.buildActivity(HotelOfferRoomRatesActivity.class, rates).setup().get();
        ViewGroup rows = screen.findViewById(R.id.room_rates_list);
        await(() -> rows.getChildCount() == 3);
        assertEquals(3, rows.getChildCount());
        assertEquals("Flexible rate", text(rows.getChildAt(0), R.id.hotel_details_room_title));
        String conditions = text(rows.getChildAt(0), R.id.hotel_details_simple_rate_conditions);
        // The pattern requires a free cancellation line, then a numeric date with a time, then a
        // line break and the remaining text. Any single character is allowed between the minutes
        // and AM or PM, which lets a narrow no-break space match. The (?s) flag lets .* cover the
        // remaining lines.
        assertTrue(conditions, conditions.matches("(?s)Free cancellation\\nuntil \\d+/\\d+/\\d+ \\d+:\\d\\d.[AP]M\\n.*"));
    }

    /** The information tab shows the hotel's service times and the credit cards it takes. */
    @Test
    public void informationTabShowsServiceTimes() throws Exception {
        Application app = StartedApp.start();
        HotelDetailsActivity details = openDetails(app, 1001, "Cologne", 0);
        ((ViewPager) details.findViewById(R.id.hotel_details_viewpager)).setCurrentItem(1);
        // Pager index 1 selects the information tab. Its payment list fills asynchronously, so the
        // three card rows are awaited before anything is checked.
        ViewGroup payments = details.findViewById(R.id.creditCardPaymentInstrumentsList);
        await(() -> payments.getChildCount() == 3);
        // The check-in text is compared exactly, so it depends on the default locale's 12-hour
        // time format.
        assertEquals("2:00 PM", text(details.getWindow().getDecorView(), R.id.checkinEarliestText));
        assertEquals(3, payments.getChildCount());
    }

    /** The location tab shows the address, and its map opens the hotel's map screen. */
    @Test
    public void locationTabOpensMap() throws Exception {
        Application app = StartedApp.start();
        HotelDetailsActivity details = openDetails(app, 1001, "Cologne", 0);
        ((ViewPager) details.findViewById(R.id.hotel_details_viewpager)).setCurrentItem(2);
        // Only one idle follows the tab change, so the address must already be bound from the
        // loaded details by the time the tab is shown.
        ShadowLooper.idleMainLooper();
        assertTrue(text(details.getWindow().getDecorView(), R.id.property_hotel_location_address_text).startsWith("Rheinufer 12"));
        details.findViewById(R.id.property_hotel_location_google_map).performClick();
        ShadowLooper.idleMainLooper();
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelDetailMapActivityV2.class.getName(), map.getComponent().getClassName());
    }

    /** The ratings card opens the guest ratings, one tab per guest group, with the rated aspects by name. */
    @Test
    public void ratingsCardOpensRatings() throws Exception {
        Application app = StartedApp.start();
        HotelDetailsActivity details = openDetails(app, 1001, "Cologne", 0);
        // openDetails does not wait for the ratings average, so it is awaited here before it is
        // compared.
        await(() -> !text(details.getWindow().getDecorView(), R.id.hotel_offer_ratings_average).isEmpty());
        assertEquals("8.0", text(details.getWindow().getDecorView(), R.id.hotel_offer_ratings_average));
        details.findViewById(R.id.hotel_offer_ratings_card).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RatingsActivity.class.getName(), intent.getComponent().getClassName());
        RatingsActivity ratings = Robolectric.buildActivity(RatingsActivity.class, intent).setup().get();
        // Started services do not run on their own under Robolectric, so they are run here before
        // the pager adapter is awaited.
        Bookings.runStartedServices(app);
        await(() -> ratings.viewPager.getAdapter() != null);
        assertEquals(3, ratings.viewPager.getAdapter().getCount());
        ArrayList<View> aspect = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, a TextView matches when its text contains the searched text,
        // ignoring case. Exactly one row among the attached rows must carry the aspect name.
        ratings.findViewById(R.id.ratingsRecyclerView).findViewsWithText(aspect, "Value for money", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, aspect.size());
    }

    /** Each guest rating is headed by its date, and a tapped rating opens its detail with the date in its title. */
    @Test
    public void ratingsShowTheirDates() throws Exception {
        Application app = StartedApp.start();
        HotelDetailsActivity details = openDetails(app, 1002, "Berlin", 0);
        assertEquals("Spreeufer Residenz", details.getSupportActionBar().getTitle().toString());
        details.findViewById(R.id.hotel_offer_ratings_card).performClick();
        ShadowLooper.idleMainLooper();
        RatingsActivity ratings = Robolectric.buildActivity(RatingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Bookings.runStartedServices(app);
        await(() -> ratings.viewPager.getAdapter() != null);
        RecyclerView list = ratings.findViewById(R.id.ratingsRecyclerView);
        // findViewsWithText sees only attached rows. Scrolling 3000 pixels down makes the
        // RecyclerView lay out rows further down, where the dated rating sits.
        list.scrollBy(0, 3000);
        ArrayList<View> rows = new ArrayList<>();
        // The date in the searched text uses no-break spaces, matching the formatted header, so
        // ordinary spaces would find nothing. The row's grandparent is then tapped as the
        // clickable item.
        list.findViewsWithText(rows, "Jul\u00A030,\u00A02024, elderCouple", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rows.size());
        ((View) rows.get(0).getParent().getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // The tapped rating's detail opens as a fragment of the ratings screen, possibly nested,
        // so it is found by its type.
        HotelRatingDetailFragment detail = find(ratings.getSupportFragmentManager(), HotelRatingDetailFragment.class);
        assertTrue(text(detail.getView(), R.id.title).startsWith("Jul\u00A030,\u00A02024, "));
    }

    /** The hotel's pictures open the photo gallery with all of them. */
    @Test
    public void picturesOpenGallery() throws Exception {
        Application app = StartedApp.start();
        HotelDetailsActivity details = openDetails(app, 1001, "Cologne", 0);
        // openDetails checks only the rates and the offer period, so the media list is awaited
        // here separately.
        await(() -> details.getHotelDetails().getMediaList() != null && !details.getHotelDetails().getMediaList().isEmpty());
        details.findViewById(R.id.buttonAllImages).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaGalleryActivity.class.getName(), intent.getComponent().getClassName());
        MediaGalleryActivity gallery = Robolectric.buildActivity(MediaGalleryActivity.class, intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.media_recycler);
        // Both the grid's adapter and its count of three are awaited, because the adapter may be
        // set or filled after the screen is built.
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    /** Scrolling the photo grid to a picture lays the grid out from that picture's row. */
    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void galleryScrollsToPicture() throws Exception {
        Application app = StartedApp.start();
        // The gallery is opened directly with a hotel key, without going through the details
        // screen. The small screen set by the qualifiers lays out only part of the grid, so the
        // scroll below changes which picture comes first.
        Intent intent = new Intent(app, MediaGalleryActivity.class).putExtra("hotelKey", "100101");
        MediaGalleryActivity gallery = Robolectric.buildActivity(MediaGalleryActivity.class, intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.media_recycler);
        await(() -> grid.getChildCount() > 0);
        assertEquals(0, grid.getChildAdapterPosition(grid.getChildAt(0)));
        // as RecyclerView's scrollToPosition hands it on
        grid.getLayoutManager().scrollToPosition(2);
        // scrollToPosition only records the target and requests a layout. Idling runs that layout,
        // after which the first attached child is the picture at position 2.
        ShadowLooper.idleMainLooper();
        assertEquals(2, grid.getChildAdapterPosition(grid.getChildAt(0)));
    }
}
