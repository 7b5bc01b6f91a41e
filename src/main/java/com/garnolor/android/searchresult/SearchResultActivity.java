/*
 * Hosts hotel search results: a list fragment, plus an embedded map fragment when the map host is
 * enabled and the layout has a map frame. onCreate builds the list fragment from intent extras
 * once, and the list then reports back through onLoadingStarted and onAvailResult. Those callbacks
 * gate the map menu item and publish a HotelMapModel to the shared HotelMapHolder for the embedded
 * map. Without an embedded map, a menu item opens a separate map activity fed through the same
 * holder. dataAvailable and mapType survive recreation through the saved-state bundle, and the
 * layer dialog reports its choice through the dialog button callbacks.
 */
package com.garnolor.android.searchresult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.transition.AutoTransition;
import android.transition.TransitionSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.corporate.dao.CorporateLocations;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.searchresult.BaseHotelAvailModel;
import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.searchresult.HotelMapModel;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.map.HotelsMapActivityV2;
import com.garnolor.android.map.MarkerCorporateDetailsView;

import java.util.ArrayList;

import unnamed.MapFragmentListener;
import unnamed.HotelListFragment;
import unnamed.MapFragmentApi;
import unnamed.ThrottleKt;
import unnamed.FeatureFlags3;
import unnamed.ListCallbacks;
import unnamed.HotelMapHolder;
import androidx.fragment.app.FragmentTransaction;
import unnamed.CountryFormatter;
import unnamed.MarkerDetailsRemoveListener;
import unnamed.MapLayerHelper;
import unnamed.MarkerDetailsHideListener;
import unnamed.HotelUtils;
import unnamed.CommonUtils;
import unnamed.BottomSheetPresenter;
import unnamed.TrackingManager;
import unnamed.ApplicationComponentHolder;
import unnamed.BookingTrackingHelper;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import unnamed.MapCallbackReceiver;
import unnamed.MapLayersDialog;
import unnamed.MapSearchHost;
import unnamed.NavigationHelper;
import unnamed.SearchResultMapListener;

public class SearchResultActivity extends HrsBaseFragmentActivity implements SimpleDialogFragment.ButtonClickListener, HotelListFragment.HotelListHost {
    /**
     * True only after a result with error code 0 and at least one offer; it sets the enabled state
     * of the standalone map menu item.
     */
    public boolean dataAvailable = false;
    /**
     * Set only by setupContentView when the inflated layout contains the map frame; most map
     * actions in this class are skipped while it is false.
     */
    public boolean hasMapView;
    public MapFragmentApi mapFragment;
    /**
     * Map type handed to the map fragment; the layer dialog sets it to 1, 2 or 3, and it is
     * restored from saved state before the map fragment is set up.
     */
    public int mapType = 1;
    public MenuItem mapMenuItem;
    public Toolbar toolbar;

    public FeatureFlags3 transitionConfig;

    public MapSearchHost mapProvider;

    public MapLayerHelper mapLayerHelper;

    public BottomSheetPresenter markerDetailsPresenter;

    public CountryFormatter locationFormatter;

    /**
     * When the map reports it is ready, any hotel selected in the list is cleared; nothing happens
     * if the list fragment is not attached yet.
     */
    public final ListCallbacks.Callback mapReadyListener = () -> {
        HotelListFragment hotelListFragment = findResultFragment();
        if (hotelListFragment != null) {
            hotelListFragment.clearSelection();
        }
    };

    public final MapFragmentListener mapEventListener = new SearchResultMapListener(this);

    /**
     * The list fragment is looked up by the tag it was added under in onCreate, so this returns
     * null before that transaction exists.
     */
    public final HotelListFragment findResultFragment() {
        return (HotelListFragment) getSupportFragmentManager().findFragmentByTag("frgmt_search_result");
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * The view that shows the screen's title: the toolbar's title text, else the toolbar.
     */
    public View getTitleView() {
        // Returns the first TextView child, which is taken to be the title text; with no such
        // child the toolbar itself is returned.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                return toolbar.getChildAt(i);
            }
        }
        return toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // transitionConfig and mapProvider are never assigned in this class, yet setupContentView
        // and the transition setup below read them, so they must be filled before those steps.
        injectComponent(ApplicationComponentHolder.Companion.getApplicationComponent());

        super.onCreate(savedInstanceState);

        // Restored before setupContentView so setupMapFragment applies the saved map type and the
        // options menu uses the saved data flag.
        if (savedInstanceState != null) {
            dataAvailable = savedInstanceState.getBoolean("data_available");
            mapType = savedInstanceState.getInt("selectedMapType");
        }

        setupContentView();

        toolbar = findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (transitionConfig.isMeaningfulAnimationsEnabled()) {
            // Android holds the shared-element enter transition until
            // startPostponedEnterTransition is called, so the list can appear before it animates
            // in.
            postponeEnterTransition();
            final TransitionSet sharedElementEnterTransition = new TransitionSet();
            sharedElementEnterTransition.addTransition(new AutoTransition());
            sharedElementEnterTransition.setInterpolator(new FastOutSlowInInterpolator());
            getWindow().setSharedElementEnterTransition(sharedElementEnterTransition);
        }

        // Each optional extra is read only when present and otherwise becomes null; the
        // exit-on-back flag defaults to false.
        final String extraHotelDetailNotFound = getIntent().hasExtra("extraHotelDetailNotFound") ? getIntent().getExtras().getString("extraHotelDetailNotFound") : null;
        final String searchInputChanges = getIntent().hasExtra("searchInputChanges") ? getIntent().getExtras().getString("searchInputChanges") : null;
        final FilterSettings existingFilters = getIntent().hasExtra("extrafilter") ? (FilterSettings)getIntent().getExtras().getParcelable("extrafilter") : null;
        final SortingSettings existingSorting = getIntent().hasExtra("extrasorting") ? (SortingSettings)getIntent().getExtras().getParcelable("extrasorting") : null;
        final boolean exitOnBack = getIntent().getBooleanExtra("extraExitOnBack", false);

        // After recreation the fragment manager restores the existing list fragment under this
        // tag, so a new one is created and added only on the first launch.
        if (getSupportFragmentManager().findFragmentByTag("frgmt_search_result") == null) {
            final SearchParameter searchParam = getIntent().getParcelableExtra("searchParam");
            final String locationInput = getIntent().getStringExtra("locationInput");
            final boolean currentPositionSearch = getIntent().getBooleanExtra("currentPositionSearch", false);
            HotelListFragment resultFragment = HotelListFragment.newInstance(exitOnBack, extraHotelDetailNotFound, existingFilters, existingSorting, searchInputChanges, searchParam, locationInput, currentPositionSearch);

            final FragmentTransaction fragTrans = getSupportFragmentManager().beginTransaction();
            fragTrans.replace(R.id.result_list, resultFragment, "frgmt_search_result");
            fragTrans.commit();
        }
    }

    public final void setupContentView() {
        // The embedded map exists only when the map host is enabled and the map-list layout
        // actually contains the map frame; otherwise hasMapView stays false.
        if (mapProvider.isEnabledHost()) {
            setContentView(R.layout.frame_map_list);
            if (findViewById(R.id.hotels_map_fragment_frame) != null) {
                hasMapView = true;
                setupMapFragment();
            }
        } else {
            setContentView(R.layout.frame_no_map);
        }
    }

    public final void setupMapFragment() {
        // A restored map fragment is reused; a new one is created only when none is found and the
        // frame exists.
        mapFragment = (MapFragmentApi) getSupportFragmentManager().findFragmentByTag("tagHotelMapFragment");
        if (mapFragment == null && findViewById(R.id.hotels_map_fragment_frame) != null) {
            this.mapFragment = mapProvider.getMapSearch(false);

            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.hotels_map_fragment_frame, mapFragment.getFragment(), "tagHotelMapFragment");
            ft.commit();
        }
        // set our listener if the implementation supports it
        if (mapFragment instanceof MapCallbackReceiver) {
            ((MapCallbackReceiver) mapFragment).setMapReadyListener(mapReadyListener);
        }
        mapFragment.setMapListener(mapEventListener);
        mapFragment.setMapType(mapType);

        mapFragment.setPlayServicesNeedsUpdate(mapProvider.isActive());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With an embedded map the menu offers my-location and layer actions; the standalone map
        // item is added only when the host is enabled but this layout has no map frame.
        if (hasMapView) {
            MenuItem myLocationItem = menu.add(Menu.NONE, R.id.action_my_location, Menu.NONE, R.string.Map_My_Location);
            myLocationItem.setIcon(R.drawable.ic_loaction);
            myLocationItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            MenuItem layerItem = menu.add(Menu.NONE, R.id.action_map_layers, Menu.NONE, R.string.Map_Layers_Title);
            layerItem.setIcon(R.drawable.ic_action_layer);
            layerItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        if (!hasMapView && mapProvider.isEnabledHost()) {
            mapMenuItem = menu.add(Menu.NONE, R.id.action_map, Menu.NONE, R.string.Result_Map_Map);
            mapMenuItem.setIcon(R.drawable.icon_map);
            mapMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            // Starts enabled only if results were already available, e.g. after recreation;
            // onLoadingStarted and onAvailResult update it later.
            mapMenuItem.setEnabled(dataAvailable);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared hotel map is cleared only when the activity is leaving for good, not when it
        // is recreated after a configuration change.
        if (isFinishing()) {
            HotelMapHolder.getInstance().clearHotelMap(SearchResultActivity.class);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Menu handling runs inside the throttle helper, and the tracking events below are sent
        // there too.
        ThrottleKt.runWithoutThrottle(() -> {
            if (item.getItemId() == android.R.id.home) {
                Bundle data = BookingTrackingHelper.createClickData(new Bundle(), "Hotel List", 1, "Back");

                TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, data);

                // When launched with the exit-on-back flag, Up goes to the parent activity's
                // intent; otherwise the screen closes with the shared-element exit when animations
                // are on, else with a plain finish.
                if (getIntent() != null && getIntent().getBooleanExtra("extraExitOnBack", false)) {
                    Intent intent = NavigationHelper.getParentActivityIntent(SearchResultActivity.this);
                    supportNavigateUpTo(intent);
                } else if (transitionConfig.isMeaningfulAnimationsEnabled()) {
                    finishAfterTransition();
                } else {
                    finish();
                }

                return true;
            }

            // My-location is handled only if a map fragment exists.
            if (item.getItemId() == R.id.action_my_location) {
                if (mapFragment != null) {
                    mapFragment.animateToMyLocation();
                    return true;
                }
                return false;
            }
            if (item.getItemId() == R.id.action_map_layers) {
                showMapLayersDialog();
                return true;
            }
            // Tracked as click position 2, the back action as position 1, both on the hotel list
            // screen.
            if (item.getItemId() == R.id.action_map) {
                Bundle trackingData = BookingTrackingHelper.createClickData(new Bundle(), "Hotel List", 2, "Map");
                TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, trackingData);

                openHotelMap();
                return true;
            }
            return super.onOptionsItemSelected(item);
        });
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Bundle data = BookingTrackingHelper.createClickData(new Bundle(), "Hotel List", 1, "Back");

        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default window animation with the slide transition after every plain
        // finish.
        HotelUtils.overrideSlideTransition(this);
    }

    @Override
    public void finishAfterTransition() {
        if (transitionConfig.isMeaningfulAnimationsEnabled()) {
            HotelListFragment resultFragment = findResultFragment();
            if (resultFragment != null) {
                // The list fragment prepares its views for the shared-element exit before the
                // platform starts it.
                resultFragment.prepareExit();
            }
        }
        super.finishAfterTransition();
    }

    public final void showMapLayersDialog() {
        MapLayersDialog dialog = MapLayersDialog.newInstance(this);
        dialog.show(getSupportFragmentManager(), "frgmt_map_layers");
    }

    public final void openHotelMap() {
        Intent hotelsMapIntent = new Intent(this, HotelsMapActivityV2.class);
        HotelListFragment fragment = findResultFragment();
        // Opening the map is skipped silently when there is no list fragment or it has no
        // availability model yet.
        if (fragment == null) {
            return;
        }

        BaseHotelAvailModel availModel = fragment.getAvailModel();
        if (availModel == null) {
            return;
        }

        HotelMapModel hotelMapModel = new HotelMapModel();
        hotelMapModel.setHotels(availModel.getOfferViews());
        hotelMapModel.setTargetLocation(availModel.getTargetLocationGeoPosition());
        hotelMapModel.setMaxDistance(availModel.getMaxHotelLocationDistance());
        // A missing POI id is stored as -1.
        hotelMapModel.setPoiId(availModel.getTargetLocationPoiId() != null ? availModel.getTargetLocationPoiId() : -1);
        // The model travels through the holder keyed by this class rather than through the intent;
        // only the search parameters, position flag and current filters go as extras.
        HotelMapHolder.getInstance().setHotelMap(hotelMapModel, SearchResultActivity.class);

        hotelsMapIntent.putExtra("extra_original_search_params",
                (Parcelable) getIntent().getExtras().getParcelable("searchParam"));

        hotelsMapIntent.putExtra("extra_original_current_position_search",
                getIntent().getExtras().getBoolean("currentPositionSearch", false));

        hotelsMapIntent.putExtra("extra_original_filter",
                fragment.getCurrentFilters());

        // Started with request code 0.
        HotelUtils.startActivityForResult(this, hotelsMapIntent, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("data_available", dataAvailable);
        outState.putInt("selectedMapType", mapType);
    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment fragment) {
        if (fragment instanceof MapLayersDialog && mapFragment != null) {
            // Only the layer dialog shown under this tag is handled, and only while a map fragment
            // exists.
            if ("frgmt_map_layers".equals(fragment.getTag())) {
                // translate the selected layer index into the map type
                switch (((MapLayersDialog) fragment).getSelectedLayer()) {
                    // Layer index maps to type by adding one, e.g. index 2 gives type 3; any other
                    // index keeps the current type, which is still reapplied before the dialog
                    // closes.
                    case 0:
                        mapType = 1;
                        break;
                    case 1:
                        mapType = 2;
                        break;
                    case 2:
                        mapType = 3;
                        break;
                }
                mapFragment.setMapType(mapType);
                fragment.dismiss();
            }
        }
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment fragment) {
        // Cancel only dismisses the layer dialog and leaves the map type unchanged.
        if ("frgmt_map_layers".equals(fragment.getTag())) {
            fragment.dismiss();
        }
    }

    @Override
    public void onLoadingStarted() {
        // The standalone map item stays disabled while a new search loads, so no stale result is
        // sent to the map screen.
        dataAvailable = false;
        if (mapMenuItem != null) {
            mapMenuItem.setEnabled(false);
        }
    }

    @Override
    public void onAvailResult(HotelAvailModel model) {
        // For example, a model with error code 0 but no offers gives false, so the map receives
        // null and shows an empty hotel list.
        dataAvailable = model != null && model.getErrorCode() == 0 && !CommonUtils.isEmptyCollection(model.getOfferViews());
        if (mapMenuItem != null) {
            mapMenuItem.setEnabled(dataAvailable);
        }
        updateMapWithHotels(!dataAvailable ? null : model);
    }

    public final void updateMapWithHotels(HotelAvailModel availModel) {
        // only relevant when the map is shown next to the list
        if (!hasMapView) {
            return;
        }

        // The in-place error view is hidden on every update while the map is embedded.
        findViewById(R.id.inplace_error).setVisibility(View.GONE);

        HotelMapModel hotelMapModel = new HotelMapModel();
        if (availModel != null) {
            hotelMapModel.setHotels(availModel.getOfferViews());
            hotelMapModel.setTargetLocation(availModel.getTargetLocationGeoPosition());
            hotelMapModel.setPoiId(availModel.getTargetLocationPoiId() != null ? availModel.getTargetLocationPoiId() : -1);
            hotelMapModel.setMaxDistance(availModel.getMaxHotelLocationDistance());
        } else {
            // No usable result still publishes a model, with an empty hotel list, so the map drops
            // the previous markers.
            hotelMapModel.setHotels(new ArrayList<>());
        }

        // The model is stored in the holder first, and only then is the map told to refresh its
        // hotels.
        HotelMapHolder.getInstance().setHotelMap(hotelMapModel, SearchResultActivity.class);

        mapFragment.updateHotels();
    }

    public void refreshMarkerDetails() {
        final View markerDetails = findViewById(R.id.map_marker_details);
        // Larger screens hide the details view directly; phones pass a hide listener bound to this
        // activity.
        if (HotelUtils.isNotPhone(this)) {
            markerDetailsPresenter.hide(markerDetails);
        } else {
            markerDetailsPresenter.hide(markerDetails, new MarkerDetailsHideListener(this));
        }
    }

    @Override
    public boolean isHotelDetailsShown(String searchQuery) {
        // With an embedded map the query filters the map and true is returned; without one nothing
        // happens and false is returned.
        if (hasMapView) {
            filterMapBy(searchQuery);
            return true;
        }
        return false;
    }

    public final void filterMapBy(String searchQuery) {
        if (hasMapView) {
            // Filtering by a hotel also clears any selected corporate location, selects that hotel
            // in the list and hides the marker details.
            mapFragment.filterHotels(searchQuery);
            mapFragment.setSelectedCorporateLocation(null);
            HotelListFragment resultFragment = findResultFragment();
            if (resultFragment != null) {
                resultFragment.selectHotel(searchQuery, true);
            }
            refreshMarkerDetails();
        }
    }

    public final void onCorporateLocationSelected(CorporateLocations location) {
        showCorporateMarker(location);
        // A null hotel filter is passed after the corporate location is selected.
        mapFragment.setSelectedCorporateLocation(location);
        mapFragment.filterHotels(null);
    }

    public final void showCorporateMarker(CorporateLocations location) {
        // The details view is cast to the corporate type, so this layout id must hold a
        // MarkerCorporateDetailsView here.
        final MarkerCorporateDetailsView markerCorporateDetailsView = (MarkerCorporateDetailsView) findViewById(R.id.map_marker_details);
        markerCorporateDetailsView.bind(
            location,
            location.getName(),
            locationFormatter.formatCountry(location.getCountryCode())
        );
        // Closing the corporate details clears the map selection and then hides the details view.
        markerCorporateDetailsView.setCorporateMarkerDetailsListener(() -> {
            mapFragment.clearSelection();
            refreshMarkerDetails();
        });
        // Larger screens show the details directly; phones animate them in with a listener that
        // removes this view.
        if (HotelUtils.isNotPhone(this)) {
            markerDetailsPresenter.show(markerCorporateDetailsView);
        } else {
            markerDetailsPresenter.showAnimated(markerCorporateDetailsView, new MarkerDetailsRemoveListener(this, markerCorporateDetailsView));
        }
    }

    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);

        // The list plays its re-enter animation only when the returning intent sets the
        // shared-transition flag to true.
        if ((data != null) && data.getBooleanExtra("sharedtransitionEnabled", false)) {
            HotelListFragment resultFragment = findResultFragment();
            if (resultFragment != null) {
                resultFragment.animateReenter();
            }
        }
    }
}
