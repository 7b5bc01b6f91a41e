/*
 * Robolectric tests of the hotel result list, together with helpers that other screens' tests use
 * to reach it. searchIntent stores the search parameters and builds the intent the search mask
 * would send. searchResults launches the screen and polls until the list fragment has the server's
 * answer. firstHotelRow picks the first attached row that shows a hotel name. Each test then works
 * through the filter dialog, tracking, the map screen or a row's quick action menu, and checks the
 * started intent or the recorded values.
 */
package com.garnolor.android.searchresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.search.SearchParameterLocation;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;
import com.garnolor.android.map.HotelsMapActivityV2;
import com.garnolor.android.myhrs.favorites.AddToFavoritesNotLoggedInActivity;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;
import com.google.android.gms.maps.model.MarkerOptions;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.FilterDialogFragment;
import unnamed.HotelListFragment;
import unnamed.HotelMapItem;
import unnamed.HotelsMapFragment;
import unnamed.MarkerWrapper;
import unnamed.PreferencesHelper;
import unnamed.SearchParameterStore;
import unnamed.TrackingEvent;
import unnamed.TrackingPreferences;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    /** The intent the search mask sends for a city picked from the suggestions, a week ahead, one single room and the given double rooms. */
    public static Intent searchIntent(Context context, int locationId, String name, int doubleRooms) {
        SearchParameter parameter = new SearchParameter();
        parameter.setRoomCount(doubleRooms);
        // Arrival moves seven days and departure nine days forward from the dates the new
        // parameter starts with. Both are shifted on their Calendar objects in place.
        parameter.arrivalDate.add(Calendar.DAY_OF_MONTH, 7);
        parameter.departureDate.add(Calendar.DAY_OF_MONTH, 9);
        SearchParameterLocation location = new SearchParameterLocation();
        location.locationId = locationId;
        location.locationName = name;
        location.locationType = "city";
        parameter.setLocation(location);
        // the search mask keeps its parameters, which the later screens read
        new SearchParameterStore.CurrentLocationFactory(context, new PreferencesHelper.PreferencesHelperFactory(context)).create(false).setSearchParameter(parameter);
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("currentPositionSearch", false);
        intent.putExtra("searchParam", parameter);
        intent.putExtra("locationInput", name);
        return intent;
    }

    /** Opens the result screen and waits until the list fragment holds the server's answer. */
    public static SearchResultActivity searchResults(Context context, int locationId, String name, int doubleRooms) throws Exception {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, searchIntent(context, locationId, name, doubleRooms)).setup().get();
        // The loop polls up to 150 times, 50 ms apart, until the fragment has an availability
        // model and the activity reports that data is available. Both must hold before tests read
        // the list. A timeout does not fail here; the later assertions report it.
        for (int i = 0; i < 150 && (activity.findResultFragment().getAvailModel() == null || !activity.dataAvailable); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The last idle lets the list lay out rows for the data just received.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static List<String> names(List<SearchResultHotelModel> hotels) {
        List<String> names = new ArrayList<>();
        for (SearchResultHotelModel hotel : hotels) {
            names.add(hotel.getHotelName());
        }
        // Sorting the names lets tests compare against a fixed list, whatever order the server or
        // the list uses.
        java.util.Collections.sort(names);
        return names;
    }

    public static View firstHotelRow(SearchResultActivity activity) {
        RecyclerView list = activity.findViewById(R.id.result_listView);
        // Only attached children are scanned, so the row returned is the first laid-out row whose
        // name view has text. Rows without a name view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.result_row_hotel_name);
            if (name != null && name.getText().length() > 0) {
                return list.getChildAt(i);
            }
        }
        // Throwing an AssertionError makes a missing row fail the test, instead of handing a null
        // to the caller.
        throw new AssertionError("no hotel row");
    }

    /** A search for a city lists that city's hotels, answered by the server, in the result list. */
    @Test
    public void listsHotelsOfCity() throws Exception {
        Application app = StartedApp.start();
        SearchResultActivity activity = searchResults(app, 1001, "Cologne", 0);
        HotelListFragment fragment = activity.findResultFragment();
        // Location 1001 answers with three hotels, which are compared after sorting by name.
        assertEquals(List.of("Domhotel Am Markt", "Messe Suites Deutz", "Rheinblick Hotel"), names(fragment.getAvailModel().getOfferViews()));
        assertNotNull(firstHotelRow(activity));
    }

    /** The result list's hotel name or chain filter keeps the matching hotels, and the header counts them. */
    @Test
    public void nameFilterKeepsMatchingHotels() throws Exception {
        Application app = StartedApp.start();
        SearchResultActivity activity = searchResults(app, 1001, "Cologne", 0);
        HotelListFragment fragment = activity.findResultFragment();
        // The title counts the hotels before filtering. As checked below, it keeps the word
        // "hotels" even when the count is one.
        assertEquals("3 hotels available", activity.getSupportActionBar().getTitle().toString());
        fragment.getView().findViewById(R.id.filter_button).performClick();
        ShadowLooper.idleMainLooper();
        FilterDialogFragment dialog = (FilterDialogFragment) fragment.getChildFragmentManager().findFragmentByTag(FilterDialogFragment.TAG);
        ((EditText) dialog.getView().findViewById(R.id.SearchMaskHotelNameChainEditText)).setText("Citylight");
        // The filter text matches a chain rather than a hotel name. Only one of the three hotels
        // remains, and its name does not contain the text.
        dialog.getView().findViewById(R.id.dialog_button_positive).performClick();
        // This loop sleeps before it idles and waits up to 100 rounds for exactly one hotel in the
        // model.
        for (int i = 0; i < 100 && (fragment.getAvailModel() == null || fragment.getAvailModel().getOfferViews().size() != 1); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("Domhotel Am Markt"), names(fragment.getAvailModel().getOfferViews()));
        assertEquals("1 hotels available", activity.getSupportActionBar().getTitle().toString());
    }

    /** A tapped hotel is tracked with its picture as the hotel image. */
    @Test
    public void hotelClickTracksHotelImage() throws Exception {
        Application app = StartedApp.start();
        SearchResultActivity activity = searchResults(app, 1001, "Cologne", 0);
        View row = firstHotelRow(activity);
        String name = ((TextView) row.findViewById(R.id.result_row_hotel_name)).getText().toString();
        // The expected picture is looked up by the tapped row's name among the model's hotels, so
        // the test does not depend on the order of the rows.
        String picture = null;
        for (SearchResultHotelModel hotel : activity.findResultFragment().getAvailModel().getOfferViews()) {
            if (name.equals(hotel.getHotelName())) {
                picture = hotel.getMainMediaUrl();
            }
        }
        assertNotNull(picture);
        row.performClick();
        // No idle runs between the click and this check, so the click must store the image URL
        // synchronously.
        assertEquals(picture, TrackingPreferences.getExistingInstance().getHotelMainImageUrl());
    }

    /** A price range set in the filter is reported as min:max, its upper bound as the high price. */
    @Test
    public void priceFilterIsReportedMinToMax() throws Exception {
        Application app = StartedApp.start();
        SearchResultActivity activity = searchResults(app, 1001, "Cologne", 0);
        HotelListFragment fragment = activity.findResultFragment();
        fragment.getView().findViewById(R.id.filter_button).performClick();
        ShadowLooper.idleMainLooper();
        FilterDialogFragment dialog = (FilterDialogFragment) fragment.getChildFragmentManager().findFragmentByTag(FilterDialogFragment.TAG);
        ((RangeSeekBar) dialog.getView().findViewById(R.id.FilterPriceRange)).setProgress(50, 200);
        // Clearing the tracking queue first ensures that the prop22 value found below comes from
        // this filter change.
        TrackingEvent.instance.queue.clear();
        dialog.getView().findViewById(R.id.dialog_button_positive).performClick();
        String filters = null;
        for (int i = 0; i < 100 && filters == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            // The queue is copied before scanning, so hits added meanwhile do not change it during
            // iteration. The last hit that holds prop22 is kept.
            for (Map<String, String> hit : new ArrayList<>(TrackingEvent.instance.queue)) {
                if (hit.containsKey("prop22")) {
                    filters = hit.get("prop22");
                }
            }
        }
        // With the range set to 50 to 200, the report starts with price;50:200, and the comma
        // after it separates the next entry.
        assertTrue(filters, filters.startsWith("price;50:200,"));
        assertEquals(200, TrackingPreferences.getExistingInstance().getFilterPriceHigh());
    }

    /** The result list's "Map" opens the map with a marker at each hotel; a tapped marker shows its hotel below the map, which opens the hotel. */
    @Test
    public void mapShowsResults() throws Exception {
        Application app = StartedApp.start();
        SearchResultActivity activity = searchResults(app, 1002, "Berlin", 0);
        shadowOf(activity).clickMenuItem(R.id.action_map);
        ShadowLooper.idleMainLooper();
        Intent mapIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelsMapActivityV2.class.getName(), mapIntent.getComponent().getClassName());
        HotelsMapActivityV2 map = Robolectric.buildActivity(HotelsMapActivityV2.class, mapIntent).setup().get();
        // The map records the marker options it was given. Their positions are formatted to four
        // decimals in the root locale, so the decimal separator is always a point.
        HotelsMapFragment mapFragment = (HotelsMapFragment) map.mapFragment;
        List<String> places = new ArrayList<>();
        for (MarkerOptions marker : mapFragment.map.markers) {
            places.add(String.format(Locale.ROOT, "%.4f,%.4f", marker.getPosition().latitude, marker.getPosition().longitude));
        }
        java.util.Collections.sort(places);
        // The Berlin search answers with two hotels, and the map has one marker for each.
        assertEquals(List.of("52.5170,13.3850", "52.5270,13.3660"), places);

        // The renderer maps each marker to its hotel item. The marker of hotel 200202 is passed to
        // the map's click listener, as a tap on it would be.
        for (Map.Entry<MarkerWrapper, HotelMapItem> marker : mapFragment.renderer.markerItems.items.entrySet()) {
            if ("200202".equals(marker.getValue().hotel.getHotelKey())) {
                mapFragment.map.markerClickListener.onMarkerClick(marker.getKey());
            }
        }
        assertEquals(View.VISIBLE, map.markerDetailsView.getVisibility());
        assertEquals("Hauptbahnhof Budget Inn", map.markerDetailsView.nameView.getText().toString());
        map.markerDetailsView.performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("200202", details.getStringExtra("extra_hotel_key"));
    }

    /** "Book" in a result's quick actions opens the booking mask for that hotel. */
    @Test
    public void quickBookOpensBookingMask() throws Exception {
        Application app = StartedApp.start();
        SearchResultActivity activity = searchResults(app, 1003, "Munich", 0);
        // A long press opens the row's quick action popup. Robolectric keeps the latest popup, so
        // its menu can be driven directly.
        firstHotelRow(activity).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item id 2 is used as the book action here, and id 1 as the favorites action in the
        // next test.
        popup.getMenu().performIdentifierAction(2, 0);
        Intent booking = shadowOf(app).getNextStartedActivity();
        assertEquals(JoloBookingMaskActivity.class.getName(), booking.getComponent().getClassName());
        assertTrue(booking.hasExtra("detailAvailSearchRequest"));
    }

    /** "add to favorites" in the quick actions sends a guest to the login first. */
    @Test
    public void favoriteAsGuestAsksLogin() throws Exception {
        Application app = StartedApp.start();
        SearchResultActivity activity = searchResults(app, 1003, "Munich", 0);
        firstHotelRow(activity).performLongClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddToFavoritesNotLoggedInActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(114, login.requestCode);
    }
}
