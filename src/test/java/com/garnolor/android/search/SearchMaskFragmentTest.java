/*
 * Exercises the search mask fragment hosted by the side menu activity. Each test opens the mask
 * through openSearchMask, edits fields or clicks buttons through click, and then inspects either
 * the dialogs the mask adds or the intent it starts, read from the activity's Robolectric shadow.
 * The shared activity field is set by openSearchMask, so that method must run before anything
 * reads activity. Idling the main looper after each click lets posted fragment transactions,
 * dialog shows and activity starts run before the next lookup.
 */
package com.garnolor.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.components.children.widget.AddedChildView;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.hoteldetail.HotelDetailsActivityTest;
import com.garnolor.android.searchresult.SearchResultActivity;
import com.google.firebase.perf.metrics.Trace;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;
import unnamed.ChildrenDialogFragment;
import unnamed.FilterDialogFragment;
import unnamed.GroupTravelContactFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchMaskFragmentTest {

    /**
     * Set anew by every openSearchMask call; tests use it for its fragment manager, its string
     * resources and its shadow's started intents.
     */
    private SideMenuActivity activity;

    /**
     * Returns the fragment placed in R.id.fragment_wrapper. The looper is idled first so the
     * initial fragment transaction has been committed, and the cast requires the side menu's first
     * screen to be the search mask.
     */
    private SearchMaskFragment openSearchMask() throws Exception {
        StartedApp.start();
        activity = Robolectric.buildActivity(SideMenuActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (SearchMaskFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_wrapper);
    }

    /**
     * Clicks a view inside the mask's own layout by id, then runs queued main-looper work so the
     * caller sees its effects right away.
     */
    private void click(SearchMaskFragment mask, int id) {
        mask.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A child in a room of its own is listed with its age and room. */
    @Test
    public void listsChildInSeparateRoom() throws Exception {
        SearchMaskFragment mask = openSearchMask();
        click(mask, R.id.searchChildAddButton);
        // The children dialog is added to the activity's fragment manager, not the mask's child
        // manager, and its tag is its simple class name.
        ChildrenDialogFragment dialog = (ChildrenDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ChildrenDialogFragment.class.getSimpleName());
        dialog.agePicker.setValue(8);
        dialog.getView().findViewById(R.id.separate_room).performClick();
        // confirm is called directly with a null argument instead of through a button click. The
        // idle after it lets the mask rebuild its list of added children.
        dialog.confirm(null);
        ShadowLooper.idleMainLooper();
        AddedChildView row = (AddedChildView) ((ViewGroup) mask.getView().findViewById(R.id.added_children)).getChildAt(0);
        // The expected text is the picked age 8, a space, the years label, a comma and a space,
        // then the separate-room label.
        assertEquals("8 " + activity.getString(R.string.Search_Child_Years) + ", " + activity.getString(R.string.Search_Child_SeparateRoom),
                row.textView.getText().toString());
    }

    /** A typed destination and rooms open the result list with these search parameters. */
    @Test
    public void startsResultListForTypedDestination() throws Exception {
        SearchMaskFragment mask = openSearchMask();
        ((EditText) mask.getView().findViewById(R.id.locationEditText)).setText("Berlin");
        click(mask, R.id.searchDoubleAddButton);
        click(mask, R.id.searchMaskStartButton);

        // Each getNextStartedActivity call takes the next recorded intent, so each intent can be
        // read only once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Berlin", started.getStringExtra("locationInput"));
        SearchParameter parameter = started.getParcelableExtra("searchParam");
        // The adult count is compared with what the mask's holder has after the double-room click,
        // not with a fixed number.
        assertEquals(mask.searchParameterHolder.getSearchParameter().getAdultCount(), parameter.getAdultCount());
        assertTrue(parameter.getRoomCount() >= 1);
        // Only the order of the dates is checked, because the default dates depend on the day the
        // test runs.
        assertTrue(parameter.getDepartureDate().after(parameter.getArrivalDate()));
    }

    /** A hotel name set in the filter dialog marks the mask's filter active and goes with the search. */
    @Test
    public void filterFromDialogGoesWithTheSearch() throws Exception {
        SearchMaskFragment mask = openSearchMask();
        click(mask, R.id.advanced_filter_container);
        // The filter dialog sits in the mask's child fragment manager under
        // FilterDialogFragment.TAG, unlike the children dialog.
        FilterDialogFragment dialog = (FilterDialogFragment) mask.getChildFragmentManager().findFragmentByTag(FilterDialogFragment.TAG);
        assertNotNull(dialog);
        ((EditText) dialog.getView().findViewById(R.id.SearchMaskHotelNameChainEditText)).setText("Dom");
        dialog.getView().findViewById(R.id.dialog_button_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, mask.getView().findViewById(R.id.advanced_filter_active).getVisibility());

        ((EditText) mask.getView().findViewById(R.id.locationEditText)).setText("Cologne");
        click(mask, R.id.searchMaskStartButton);
        // The filter travels as the "extrafilter" parcelable, and its query is the text typed into
        // the hotel name field.
        FilterSettings filter = shadowOf(activity).getNextStartedActivity().getParcelableExtra("extrafilter");
        assertEquals("Dom", filter.getQuery());
    }

    /** A default sorting by business tariff, set in the settings, orders the search. */
    @Test
    public void defaultBusinessTariffSortingOrdersTheSearch() throws Exception {
        SearchMaskFragment mask = openSearchMask();
        // The preference changes after the mask is already open, so the test expects the mask to
        // read the default sorting when the search starts.
        AppPreferences.requireInstance().setDefaultSorting("hrsBusinessTariff");
        ((EditText) mask.getView().findViewById(R.id.locationEditText)).setText("Berlin");
        click(mask, R.id.searchMaskStartButton);

        SortingSettings sorting = shadowOf(activity).getNextStartedActivity().getParcelableExtra("extrasorting");
        // getSortType takes a context to resolve the stored sorting into a SortType.
        assertEquals(SortingSettings.SortType.BUSINESS_TARIFF, sorting.getSortType(activity));
    }

    /** More rooms than a search takes offer the group travel contact instead of a result list. */
    @Test
    public void tooManyRoomsOfferGroupTravelContact() throws Exception {
        SearchMaskFragment mask = openSearchMask();
        ((EditText) mask.getView().findViewById(R.id.locationEditText)).setText("Munich");
        // Ten clicks of the single-room button take the room count past what one search allows.
        // Only the fact that ten is over the limit is tested, not the limit itself.
        for (int i = 0; i < 10; i++) {
            click(mask, R.id.searchSingleAddButton);
        }
        click(mask, R.id.searchMaskStartButton);

        // The loop keeps the last matching child fragment, because this fragment is looked up by
        // type, not by tag.
        GroupTravelContactFragment contact = null;
        for (Fragment fragment : mask.getChildFragmentManager().getFragments()) {
            if (fragment instanceof GroupTravelContactFragment) {
                contact = (GroupTravelContactFragment) fragment;
            }
        }
        assertNotNull(contact);
        // No result list may be started while the contact offer is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        contact.getView().findViewById(R.id.visitPortalButton).performClick();
        Intent portal = shadowOf(activity).getNextStartedActivity();
        // The portal button starts an ACTION_VIEW intent rather than one of the app's own
        // activities.
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
    }

    /** A stay of more than 30 nights asks first; "search anyway" opens the result list without another check. */
    @Test
    public void tooManyNightsCanBeSearchedAnyway() throws Exception {
        SearchMaskFragment mask = openSearchMask();
        ((EditText) mask.getView().findViewById(R.id.locationEditText)).setText("Berlin");
        // The dates are set directly on the holder's parameter, which skips the date pickers.
        // Arrival is tomorrow and departure is 40 days later, so 40 nights, which is over the
        // limit of 30.
        SearchParameter parameter = mask.searchParameterHolder.getSearchParameter();
        Calendar arrival = Calendar.getInstance();
        arrival.add(Calendar.DAY_OF_MONTH, 1);
        // Cloning keeps departure a separate object, so adding 40 days to it leaves arrival
        // unchanged.
        Calendar departure = (Calendar) arrival.clone();
        departure.add(Calendar.DAY_OF_MONTH, 40);
        parameter.setArrivalDate(arrival);
        parameter.setDepartureDate(departure);
        click(mask, R.id.searchMaskStartButton);

        // Nothing may start before the user answers the nights dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        SimpleDialogFragment dialog = (SimpleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_too_many_nights");
        // The negative button is this dialog's "search anyway" choice.
        dialog.getView().findViewById(R.id.dialog_button_negative).performClick();
        ShadowLooper.idleMainLooper();
        // The search must start right away. A second nights check would show the dialog again
        // instead of starting the result list.
        assertEquals(SearchResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The trace each search starts is stopped when its results show, with their destination and count. */
    @Test
    public void searchTraceStopsWithResults() throws Exception {
        SearchMaskFragment mask = openSearchMask();
        for (String city : new String[] {"Cologne", "Berlin"}) {
            ((EditText) mask.getView().findViewById(R.id.locationEditText)).setText(city);
            click(mask, R.id.searchMaskStartButton);
            // The trace is taken right after the click, while the search is still running, so the
            // same object can be checked once the results show.
            Trace trace = mask.screenTracker.getTrace("hotelListSearch");
            // The result screen is built from the very intent the mask started, so it searches
            // with the mask's parameters.
            SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            // Polls through another test class's helper until the result screen has its data.
            HotelDetailsActivityTest.await(() -> results.dataAvailable);
            assertTrue(trace.getDurationMillis() >= 0);
            assertEquals(city + ", DEU", trace.getAttributes().get("destination"));
            // The count attribute must equal the number of offer rows, written as a decimal
            // string.
            assertEquals(String.valueOf(results.findResultFragment().getAvailModel().getOfferViews().size()), trace.getAttributes().get("searchNumberOfResults"));
            // Two searches run on the same mask, so each must end its own trace. Idling for one
            // second runs pending delayed work before the next search.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }
}
