/*
 * Hosts one hotel detail fragment, registered under the tag "hotel.detail.fragment.tag", and
 * connects it to the window: toolbar title and subtitle, tabs, shared-element enter and exit
 * transitions, and the result sent back on exit. onCreate injects dependencies, sets up the
 * toolbar, copies intent extras into fields and then builds the loader arguments the fragment is
 * created with. Callers build the launching intent with createIntent or createAvailabilityIntent,
 * which write the extras read back here. Both finish paths return result code -1 with the
 * don't-go-to-map flag and, when the fragment exists, its favourite status.
 */
package com.garnolor.android.hoteldetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionInflater;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.search.SearchParameterLocation;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.hoteldetail.location.HotelLocationFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.ApplicationComponentHolder;
import unnamed.BookingTrackingHelper;
import unnamed.ChildAccommodationUtils;
import unnamed.CorporateProfileManager;
import unnamed.FavoriteSource;
import unnamed.FeatureFlags3;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HotelDetailsFragment;
import unnamed.HotelInformationFragment;
import unnamed.HotelOfferFragment;
import unnamed.HotelTrackingBundler;
import unnamed.HotelUtils;
import unnamed.Payload;
import unnamed.ReflowSharedElementCallback;
import unnamed.TrackingManager;
import unnamed.ViewActionHelper;

/**
 * Activity for hotel details. Contains title and technical stuff.
 */
public class HotelDetailsActivity
        extends HrsBaseFragmentActivity
        implements
        HotelDetailsFragment.HotelDetailsFragmentListener,
        HotelDetailsFragment.HotelInformationLoadedCallback,
        ViewPager.OnPageChangeListener {
    /**
     * Private keys are read only inside this class; EXTRA_HAS_SHARED_ELEMENT_TRANSITION is set by
     * neither factory below, so it reads false unless the caller adds it to the intent.
     */
    private static final String EXTRA_WITH_AVAILABILITIES_MODE_KEY = "extra_with_availabilities_mode_key";
    private static final String EXTRA_HOTEL_KEY = "extra_hotel_key";
    private static final String EXTRA_HOTEL_DETAILS_MODEL_PRELIMINARY = "extra_hotel_details_model_preliminary";
    private static final String EXTRA_FROM_TIMESTAMP = "extra_from_timestamp";
    private static final String EXTRA_TO_TIMESTAMP = "extra_to_timestamp";
    private static final String EXTRA_SINGLE_ROOMS = "extra_single_rooms";
    private static final String EXTRA_DOUBLE_ROOMS = "extra_double_rooms";
    private static final String EXTRA_IS_CURRENT_LOCATION_KEY = "extra_is_current_location_key";
    private static final String EXTRA_DISTANCE_TO_TARGET_STRING_KEY = "extra_distance_to_target_string_key";
    private static final String EXTRA_TARGET_LOCATION_POI_KEY = "extra_target_location_poi_key";
    private static final String EXTRA_CHILDREN_JSON = "extraChildrenJson";
    private static final String EXTRA_DIRECT_SEARCH = "extra_direct_search";
    private static final String EXTRA_HRS_DEAL_MODE = "extra_hrs_deal_mode";

    /**
     * The first three public keys name values in the result intent built by finish and
     * finishAfterTransition; putFavoriteStatus writes the literal "favoriteStatus", which equals
     * EXTRA_FAVORITE_STATUS. The last two are written by createAvailabilityIntent but never read
     * in this class.
     */
    public static final String EXTRA_DONT_GO_TO_MAP = "extraDontGoToMap";
    public static final String EXTRA_FAVORITE_STATUS = "favoriteStatus";
    public static final String EXTRA_SHARED_TRANSITION_ENABLED = "sharedtransitionEnabled";
    public static final String EXTRA_SEARCH_PARAMETER_LOCATION = "extra_search_parameter_location";
    public static final String EXTRA_LOCATION_INPUT_TEXT = "extra_location_input_text";

    private static final String EXTRA_HAS_SHARED_ELEMENT_TRANSITION = "extra_has_shared_element_transition";
    private static final String EXTRA_EXIT_ON_BACK = "extra_exit_on_back";

    /**
     * readIntentExtras dereferences this without a null check, so it must be injected before
     * onCreate reaches that call.
     */
    public FavoriteSource detailsHolder;

    public boolean withAvailabilities;

    public boolean isCurrentLocation;

    public String distanceToTarget;

    /**
     * Stays 0 when the intent has no such key; readIntentExtras only overwrites it when the key is
     * present.
     */
    public int targetLocationPoi;

    /**
     * Chooses how the toolbar Up button leaves: finishAfterTransition directly when true,
     * onBackPressed when false.
     */
    public boolean exitOnBack;

    public boolean directSearch;

    public boolean hrsDealMode;

    /**
     * Supplies isLoginRequired() for the loader arguments built in createLoaderArguments.
     */
    public CorporateProfileManager userSettings;

    public ActionBar actionBar;
    public TabLayout tabLayout;
    public FeatureFlags3 trackingHelper;
    public ViewActionHelper menuTutorial;

    public HotelTrackingBundler dataLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupComponent(ApplicationComponentHolder.Provider2.get());

        super.onCreate(savedInstanceState);

        HotelUtils.overrideFadeTransition(this, trackingHelper);

        if (savedInstanceState == null) {
            // The enter transition waits until the hotel information has been loaded.
            ActivityLauncher.postponeEnterTransition(this);
        }

        setContentView(R.layout.new_hotel_details_activity);

        setupToolbar();

        readIntentExtras();

        // Order matters: readIntentExtras fills isCurrentLocation, targetLocationPoi and
        // distanceToTarget, which createLoaderArguments passes on, and createLoaderArguments in
        // turn sets withAvailabilities, which initDetailFragment reads.
        initDetailFragment(createLoaderArguments());

        if (savedInstanceState == null) {
            dataLoader.clearLastHotelKey();
            // Fallback after 1000 ms so the postponed enter transition starts even if
            // onHotelInformationLoaded has not fired yet; without a shared-element transition,
            // onHotelInformationLoaded is the only call that starts it.
            if (hasSharedElementTransition()) {
                new Handler().postDelayed(() -> {
                    ActivityLauncher.startPostponedEnterTransition(HotelDetailsActivity.this);
                }, 1000);
            }
        }

        // Applied on every creation, including recreation, while the postponement above happens
        // only on a fresh start.
        if (hasSharedElementTransition()) {
            getWindow().setSharedElementEnterTransition(TransitionInflater
                    .from(this)
                    .inflateTransition(R.transition
                            .shared_hotel_detail_transition));

            setEnterSharedElementCallback(new ReflowSharedElementCallback(getIntent()));
        }
    }

    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.Hotel_Detail_Title);
        }

        tabLayout = findViewById(R.id.hotel_details_tab_layout);
    }

    /**
     * Posted to the toolbar so the lookup runs after the menu views have been added;
     * onCreateOptionsMenu calls this each time the menu is built.
     */
    public final void showMenuTutorial() {
        Toolbar toolbar = findViewById(R.id.hrs_toolbar);
        toolbar.post(() -> {
            View lastMenuItem = findLastMenuItemView(toolbar);
            // Menu items are not available right now, no tutorial possible.
            if (lastMenuItem == null) {
                return;
            }
            menuTutorial.showTutorial(this, lastMenuItem);
        });
    }

    /**
     * Returns the last child of the first ActionMenuView among the toolbar's direct children. It
     * returns null when there is no ActionMenuView, and also when that view is empty, because
     * ViewGroup.getChildAt(-1) yields null.
     */
    public final View findLastMenuItemView(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);

            if (child instanceof ActionMenuView) {
                ActionMenuView menuView = (ActionMenuView) child;
                View lastItem = menuView.getChildAt(menuView.getChildCount() - 1);
                return lastItem;
            }
        }
        return null;
    }

    /**
     * getExtras() is used without a null check, so the launching intent must carry extras; both
     * factories below always supply some.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();

        isCurrentLocation = extras.getBoolean(HotelDetailsActivity.EXTRA_IS_CURRENT_LOCATION_KEY, false);

        distanceToTarget = extras.getString(HotelDetailsActivity.EXTRA_DISTANCE_TO_TARGET_STRING_KEY, "0");

        // createAvailabilityIntent always writes this key. A null Integer there is stored as a
        // null entry, so containsKey is true and getInt falls back to -1; an absent key leaves the
        // field at 0.
        if (extras.containsKey(HotelDetailsActivity.EXTRA_TARGET_LOCATION_POI_KEY)) {
            targetLocationPoi = extras.getInt(HotelDetailsActivity.EXTRA_TARGET_LOCATION_POI_KEY, -1);
        }

        exitOnBack = extras.getBoolean(HotelDetailsActivity.EXTRA_EXIT_ON_BACK, false);

        directSearch = extras.getBoolean(EXTRA_DIRECT_SEARCH, false);

        hrsDealMode = extras.getBoolean(EXTRA_HRS_DEAL_MODE, false);

        HotelDetailsModel detailsModel = (HotelDetailsModel) extras.getSerializable(HotelDetailsActivity.EXTRA_HOTEL_DETAILS_MODEL_PRELIMINARY);

        detailsHolder.setDetailsModel(detailsModel);
    }

    public final boolean hasSharedElementTransition() {
        return getIntent().getBooleanExtra(HotelDetailsActivity.EXTRA_HAS_SHARED_ELEMENT_TRANSITION, false);
    }

    /**
     * Besides building the arguments, this sets the withAvailabilities field. Missing extras fall
     * back to hotel key "-1", dates 0, room counts -1 and an empty children string. The local
     * hrsDealMode reads the same extra as the field of that name.
     */
    public final HotelDetailsLoader.LoaderArgumentsModel createLoaderArguments() {
        Bundle extras = getIntent().getExtras();

        withAvailabilities = extras.getBoolean(HotelDetailsActivity.EXTRA_WITH_AVAILABILITIES_MODE_KEY, false);

        String hotelKey = extras.getString(HotelDetailsActivity.EXTRA_HOTEL_KEY, "-1");

        long arrivalDate = extras.getLong(HotelDetailsActivity.EXTRA_FROM_TIMESTAMP, 0);

        long departureDate = extras.getLong(HotelDetailsActivity.EXTRA_TO_TIMESTAMP, 0);

        int singleRoomsCount = extras.getInt(HotelDetailsActivity.EXTRA_SINGLE_ROOMS, -1);

        int doubleRoomsCount = extras.getInt(HotelDetailsActivity.EXTRA_DOUBLE_ROOMS, -1);

        String encodedChildAccommodations = extras.getString(HotelDetailsActivity.EXTRA_CHILDREN_JSON, "");

        boolean hrsDealMode = extras.getBoolean(EXTRA_HRS_DEAL_MODE, false);

        return new HotelDetailsLoader.LoaderArgumentsModel(withAvailabilities,
                hotelKey,
                arrivalDate,
                departureDate,
                singleRoomsCount,
                doubleRoomsCount,
                isCurrentLocation,
                targetLocationPoi,
                distanceToTarget,
                withAvailabilities,
                encodedChildAccommodations,
                userSettings.isLoginRequired(),
                hrsDealMode);
    }

    /**
     * This getter and the two below return null until the detail fragment has been added under its
     * tag, so callers have to handle null.
     */
    public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getRoomRates() {
        HotelDetailsFragment f = (HotelDetailsFragment) getSupportFragmentManager().findFragmentByTag("hotel.detail.fragment.tag");

        if (f != null) {
            return f.getRoomRates();
        }

        return null;
    }

    public HotelDetailsModel getHotelDetails() {
        HotelDetailsFragment f = (HotelDetailsFragment) getSupportFragmentManager().findFragmentByTag("hotel.detail.fragment.tag");

        if (f != null) {
            return f.getHotelDetails();
        }

        return null;
    }

    public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getSelectedRoomRates() {
        HotelDetailsFragment f = (HotelDetailsFragment) getSupportFragmentManager().findFragmentByTag("hotel.detail.fragment.tag");

        if (f != null) {
            return f.getRoomRateSelections();
        }

        return null;
    }

    /**
     * No dates, rooms or children are written, so the loader receives the defaults 0, -1 and "".
     * Availability mode is off, and direct search is always true here.
     */
    public static Intent createIntent(Context context,
            String hotelKey, HotelDetailsModel detailsModel,
            boolean dealMode,
            boolean exitOnBack) {
        Intent intent = new Intent(context, HotelDetailsActivity.class);
        intent.putExtra(HotelDetailsActivity.EXTRA_WITH_AVAILABILITIES_MODE_KEY, false);
        intent.putExtra(HotelDetailsActivity.EXTRA_HOTEL_KEY, hotelKey);
        intent.putExtra(HotelDetailsActivity.EXTRA_HOTEL_DETAILS_MODEL_PRELIMINARY, detailsModel);
        intent.putExtra(HotelDetailsActivity.EXTRA_HRS_DEAL_MODE, dealMode);
        intent.putExtra(HotelDetailsActivity.EXTRA_EXIT_ON_BACK, exitOnBack);
        intent.putExtra(HotelDetailsActivity.EXTRA_DIRECT_SEARCH, true);
        return intent;
    }

    /**
     * arrivalDate and departureDate are dereferenced, so both must be non-null.
     */
    public static Intent createAvailabilityIntent(Context context, SearchParameterLocation searchParamsLocation,
            String locationName, String hotelKey, HotelDetailsModel preliminaryModel,
            Calendar arrivalDate, Calendar departureDate, int numberSingleRoomsCount, int numberDoubleRoomsCount,
            List<HRSHotelChildAccommodationCriterion> childAccommodations,
            boolean isCurrentLocation, Integer targetLocationPoi,
            String distanceToTarget, boolean directSearch, boolean exitOnBack) {
        // A location text starting with "#" overrides the hotel key. For example, "#4711" yields
        // "4711", while "Paris" or null leaves hotelKey in use.
        String hotelId = locationName != null && locationName.startsWith("#") ? locationName.substring(1) : hotelKey;

        Intent intent = new Intent(context, HotelDetailsActivity.class);
        intent.putExtra(EXTRA_WITH_AVAILABILITIES_MODE_KEY, true);
        intent.putExtra(EXTRA_HOTEL_KEY, hotelId);
        intent.putExtra(EXTRA_HOTEL_DETAILS_MODEL_PRELIMINARY, preliminaryModel);
        intent.putExtra(EXTRA_FROM_TIMESTAMP, arrivalDate.getTimeInMillis());
        intent.putExtra(EXTRA_TO_TIMESTAMP, departureDate.getTimeInMillis());
        intent.putExtra(EXTRA_SINGLE_ROOMS, numberSingleRoomsCount);
        intent.putExtra(EXTRA_DOUBLE_ROOMS, numberDoubleRoomsCount);
        intent.putExtra(EXTRA_IS_CURRENT_LOCATION_KEY, isCurrentLocation);
        intent.putExtra(EXTRA_CHILDREN_JSON, ChildAccommodationUtils.toJson(childAccommodations));
        intent.putExtra(EXTRA_TARGET_LOCATION_POI_KEY, targetLocationPoi);
        intent.putExtra(HotelDetailsActivity.EXTRA_DISTANCE_TO_TARGET_STRING_KEY, distanceToTarget);
        intent.putExtra(HotelDetailsActivity.EXTRA_SEARCH_PARAMETER_LOCATION, searchParamsLocation);
        intent.putExtra(HotelDetailsActivity.EXTRA_LOCATION_INPUT_TEXT, locationName);
        intent.putExtra(HotelDetailsActivity.EXTRA_EXIT_ON_BACK, exitOnBack);
        intent.putExtra(HotelDetailsActivity.EXTRA_DIRECT_SEARCH, directSearch);
        return intent;
    }

    /**
     * Nothing is added when the fragment is absent, so the result intent may lack this extra.
     */
    public final void putFavoriteStatus(Intent intent) {
        HotelDetailsFragment f = (HotelDetailsFragment) getSupportFragmentManager().findFragmentByTag("hotel.detail.fragment.tag");
        if (f != null) {
            intent.putExtra("favoriteStatus", f.getFavoriteStatus());
        }
    }

    /**
     * Returns true if any location, offer or information fragment reports that it handled the
     * exit. The non-short-circuit |= means every matching fragment is notified, even after one has
     * returned true.
     */
    public final boolean notifyFragmentsOfExit(boolean dontGoToMap) {
        boolean wasExecuted = false;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragmentProvider : fragments) {
                if (fragmentProvider instanceof HotelLocationFragment) {
                    boolean dataMissing = ((HotelLocationFragment) fragmentProvider).applyTransitionNames(dontGoToMap);
                    wasExecuted |= dataMissing;
                } else if (fragmentProvider instanceof HotelOfferFragment) {
                    boolean dataMissing = notifyChildFragment(fragmentProvider, R.id.hotel_offer_title_fragment, dontGoToMap);
                    wasExecuted |= dataMissing;
                } else if (fragmentProvider instanceof HotelInformationFragment) {
                    boolean dataMissing = notifyChildFragment(fragmentProvider, R.id.hotel_information_title_fragment, dontGoToMap);
                    wasExecuted |= dataMissing;
                }
            }
        }
        return wasExecuted;
    }

    /**
     * childFragmentIndex is a view id passed to findFragmentById on the child manager. Returns
     * false when no child fragment sits in that container.
     */
    public final boolean notifyChildFragment(Fragment fragmentProvider, int childFragmentIndex, boolean dontGoToMap) {
        boolean wasExecuted = false;
        FragmentManager childFragmentManager = fragmentProvider.getChildFragmentManager();
        Payload terminalFragment = (Payload) childFragmentManager.findFragmentById(childFragmentIndex);
        if (terminalFragment != null) {
            wasExecuted = terminalFragment.onExitTransition(dontGoToMap);
        }
        return wasExecuted;
    }

    public final boolean isDontGoToMap() {
        HotelDetailsFragment f = (HotelDetailsFragment) getSupportFragmentManager().findFragmentByTag("hotel.detail.fragment.tag");
        return f != null && f.isDontGoToMap();
    }

    /**
     * Result code -1 equals Activity.RESULT_OK. The fade override runs after super.finish,
     * matching the call near the start of onCreate.
     */
    @Override
    public void finish() {
        boolean dontGoToMap = isDontGoToMap();
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_DONT_GO_TO_MAP, dontGoToMap);
        putFavoriteStatus(resultIntent);
        setResult(-1, resultIntent);
        super.finish();
        HotelUtils.overrideFadeTransition(this, trackingHelper);
    }

    public final void initDetailFragment(HotelDetailsLoader.LoaderArgumentsModel args) {
        FragmentManager manager = getSupportFragmentManager();
        HotelDetailsFragment fragment = (HotelDetailsFragment) manager.findFragmentByTag("hotel.detail.fragment.tag");
        if (fragment == null) {
            fragment = HotelDetailsFragment.newInstance(withAvailabilities, hrsDealMode, directSearch, args);
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, "hotel.detail.fragment.tag");
            transaction.commit();
        }
    }

    /**
     * The shared-element exit is used only when the launch had a shared transition and at least
     * one fragment returned true. Otherwise finish() sends the same result without
     * EXTRA_SHARED_TRANSITION_ENABLED.
     */
    @Override
    public void finishAfterTransition() {
        boolean dontGoToMap = isDontGoToMap();
        boolean res = hasSharedElementTransition() ? notifyFragmentsOfExit(dontGoToMap) : false;
        if (res) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_DONT_GO_TO_MAP, dontGoToMap);
            putFavoriteStatus(resultIntent);
            resultIntent.putExtra(EXTRA_SHARED_TRANSITION_ENABLED, true);
            setResult(-1, resultIntent);
            super.finishAfterTransition();
        } else {
            finish();
        }
    }

    /**
     * Removing the listener before adding it keeps repeated calls from registering this activity
     * twice. Each tab gets the custom title layout after setupWithViewPager has created the tabs.
     */
    @Override
    public void onViewPagerReady(ViewPager viewPager) {
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(R.layout.view_tab_title_layout);
                }
            }
        }
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Starts the enter transition postponed in onCreate. The subtitle is set only when both dates
     * are non-null and is formatted with weekday through the hotel_offer_period string.
     */
    @Override
    public void onHotelInformationLoaded(String hotelName, Calendar from, Calendar to) {
        ActivityLauncher.startPostponedEnterTransition(this);
        if (actionBar != null) {
            actionBar.setTitle(hotelName);
            if (from != null && to != null) {
                String dateFrom = HotelUtils.formatCalendarWithWeekday(this, from);
                String dateTo = HotelUtils.formatCalendarWithWeekday(this, to);
                actionBar.setSubtitle(getString(R.string.hotel_offer_period, dateFrom, dateTo));
            }
        }
    }

    /**
     * Hands the result to every top-level fragment that the support manager currently lists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Clears every tab's icon on each scroll callback, whatever the position or offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabLayout == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setIcon((Drawable) null);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean res = super.onCreateOptionsMenu(menu);
        showMenuTutorial();

        return res;
    }

    /**
     * With exitOnBack, this logs the back click itself and finishes with transition; otherwise
     * onBackPressed logs the same event, so each path tracks it once.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (exitOnBack) {
                Bundle baseBundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details", 1, "Back");
                TrackingConstants.Event trackingEvent = TrackingConstants.Event.CLICK_ELEMENT;

                TrackingManager.getInstance().trackEvent(trackingEvent, baseBundle);
                finishAfterTransition();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The click is tracked after super.onBackPressed, so it is still logged when that call
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Bundle baseBundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details", 1, "Back");
        TrackingConstants.Event trackingEvent = TrackingConstants.Event.CLICK_ELEMENT;

        TrackingManager.getInstance().trackEvent(trackingEvent, baseBundle);
    }
}
