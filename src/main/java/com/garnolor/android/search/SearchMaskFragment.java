/*
 * Drives a hotel search form: location input, date range, room count, children and private-toggle
 * controllers all write into one shared SearchParameter held by searchParameterHolder. Pressing
 * the start button validates that parameter, then searchForLocation chooses a current-location
 * search (asking for location permission first when needed), the search result screen or hotel
 * details, and sends tracking events. Filter and sorting settings live in fields. They are pushed
 * into the holder and persisted at many lifecycle points, and they come back from the filter
 * dialog or from activities started with request code 100. A deep link extra on the activity
 * intent can prefill the form, start a search or open a hotel on resume. Dialog button callbacks
 * branch on the dialog tag and then forward to fragmentDelegate.
 */
package com.garnolor.android.search;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.model.autocompletion.AutoCompletionHotel;
import com.garnolor.android.common.model.autocompletion.AutoCompletionLocation;
import com.garnolor.android.common.model.autocompletion.DestinationItem;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.search.SearchParameterLocation;
import com.garnolor.android.common.settings.SettingsChangeObserver;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelChildAccommodationCriterion;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelAvailResponse;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;
import com.garnolor.android.common.tracking.gtm.HotelListScreenOrigin;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.deeplink.DeepLink;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.searchresult.SearchResultActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.ActionBottomSheetFragment;
import unnamed.AppPreferences;
import unnamed.AppTracker2;
import unnamed.BaseFragment2;
import unnamed.BookingTrackingHelper;
import unnamed.CacheStore;
import unnamed.CancellationDeadlineFormatter;
import unnamed.ChildAccommodationUtils;
import unnamed.ChildrenViewBinder;
import unnamed.ClickListeners;
import unnamed.CommonUtils;
import unnamed.CorporateBookingProvider;
import unnamed.CorporateProfileManager;
import unnamed.CorporateSettings;
import unnamed.CurrencyConverter2;
import unnamed.DateRangePicker;
import unnamed.DealsTeaserFragment;
import unnamed.DeepLinkIntentHelper;
import unnamed.DeepLinkMapper;
import unnamed.DeepLinkUtilsKt;
import unnamed.DestinationHistory;
import unnamed.DialogHelper;
import unnamed.FilterDialogFragment;
import unnamed.GroupTravelContactFragment;
import unnamed.HotelDetailsNavigator;
import unnamed.HotelUtils;
import unnamed.LocationInputController;
import unnamed.LocationPermissionTracker;
import unnamed.LocationProvider;
import unnamed.LocationService;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ModelUtils;
import unnamed.MyHrsAccountManager;
import unnamed.PermissionChecker2;
import unnamed.PermissionUtils;
import unnamed.PrivateToggleBinder;
import unnamed.RoomCountPicker;
import unnamed.SearchMaskDelegate;
import unnamed.SearchParameterHolder;
import unnamed.SearchTracker;
import unnamed.SearchValidator;
import unnamed.ThrottleKt;
import unnamed.TraceRegistry;
import unnamed.TrackingManager;
import unnamed.TrackingParams;
import unnamed.TrackingPreferences;
import unnamed.TransitionHelper;
import unnamed.ViewActionHelper;
import unnamed.ViewUtils;
import unnamed.Wf;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Implements the listener interfaces so that the controllers built in onContentViewCreated, and
 * the dialogs given this fragment as target, call back here. Most callbacks only write one value
 * into the shared SearchParameter.
 */
public class SearchMaskFragment extends BaseFragment2 implements View.OnClickListener, LocationInputController.LocationListener, LocationInputController.LocationChecker, DateRangePicker.OnDateRangeSetListener, RoomCountPicker.Listener, SimpleDialogFragment.ButtonClickListener, ActionBottomSheetFragment.ButtonActionListener {
    public static final String TAG;
    /**
     * Fine and coarse location are always requested together with request code 101, and
     * onRequestPermissionsResult checks that both were granted.
     */
    public static final String[] LOCATION_PERMISSIONS;
    /**
     * Bound to the content view, registered as a lifecycle observer, and given every permission
     * result, activity result and dialog click that this class does not fully handle itself.
     */
    public SearchMaskDelegate fragmentDelegate;
    public TrackingPreferences searchTracker;
    public TrackingManager analyticsTracker;
    public DestinationHistory destinationHistory;
    public CorporateSettings corporateSettings;
    public LocationPermissionTracker locationPermissionTracker;
    /**
     * Owns the SearchParameter that every picker writes into, and stores the filter settings.
     * onCreate already calls restoreState on it, so it must be set before onCreate runs.
     */
    public SearchParameterHolder searchParameterHolder;
    public TraceRegistry screenTracker;
    public CurrencyConverter2 distanceConverter;
    public ViewActionHelper viewActionHelper;
    /**
     * The destination last picked from suggestions. It is saved across recreation, added to
     * destinationHistory once a search goes ahead with it, and dropped without a history entry
     * when openSearchResults finds that the location no longer matches the input.
     */
    public DestinationItem lastSelectedDestination;
    /**
     * Read from the holder in onCreate and replaced by the filter dialog or by a request-code-100
     * result. It reaches the holder again only through saveFilterSettings.
     */
    public FilterSettings filterSettings;
    /**
     * May be null after creation or restore. Read it through getSortingSettings, which creates it
     * on demand and re-prepares it on every call.
     */
    public SortingSettings sortingSettings;
    public Context appContext;
    public AppPreferences searchPreferences;
    public LocationInputController locationInput;
    public DateRangePicker datePicker;
    public RoomCountPicker roomCountPicker;
    public PrivateToggleBinder privateToggleBinder;
    /**
     * Created in onCreateOptionsMenu. onOptionsItemSelected identifies the call action by
     * comparing against this instance.
     */
    public MenuItem callMenuItem;
    /**
     * Records which search inputs changed. searchForLocation tracks and then commits the changes,
     * and the encoded change types travel to the result screen as an extra.
     */
    public SearchInputChangeManager inputChangeManager;
    public TransitionHelper transitionHelper;
    public PermissionChecker2 permissionChecker;
    public DialogHelper dialogHelper;
    public DeepLinkIntentHelper deepLinkIntentHelper;
    public CorporateProfileManager corporateProfileManager;
    public SearchValidator searchValidator;
    public CorporateConfigurationProcessManager corporateConfigurationProcessManager;
    public AppTracker2.AppTrackerBuilder appTrackerBuilder;
    public LocationProvider locationProvider;
    public CorporateBookingProvider corporateBookingProvider;
    public CacheStore cacheStore;
    public LocationService locationService;
    public MyHrsAccountManager myHrsAccountManager;
    public SearchTracker destinationTracker;
    /**
     * A single listener instance, so onStart can reattach the same one to a filter dialog restored
     * by the child fragment manager.
     */
    public final FilterDialogFragment.FilterListener filterListener = this::setFilters;

    static {
        TAG = "SearchMaskFragment";
        LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    }

    public static SearchMaskFragment newInstance() {
        return new SearchMaskFragment();
    }

    @Override
    public int getLogoResId() {
        return R.drawable.hrs_brand_logo;
    }

    @Override
    public int getTitleResId() {
        // On screens that are not medium-sized, 0 is returned instead of the hotel search title
        // resource.
        if (!HotelUtils.isMediumScreen(getActivity())) {
            return 0;
        }
        return R.string.Menu_HotelSearch;
    }

    @Override
    public void setupToolbar() {
    }

    /**
     * Back presses are consumed in priority order: first an open suggestion list is closed, then a
     * child back stack with more than one entry is popped. With one entry or fewer, false lets the
     * host handle the press, so the base child entry is never popped here.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() == null) {
            return false;
        }
        if (this.locationInput == null || !this.locationInput.isSuggestionListShowing()) {
            if (getChildFragmentManager().getBackStackEntryCount() <= 1) {
                return false;
            }
            getChildFragmentManager().popBackStack();
            return true;
        }
        this.locationInput.dismissSuggestions();
        return true;
    }

    @Override
    public void onDatesChanged(Calendar arrivalDate, Calendar departureDate) {
        SearchParameter searchParameter = this.searchParameterHolder.getSearchParameter();
        searchParameter.setArrivalDate(arrivalDate);
        searchParameter.setDepartureDate(departureDate);
    }

    @Override
    public void refreshView() {
        this.locationInput.refresh();
        this.privateToggleBinder.bindPrivateToggle();
    }

    @Override
    public void onContentViewCreated(View contentView, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, savedInstanceState);
        this.locationInput = new LocationInputController(getActivity(), getChildFragmentManager(), contentView, this.myHrsAccountManager, this.corporateProfileManager, this.locationProvider, this.corporateConfigurationProcessManager, this.corporateBookingProvider, this.viewActionHelper);
        this.locationInput.setLocationListener(this);
        this.locationInput.setLocationChecker(this);
        this.datePicker = new DateRangePicker(getActivity(), getFragmentManager(), contentView);
        this.datePicker.setListener(this);
        this.roomCountPicker = new RoomCountPicker(contentView);
        this.roomCountPicker.setListener(this);
        ((Button) contentView.findViewById(R.id.searchMaskStartButton)).setOnClickListener(ClickListeners.throttled(this));
        contentView.findViewById(R.id.advanced_filter_container).setOnClickListener(ClickListeners.throttled(filterView -> {
            // The current filters are persisted before the dialog opens, so the holder matches
            // what the dialog is given.
            saveFilterSettings();
            showFilterDialog();
        }));
        updateAdvancedFilterIndicator();
        initLocationView(contentView);
        this.fragmentDelegate.bind(this, contentView, this.searchParameterHolder);
        // Adding the delegate as an observer lets it follow this fragment's lifecycle from here
        // on.
        getLifecycle().addObserver(this.fragmentDelegate);
        setupChildrenView(contentView);
    }

    /**
     * Makes the children row visible and binds it to the shared SearchParameter.
     */
    public final void setupChildrenView(View contentView) {
        contentView.findViewById(R.id.childrenLayout).setVisibility(View.VISIBLE);
        new ChildrenViewBinder(getContext(), getFragmentManager(), this.searchParameterHolder.getSearchParameter(), contentView).bind();
    }

    /**
     * Only creates the private toggle binder. refreshView, onViewStateRestored and
     * refreshSearchMask all call bindPrivateToggle, so this has to run first.
     */
    public final void initLocationView(View contentView) {
        this.privateToggleBinder = new PrivateToggleBinder(this.corporateProfileManager, contentView);
    }

    @Override
    public void onAdultCountChanged(int adultCount) {
        this.searchParameterHolder.getSearchParameter().setAdultCount(adultCount);
    }

    /**
     * Shared entry point for the start button, the too-many-nights dialog's search button and deep
     * links. Passing true marks the hotel list origin as a shortcut, false as unspecified. Filters
     * are persisted, then the current location text is searched.
     */
    public final void searchFromShortcut(boolean isHotelListShortcut) {
        this.searchTracker.getTrackingOrigin().setScreenOrigin(isHotelListShortcut ? HotelListScreenOrigin.SHORTCUT_TO_HOTEL_LIST : HotelListScreenOrigin.UNSPECIFIED);
        saveFilterSettings();
        searchForLocation(this.locationInput.getLocationText());
    }

    public final void setSideMenuEnabled(boolean isEnabled) {
        // Does nothing when the host activity is not a SideMenuActivity.
        if (getActivity() instanceof SideMenuActivity) {
            ((SideMenuActivity) getActivity()).setSideMenuEnabled(isEnabled);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is used for both the search result and the hotel details screens. Any
        // other code goes to the delegate, and a code-100 result with no data is ignored.
        if (requestCode != 100) {
            this.fragmentDelegate.onActivityResult(requestCode, resultCode, data);
        } else if (data != null) {
            // Filters and sorting are replaced one at a time, only when the returned intent
            // carries them, so a result with only sorting keeps the current filters.
            if (data.getParcelableExtra("filters") != null) {
                this.filterSettings = (FilterSettings) data.getParcelableExtra("filters");
            }
            if (data.getParcelableExtra("sorting") != null) {
                this.sortingSettings = (SortingSettings) data.getParcelableExtra("sorting");
            }
            saveFilterSettings();
            updateAdvancedFilterIndicator();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Dependencies are injected before super.onAttach, so fields are ready for any lifecycle
        // code in the base class. The delegate is attached afterwards.
        injectDependencies();
        super.onAttach(context);
        this.fragmentDelegate.attach(this);
    }

    @Override
    public void onClick(View view) {
        // Only the start button is wired to this listener. Any other view id is ignored.
        if (view.getId() != R.id.searchMaskStartButton) {
            return;
        }
        SearchParameter searchParameter = this.searchParameterHolder.getSearchParameter();
        // a negative result means the input is valid, otherwise it is an error code
        int validationResult = this.searchValidator.validate(searchParameter.getAdultCount(), searchParameter.getRoomCount(), searchParameter.getArrivalDate(), searchParameter.getDepartureDate(), searchParameter.getChildCriteria());
        if (validationResult < 0) {
            // On valid input the search starts with an unspecified hotel list origin. Otherwise
            // the error code picks a dialog in handleSearchError.
            searchFromShortcut(false);
        } else {
            handleSearchError(validationResult);
        }
        // The search event is sent after both branches, including when validation failed and only
        // a dialog was shown.
        sendSearchEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used later by TrackingParams.startSearchTracking.
        this.appContext = getActivity().getApplicationContext();
        this.searchPreferences = AppPreferences.getInstance(getActivity());
        // The change manager is created before the restore below, because restoreState is called
        // on it.
        this.inputChangeManager = new SearchInputChangeManager();
        if (savedInstanceState != null) {
            this.inputChangeManager.restoreState(savedInstanceState);
            this.lastSelectedDestination = (DestinationItem) savedInstanceState.getSerializable("lastSelectedDestination");
            this.searchParameterHolder.restoreState(savedInstanceState);
            if (savedInstanceState.containsKey("stateCurrentSortingSettings")) {
                // Sorting is restored only when the key exists; otherwise it stays null until
                // getSortingSettings creates it.
                this.sortingSettings = (SortingSettings) savedInstanceState.getParcelable("stateCurrentSortingSettings");
            }
        }
        // Read after the holder's restore, so restored filters win over the defaults.
        this.filterSettings = this.searchParameterHolder.getFilterSettings();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (getActivity() != null) {
            // Adds an item in group 0 with id 0 and order 1. The flag value 2 is
            // MenuItem.SHOW_AS_ACTION_ALWAYS, so the phone icon always sits in the toolbar.
            this.callMenuItem = menu.add(0, 0, 1, getString(R.string.Menu_Call));
            this.callMenuItem.setIcon(R.drawable.ic_phone_white);
            this.callMenuItem.setShowAsActionFlags(2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frame_search_mask, container, false);
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment dialog) {
        // Cancelling the permission-denied dialog is only tracked. The negative button of the
        // too-many-nights dialog goes ahead with the search anyway.
        if ("dialog_request_location_permission_denied".equals(dialog.getTag())) {
            dialog.dismiss();
            this.locationPermissionTracker.trackDeniedDialogCancelled();
        } else if ("dialog_too_many_nights".equals(dialog.getTag())) {
            dialog.dismiss();
            searchFromShortcut(false);
        }
        // Forwarded for every tag, including the ones handled above, so the delegate sees all
        // negative clicks.
        this.fragmentDelegate.onNegativeButtonClick(dialog);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ThrottleKt.runWithoutThrottle(() -> {
            // A click on the call item opens the call dialog and tracks CALL_HRS with the page
            // name "homepage". Any other item goes to the superclass.
            if (item.equals(this.callMenuItem)) {
                showCallDialog();
                Bundle bundle = new Bundle();
                bundle.putString("omniturePageName", "homepage");
                TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CALL_HRS, bundle);
                return true;
            }
            return super.onOptionsItemSelected(item);
        });
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The location input is paused and its suggestions closed. Preferences are saved so
        // changes are written before the fragment leaves the foreground.
        this.locationInput.pause();
        this.locationInput.dismissSuggestions();
        this.searchPreferences.savePreferences();
    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment dialog) {
        // Confirming the rationale hint starts the system request with code 101. The denied dialog
        // opens the app's details settings page. The too-many-nights dialog offers the call
        // dialog. The location error dialog opens the location source settings through the
        // activity, with request code 0.
        if ("dialog_request_location_permission_hint".equals(dialog.getTag())) {
            dialog.dismiss();
            this.locationPermissionTracker.trackHintDialogConfirmed();
            this.locationPermissionTracker.trackPermissionRequested();
            requestPermissions(LOCATION_PERMISSIONS, 101);
        } else if ("dialog_request_location_permission_denied".equals(dialog.getTag())) {
            dialog.dismiss();
            this.locationPermissionTracker.trackDeniedDialogSettingsClicked();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:com.garnolor.android"));
            startActivity(intent);
        } else if ("dialog_too_many_nights".equals(dialog.getTag())) {
            dialog.dismiss();
            showCallDialog();
        } else if ("dialog_location_detection_error".equals(dialog.getTag())) {
            dialog.dismiss();
            this.locationPermissionTracker.trackLocationErrorSettingsClicked();
            getActivity().startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 0);
        }
        // Every positive click is forwarded to the delegate after the tag handling above.
        this.fragmentDelegate.onPositiveButtonClick(dialog);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission checker is told about every result before the request code is checked.
        this.permissionChecker.onPermissionsResult(permissions, grantResults);
        // 101 is the request code of the location permission request
        if (requestCode == 101) {
            // Only when all location permissions are granted is a location update requested and a
            // search started with useCurrentLocation set to true. A denial is only tracked, and
            // code-101 results never reach the delegate.
            if (PermissionUtils.allPermissionsGranted(LOCATION_PERMISSIONS, permissions, grantResults)) {
                this.locationPermissionTracker.trackPermissionGranted();
                this.locationService.requestLocationUpdate();
                startSearch(true, this.searchParameterHolder.getSearchParameter(), this.locationInput.getLocationText(), this.filterSettings, getSortingSettings(), getSearchInputChanges());
                return;
            }
            this.locationPermissionTracker.trackPermissionDenied();
            return;
        }
        this.fragmentDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any suggestion list left open before the screen resumes.
        dismissSuggestions();
        TrackingManager.getInstance().trackScreen("Homepage", getActivity());
        this.appTrackerBuilder.build().onHomepageResumed();
        // The deep link is handled before the location text is restored below, so the text
        // reflects any values it applied.
        handleDeeplink();
        SearchParameter searchParameter = this.searchParameterHolder.getSearchParameter();
        // A destination name takes precedence. Without one, a language code is shown with a "#"
        // prefix, the same form isSameLocation recognises.
        if (!TextUtils.isEmpty(searchParameter.getDestinationName())) {
            setLocationText(searchParameter.getDestinationName());
        } else if (!TextUtils.isEmpty(searchParameter.getLanguageCode())) {
            setLocationText("#" + searchParameter.getLanguageCode());
        }
        this.locationInput.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Filters are pushed into the holder first, so the holder's saved state includes them.
        saveFilterSettings();
        // State is saved through the holder here and restored through it in onCreate.
        this.searchParameterHolder.saveState(outState);
        SearchInputChangeManager searchInputChangeManager = this.inputChangeManager;
        // Guards against an absent change manager before its state is saved.
        if (searchInputChangeManager != null) {
            searchInputChangeManager.saveState(outState);
        }
        outState.putSerializable("lastSelectedDestination", this.lastSelectedDestination);
        outState.putParcelable("stateCurrentSortingSettings", this.sortingSettings);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pushes the shared parameter back into every input view each time the fragment becomes
        // visible.
        refreshSearchMask();
        FilterDialogFragment filterDialogFragment = (FilterDialogFragment) getChildFragmentManager().findFragmentByTag(FilterDialogFragment.TAG);
        // A filter dialog recreated by the child fragment manager has no listener, so the current
        // one is set again.
        if (filterDialogFragment != null) {
            filterDialogFragment.setFilterListener(this.filterListener);
        }
        TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.SEARCH_MASK);
    }

    @Override
    public void onStop() {
        super.onStop();
        saveFilterSettings();
        this.locationInput.stop();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        this.privateToggleBinder.bindPrivateToggle();
    }

    @Override
    public void onLocationTextChanged(String location) {
        // The raw typed text is stored as the parameter's search type, which refreshSearchMask and
        // sendSearchTracking read back.
        this.searchParameterHolder.getSearchParameter().setSearchType(location);
    }

    @Override
    public boolean isCurrentLocationInput(String locationInput) {
        // Reports true for empty input or the localized "current location" label, using
        // isEmptyOrCurrentLocation.
        return isEmptyOrCurrentLocation(locationInput);
    }

    @Override
    public void onSettingsChanged(SettingsChangeObserver observer) {
        super.onSettingsChanged(observer);
        // When the distance unit changes, the stored radius is passed through
        // distanceConverter.convertRadius so it matches the new unit.
        if (observer.hasDistanceUnitChanged(this.searchPreferences)) {
            FilterSettings settings = this.filterSettings;
            settings.setRadius(this.distanceConverter.convertRadius(settings.getRadius()));
        }
    }

    @Override
    public void onPositive(ActionBottomSheetFragment dialog) {
        // Only the additional search criteria sheet is handled here. The indicator is refreshed
        // before that sheet is dismissed.
        if ("additional_search_criteria".equals(dialog.getTag())) {
            updateAdvancedFilterIndicator();
            dialog.dismiss();
        }
    }

    @Override
    public void onRoomCountChanged(int roomCount) {
        this.searchParameterHolder.getSearchParameter().setRoomCount(roomCount);
    }

    /**
     * Does nothing before the view exists. The indicator is visible with at least one active
     * filter and gone otherwise.
     */
    public final void updateAdvancedFilterIndicator() {
        View view = getView();
        if (view != null) {
            View filterIndicator = view.findViewById(R.id.advanced_filter_active);
            boolean hasActiveFilters = this.filterSettings.countActiveFilters() > 0;
            this.searchParameterHolder.getSearchParameter().getChildCriteria().size();
            filterIndicator.setVisibility(hasActiveFilters ? View.VISIBLE : View.GONE);
        }
    }

    public final void showInvalidDateDialog() {
        // Tagged "alert_dialog" and given no target fragment. It dismisses itself on a button
        // press, and none of the tag branches in this class handle it.
        SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(getString(R.string.Dialog_Error_Title)).setMessage(getString(R.string.Dialog_Error_HotelSearch_InvalidDate)).setPositiveButtonText(getString(R.string.Dialog_okButton)).enableDismissOnButtonPress()).build();
        dialog.show(getFragmentManager(), "alert_dialog");
    }

    public final void showNoRoomDialog() {
        SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(getString(R.string.Dialog_Error_AtLeastOneRoom_Title)).setMessage(getString(R.string.Dialog_Error_AtLeastOneRoom_Message)).setPositiveButtonText(getString(R.string.Dialog_okButton)).enableDismissOnButtonPress()).build();
        dialog.show(getFragmentManager(), "alert_dialog");
    }

    public final void showTooManyNightsDialog() {
        // The positive button offers the hotline, the negative button the search. Both are handled
        // by tag in the button callbacks.
        SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(getString(R.string.Dialog_Error_HotelSearch_TooManyNights_Title)).setMessage(getString(R.string.Dialog_Error_HotelSearch_TooManyNights)).setPositiveButtonText(getString(R.string.Reservation_CallHotline)).setNegativeButtonText(getString(R.string.Dialog_Error_HotelSearch_TooManyNights_SearchButton))).build();
        // The target is set so that button clicks can reach onPositiveButtonClick and
        // onNegativeButtonClick.
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "dialog_too_many_nights");
    }

    public final void showSearchErrorDialog() {
        // Shown for validation code 2. It goes through the child fragment manager, under the tag
        // of the new instance.
        GroupTravelContactFragment newInstance = GroupTravelContactFragment.newInstance(getActivity());
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
    }

    public final void showFilterDialog() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Returns early when a filter dialog is already showing, so repeated taps never stack two
        // dialogs.
        if (childFragmentManager.findFragmentByTag(FilterDialogFragment.TAG) != null) {
            return;
        }
        FilterDialogFragment newInstance = FilterDialogFragment.newInstance(getContext(), this.filterSettings, getSortingSettings());
        // The dialog is given the current filters and a freshly prepared sorting and is set to
        // offer every sort option.
        newInstance.setIncludeSortOption(true);
        newInstance.enableAllSortOptions();
        newInstance.setFilterListener(this.filterListener);
        newInstance.show(childFragmentManager, FilterDialogFragment.TAG);
    }

    public final void sendSearchEvent() {
        // Returns without tracking when the fragment is detached, since later steps need the
        // activity.
        if (getActivity() == null) {
            return;
        }
        SearchParameter searchParameter = this.searchParameterHolder.getSearchParameter();
        Bundle bundle = new Bundle();
        bundle.putLong("from", searchParameter.getArrivalDate().getTimeInMillis());
        bundle.putLong("to", searchParameter.getDepartureDate().getTimeInMillis());
        // The "singleRoomAmount" key carries the adult count and "doubleRoomAmount" carries the
        // room count.
        bundle.putInt("singleRoomAmount", searchParameter.getAdultCount());
        bundle.putInt("doubleRoomAmount", searchParameter.getRoomCount());
        bundle.putBoolean("isCorporateCustomer", AppPreferences.requireInstance().hasCorporateId());
        bundle.putString("chainName", this.filterSettings.getQuery());
        bundle.putString("searchFilterMinStars", Integer.toString(this.filterSettings.getStars()));
        // The "##.#" pattern with US symbols gives at most one decimal and always a dot separator.
        // For example, 12.0 formats as "12" and 3.5 as "3.5", whatever the device locale.
        DecimalFormat decimalFormat = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.US));
        bundle.putString("searchFilterMinRating", decimalFormat.format(this.filterSettings.getDistance()));
        bundle.putString("searchFilterMaxPrice", Integer.toString(this.filterSettings.getMaxPrice()));
        bundle.putString("searchFilterMinPrice", Integer.toString(this.filterSettings.getMinPrice()));
        bundle.putString("searchFilterMaxDistance", decimalFormat.format(this.filterSettings.getRadius()));
        bundle.putParcelableArrayList("extra Children", new ArrayList<>(searchParameter.getChildCriteria()));
        this.searchTracker.setFilterSettings(this.filterSettings);
        this.searchTracker.setFilterStarsLow(this.filterSettings.getStars());
        // When the converter uses miles, the radius goes through toTrackingDistance before
        // tracking. Otherwise the stored radius is tracked unchanged.
        double radius = this.distanceConverter.usesMiles() ? this.distanceConverter.toTrackingDistance(this.filterSettings.getRadius()) : this.filterSettings.getRadius();
        this.searchTracker.setFilterDistanceHigh(radius);
        this.searchTracker.setFilterPriceHigh(this.filterSettings.getMaxPrice());
        this.searchTracker.setFilterPriceLow(this.filterSettings.getMinPrice());
        this.searchTracker.setFilterRatingLow((float) this.filterSettings.getDistance());
        this.searchTracker.setFilterHotelName(this.filterSettings.getQuery());
        // Filter point 2 marks a search with active filters, 1 one without.
        if (this.filterSettings.hasActiveFilters()) {
            this.searchTracker.setFilterPoint(2);
        } else {
            this.searchTracker.setFilterPoint(1);
        }
        MyHrsProfile profile = this.myHrsAccountManager.getProfile();
        // The account type is added only when a profile exists.
        if (profile != null) {
            bundle.putInt("myHrsAccountType", profile.getAccountType());
        }
        this.destinationTracker.trackDestinationType(searchParameter.getLocation());
        // Tracking is started first, then sendSearchTracking fills the parameters, then the
        // analytics event is sent with the bundle.
        TrackingParams.startSearchTracking(this.appContext);
        sendSearchTracking();
        this.analyticsTracker.trackEvent(TrackingConstants.Event.SEARCH_PERFORMED, bundle);
    }

    public final void sendSearchTracking() {
        AppPreferences appPreferences = AppPreferences.getInstance(getActivity());
        SearchParameter searchParameter = this.searchParameterHolder.getSearchParameter();
        // The label comes from the selection type and category stored by onDestinationSelected or
        // startSearch, using getLocationTypeLabel.
        TrackingParams.setParam("searchType", getLocationTypeLabel(appPreferences.lastAutoCompletionSelectionType, appPreferences.lastAutoCompletionCategory));
        TrackingPreferences.getExistingInstance().setSearchTerm(searchParameter.getSearchType());
        TrackingParams.setParam("searchLocationInputText", searchParameter.getSearchType());
        Calendar calendar = Calendar.getInstance();
        Calendar arrivalDate = searchParameter.getArrivalDate();
        Calendar departureDate = searchParameter.getDepartureDate();
        TrackingParams.setParam("searchFromDate", CancellationDeadlineFormatter.formatDate(arrivalDate.getTime()));
        TrackingParams.setParam("searchToDate", CancellationDeadlineFormatter.formatDate(departureDate.getTime()));
        // Stay length is counted from arrival to departure, and days to arrival from now to
        // arrival.
        TrackingParams.setParam("searchDurationOfStay", Integer.toString(CancellationDeadlineFormatter.daysBetween(arrivalDate, departureDate)));
        TrackingParams.setParam("searchDaysToArrival", Integer.toString(CancellationDeadlineFormatter.daysBetween(calendar, arrivalDate)));
        List<HRSHotelChildAccommodationCriterion> childCriteria = searchParameter.getChildCriteria();
        int adultCount = searchParameter.getAdultCount();
        int roomCount = searchParameter.getRoomCount();
        int countUnassigned = ChildAccommodationUtils.countUnassigned(childCriteria);
        TrackingParams.setParam("searchSingleRoomCount", Integer.toString(adultCount));
        TrackingParams.setParam("searchDoubleRoomCount", Integer.toString(roomCount));
        // The adult figure is a weighted sum of adult count, room count and children without an
        // assigned room, computed by BookingTrackingHelper.calcWeightedSum.
        TrackingParams.setParam("searchAdultCount", Integer.toString(BookingTrackingHelper.calcWeightedSum(adultCount, roomCount, countUnassigned)));
        TrackingParams.setParam("searchChildrenCount", Integer.toString(childCriteria.size()));
        TrackingParams.setParam("extraRoomForChildrenCount", Integer.toString(countUnassigned));
        // Uses the same pattern and US symbols as sendSearchEvent, so both events show the same
        // filter values.
        DecimalFormat decimalFormat = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.US));
        TrackingParams.setParam("searchFilterMinStars", Integer.toString(this.filterSettings.getStars()));
        TrackingParams.setParam("searchFilterMinRating", decimalFormat.format(this.filterSettings.getDistance()));
        TrackingParams.setParam("searchFilterMaxPrice", Integer.toString(this.filterSettings.getMaxPrice()));
        TrackingParams.setParam("searchFilterMinPrice", Integer.toString(this.filterSettings.getMinPrice()));
        TrackingParams.setParam("searchFilterMaxDistance", decimalFormat.format(this.filterSettings.getRadius()));
    }

    public final void refreshSearchMask() {
        // Copies location text, dates, counts and the private toggle from the shared parameter
        // into the views. It is called in onStart and at the end of applyDeeplinkParameters.
        SearchParameter searchParameter = this.searchParameterHolder.getSearchParameter();
        this.locationInput.setLocationText(searchParameter.getSearchType(), true);
        this.locationInput.refresh();
        this.datePicker.setDates(searchParameter.getArrivalDate(), searchParameter.getDepartureDate());
        this.roomCountPicker.setAdultCount(searchParameter.getAdultCount());
        this.roomCountPicker.setRoomCount(searchParameter.getRoomCount());
        this.privateToggleBinder.bindPrivateToggle();
        updateAdvancedFilterIndicator();
    }

    public final void handleDeeplink() {
        // A deep link counts only when the intent carries the extra and the side menu activity has
        // not handled one yet, the same test used by the other deep link helpers.
        boolean hasDeepLink = getActivity().getIntent() != null && getActivity().getIntent().hasExtra("extra_deeplink") && !isSideMenuHidden();
        if (hasDeepLink) {
            DeepLink deepLink = (DeepLink) getActivity().getIntent().getParcelableExtra("extra_deeplink");
            // The deep link's hotel key and name fill the language code and destination name
            // slots, and its POI id and location id fill the locationId and locationType
            // parameters.
            applyDeeplinkParameters(deepLink.getHotelKey(), deepLink.getHotelName(), deepLink.getLocationName(), deepLink.getAdultCount(), deepLink.getRoomCount(), deepLink.getArrivalDate(), deepLink.getDepartureDate(), deepLink.getPoiId(), deepLink.getLocationId(), deepLink.getFilterSettings(), deepLink.getCurrency());
            // A current-location link clears any location and shows the localized current location
            // label, overriding the text applied above.
            if (deepLink.isCurrentLocationSearch()) {
                this.searchParameterHolder.getSearchParameter().setLocation(null);
                setLocationText(getString(R.string.Hotel_Search_Current_Location));
            }
            // Starting a search takes precedence over opening hotel details. With exit-on-back,
            // the activity is finished after the next screen has been started.
            if (deepLink.shouldStartSearch()) {
                searchFromShortcut(DeepLinkUtilsKt.isHotelListShortcut(deepLink));
                if (deepLink.shouldTrackShortcut() && TrackingManager.getInstance().isTrackingEnabled()) {
                    this.appTrackerBuilder.build().trackHomeEvent("homepage");
                }
                if (deepLink.isExitOnBack()) {
                    getActivity().finish();
                }
            } else if (deepLink.shouldOpenHotelDetails()) {
                openDeeplinkHotel(deepLink);
                if (deepLink.isExitOnBack()) {
                    getActivity().finish();
                }
            }
            // The deep link is cleared so a later resume does not apply it again.
            this.deepLinkIntentHelper.clearDeepLink(getActivity());
        }
        // The delegate is told the location input is ready on every resume, with or without a deep
        // link.
        this.fragmentDelegate.onLocationInputReady(this.locationInput);
    }

    public final void setLocationText(String locationText) {
        // Keeps the parameter's search type and the visible text in step. Passing false to
        // setLocationText differs from the true used by refreshSearchMask.
        this.searchParameterHolder.getSearchParameter().setSearchType(locationText);
        this.locationInput.setLocationText(locationText, false);
    }

    public final void requestLocationPermissions() {
        // Three paths: a rationale hint dialog, a permanently-denied dialog pointing to settings,
        // or a direct system request with code 101. Each path is tracked.
        if (this.permissionChecker.shouldShowRationale(getActivity(), LOCATION_PERMISSIONS)) {
            SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(getString(R.string.Dialog_Hint_Title)).setMessage(getString(R.string.Dialog_Search_Request_Location_Permission_Hint_Text)).setPositiveButtonText(getString(R.string.Dialog_okButton))).build();
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), "dialog_request_location_permission_hint");
            this.locationPermissionTracker.trackHintDialogShown();
        } else if (this.permissionChecker.isPermanentlyDenied(getActivity(), LOCATION_PERMISSIONS)) {
            SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(getString(R.string.Dialog_Hint_Title)).setMessage(getString(R.string.Dialog_Search_Request_Location_Permission_Denied_Text)).setNegativeButtonText(getString(R.string.Menu_Cancel)).setPositiveButtonText(getString(R.string.Dialog_Error_LocationDetectionErrorSettings))).build();
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), "dialog_request_location_permission_denied");
            this.locationPermissionTracker.trackDeniedDialogShown();
        } else {
            this.locationPermissionTracker.trackPermissionRequested();
            requestPermissions(LOCATION_PERMISSIONS, 101);
        }
    }

    public final String getSearchInputChanges() {
        // Returns null when nothing changed. openSearchResults then leaves out the extra, since it
        // checks for empty text.
        if (this.inputChangeManager.hasChanges()) {
            SearchInputChangeManager searchInputChangeManager = this.inputChangeManager;
            return searchInputChangeManager.encodeTypes(searchInputChangeManager.getChangedTypes());
        }
        return null;
    }

    public final void handleSearchError(int errorCode) {
        // -1 means valid input and shows nothing. 0 to 3 each map to a dialog, 11 to 15 share the
        // child accommodation message dialog, and any other code is ignored.
        switch (errorCode) {
            case -1:
                return;
            case 0:
                showNoRoomDialog();
                return;
            case 1:
                showTooManyNightsDialog();
                return;
            case 2:
                showSearchErrorDialog();
                return;
            case 3:
                showInvalidDateDialog();
                return;
            default:
                switch (errorCode) {
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        showErrorDialog(errorCode);
                        return;
                    default:
                        return;
                }
        }
    }

    public final void showErrorDialog(int errorCode) {
        // The message text comes from ChildAccommodationUtils for the given code 11 to 15.
        SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(getActivity().getString(R.string.Dialog_Hint_Title)).setMessage(ChildAccommodationUtils.getErrorMessage(getActivity(), errorCode)).setPositiveButtonText(getString(R.string.Dialog_okButton)).enableDismissOnButtonPress()).build();
        dialog.show(getFragmentManager(), "alert_dialog");
    }

    public void dismissSuggestions() {
        // Safe to call before onContentViewCreated, since it checks for a missing controller.
        if (this.locationInput != null && this.locationInput.isSuggestionListShowing()) {
            this.locationInput.dismissSuggestions();
        }
    }

    public void searchForLocation(String locationInput) {
        SearchParameter searchParameter = this.searchParameterHolder.getSearchParameter();
        // The input is tracked against the change manager before commitChanges, so the pending
        // changes are still visible when they are tracked.
        this.searchValidator.trackSearchInput(this.inputChangeManager, searchParameter.getLocation(), locationInput, searchParameter.getArrivalDate(), searchParameter.getDepartureDate(), Integer.valueOf(searchParameter.getAdultCount()), Integer.valueOf(searchParameter.getRoomCount()), searchParameter.getChildCriteria().size(), this.filterSettings);
        this.inputChangeManager.commitChanges();
        // Taken before applyDeeplinkSorting, so the deep link changes this same instance, which is
        // then passed to startSearch.
        SortingSettings sortingSettings = getSortingSettings();
        applyDeeplinkFilters(this.filterSettings);
        applyDeeplinkSorting(sortingSettings);
        // Empty text or the current location label means a current-location search. Without
        // granted permissions, only the permission flow starts, and the search runs later from
        // onRequestPermissionsResult.
        if (isEmptyOrCurrentLocation(this.locationInput.getLocationText())) {
            if (this.permissionChecker.checkPermissions(LOCATION_PERMISSIONS) != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermissions();
            } else {
                // The delegate decides whether the current location is really used. The
                // current-location label is replaced by an empty string before it is passed on.
                startSearch(this.fragmentDelegate.shouldUseCurrentLocation(searchParameter), searchParameter, isEmptyOrCurrentLocation(locationInput) ? "" : locationInput, this.filterSettings, sortingSettings, getSearchInputChanges());
            }
        } else {
            startSearch(false, searchParameter, locationInput, this.filterSettings, sortingSettings, getSearchInputChanges());
            // Preferences are saved only after a typed-location search.
            this.searchPreferences.savePreferences();
        }
    }

    public final void startSearch(boolean useCurrenctLocation, SearchParameter searchParameter, String locationInput, FilterSettings filterSettings, SortingSettings sortingSettings, String searchInputChanges) {
        // With location services off, the error dialog is posted to the next message loop turn and
        // no search or trace starts.
        if (useCurrenctLocation && !this.locationService.isLocationEnabled(getActivity())) {
            new Handler().post(() -> {
                SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder().setTitle(getString(R.string.Dialog_Error_LocationDetectionErrorSettings)).setMessage(getString(R.string.Dialog_Error_LocationDetectionErrorMessage)).setPositiveButtonText(getString(R.string.Dialog_Error_LocationDetectionErrorSettings))).build();
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), "dialog_location_detection_error");
                this.locationPermissionTracker.trackLocationErrorDialogShown();
            });
            return;
        }
        this.screenTracker.startTrace("hotelListSearch");
        // An empty input drops a pending hotel selection by clearing its language code and
        // destination name.
        if (TextUtils.isEmpty(locationInput) && searchParameter.getLanguageCode() != null) {
            searchParameter.setLanguageCode(null);
            searchParameter.setDestinationName("");
        }
        boolean openResults = false;
        if (useCurrenctLocation) {
            // Selection type 2 is labelled "Current Position" by getLocationTypeLabel.
            this.searchPreferences.lastAutoCompletionSelectionType = 2;
            this.searchPreferences.savePreferences();
            openResults = true;
        } else if (!isSameLocation(searchParameter, locationInput)) {
            openResults = true;
        }
        // The side menu is enabled again before either screen opens.
        setSideMenuEnabled(true);
        if (openResults) {
            openSearchResults(useCurrenctLocation, searchParameter, locationInput, filterSettings, sortingSettings, searchInputChanges);
        } else {
            openHotelDetails(locationInput, searchParameter);
        }
    }

    public final boolean isEmptyOrCurrentLocation(String locationInput) {
        return TextUtils.isEmpty(locationInput) || locationInput.equals(getString(R.string.Hotel_Search_Current_Location));
    }

    public final void openHotelDetails(String locationInput, SearchParameter searchParameter) {
        // Any pending deep link is passed on, and its presence sets the screen origin to DEEPLINK
        // instead of UNSPECIFIED.
        DeepLink deepLink = getActivity().getIntent() != null && getActivity().getIntent().hasExtra("extra_deeplink") && !isSideMenuHidden() ? (DeepLink) getActivity().getIntent().getParcelableExtra("extra_deeplink") : null;
        // Opened with request code 100, so returned filters and sorting arrive in
        // onActivityResult. The parameter's min and max price values are passed along.
        HotelDetailsNavigator.openHotelDetailsWithTransition(getActivity(), 100, locationInput, searchParameter.getLanguageCode(), searchParameter, false, null, true, deepLink, null, null, this.transitionHelper, deepLink == null ? HotelDetailsScreenOrigin.UNSPECIFIED : HotelDetailsScreenOrigin.DEEPLINK, this.distanceConverter, searchParameter.getMinPrice(), searchParameter.getMaxPrice());
        // The chosen destination is added to history, then forgotten.
        clearSelectedDestination();
    }

    public final void openSearchResults(boolean useCurrenctLocation, SearchParameter searchParameter, String locationInput, FilterSettings filterSettings, SortingSettings sortingSettings, String searchInputChanges) {
        // If the selected location still matches the input text, it is kept and recorded in
        // history. Otherwise the location is dropped and persisted, and the pending destination is
        // discarded without a history entry.
        if (searchParameter.getLocation() != null && locationInput.equals(searchParameter.getLocation().locationName)) {
            clearSelectedDestination();
        } else {
            searchParameter.setLocation(null);
            this.searchParameterHolder.persist();
            this.lastSelectedDestination = null;
            if (!useCurrenctLocation) {
                // Selection type 4 is labelled "Search String" by getLocationTypeLabel.
                // Current-location searches keep the 2 set in startSearch.
                this.searchPreferences.lastAutoCompletionSelectionType = 4;
                this.searchPreferences.savePreferences();
            }
        }
        Intent intent = new Intent(getActivity(), SearchResultActivity.class);
        intent.putExtra("currentPositionSearch", useCurrenctLocation);
        intent.putExtra("extrafilter", filterSettings);
        intent.putExtra("extrasorting", sortingSettings);
        intent.putExtra("searchParam", searchParameter);
        intent.putExtra("locationInput", locationInput);
        // The location type extra is added only when a location with a type survives the check
        // above.
        if (searchParameter.getLocation() != null && searchParameter.getLocation().locationType != null) {
            intent.putExtra("extraSearchLocationType", searchParameter.getLocation().locationType);
        }
        applyExitOnBack(intent);
        // Cached HRSHotelAvailResponse entries are cleared before the results screen starts.
        this.cacheStore.clear(HRSHotelAvailResponse.class);
        if (!TextUtils.isEmpty(searchInputChanges)) {
            intent.putExtra("searchInputChanges", searchInputChanges);
        }
        // A shared-element transition is used only when transitions are enabled, the view exists
        // and the calendar button is fully visible. Otherwise the activity starts plainly.
        if (this.transitionHelper.isTransitionEnabled() && getView() != null) {
            View calendarButton = getView().findViewById(R.id.searchCalendarButton);
            if (ViewUtils.isFullyVisible(calendarButton)) {
                View chosenDate = getView().findViewById(R.id.chosenDate);
                String dateTransitionName = getString(R.string.transition_name_travel_date);
                // Transition names are set at runtime from string resources, so both screens use
                // the same names.
                chosenDate.setTransitionName(dateTransitionName);
                Wf datePair = Wf.a(chosenDate, dateTransitionName);
                String backgroundTransitionName = getString(R.string.transition_name_travel_date_background);
                calendarButton.setTransitionName(backgroundTransitionName);
                Wf backgroundPair = Wf.a(calendarButton, backgroundTransitionName);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), new Wf[]{datePair, backgroundPair});
                // Both start paths use request code 100, which onActivityResult treats as the
                // screen that returns filters and sorting.
                HotelUtils.startActivityForResultUnchecked(getActivity(), intent, 100, options);
                return;
            }
        }
        HotelUtils.startActivityForResult(getActivity(), intent, 100);
    }

    public final void saveFilterSettings() {
        // Pushes the current filters into the holder and persists it. Many lifecycle points call
        // this, so the holder stays close to the field.
        this.searchParameterHolder.setFilterSettings(this.filterSettings);
        this.searchParameterHolder.persist();
    }

    public final void setFilters(FilterSettings filterSettings, SortingSettings sortingSettings) {
        // Called by the filter dialog through filterListener. The new values are not persisted
        // until the next saveFilterSettings.
        this.filterSettings = filterSettings;
        this.sortingSettings = sortingSettings;
        updateAdvancedFilterIndicator();
    }

    public final void clearSelectedDestination() {
        // Adds the destination to history through addIfValid, then forgets it so it is recorded
        // only once.
        this.destinationHistory.addIfValid(this.lastSelectedDestination);
        this.lastSelectedDestination = null;
    }

    public final void applyExitOnBack(Intent resultIntent) {
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("extra_deeplink") && !isSideMenuHidden()) {
            DeepLink deepLink = (DeepLink) getActivity().getIntent().getParcelableExtra("extra_deeplink");
            // The extra is added only when exit-on-back is set, so its absence means false.
            if (deepLink.isExitOnBack()) {
                resultIntent.putExtra("extraExitOnBack", deepLink.isExitOnBack());
            }
        }
    }

    public final void applyDeeplinkSorting(SortingSettings sortSettings) {
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("extra_deeplink") && !isSideMenuHidden()) {
            DeepLink deepLink = (DeepLink) getActivity().getIntent().getParcelableExtra("extra_deeplink");
            // The sort order is applied first. A tariff type of "mobilespecial", "hotdeal" or
            // "businesstariff" then replaces it. Either value also turns off the current-location
            // flag, even when the tariff string matches none of the three.
            if (deepLink.getSortOrder() != null) {
                sortSettings.setCurrentLocationSearch(false);
                sortSettings.setSortType(DeepLinkMapper.toSortType(deepLink.getSortOrder()));
            }
            if (deepLink.getTariffType() != null) {
                sortSettings.setCurrentLocationSearch(false);
                if ("mobilespecial".equals(deepLink.getTariffType())) {
                    sortSettings.setSortType(SortingSettings.SortType.MOBILE_SPECIAL);
                } else if ("hotdeal".equals(deepLink.getTariffType())) {
                    sortSettings.setSortType(SortingSettings.SortType.HOT_TARIFF);
                } else if ("businesstariff".equals(deepLink.getTariffType())) {
                    sortSettings.setSortType(SortingSettings.SortType.BUSINESS_TARIFF);
                }
            }
            // Sort source 2 marks sorting taken from a deep link, 1 marks any other case.
            if (deepLink.getSortOrder() == null && deepLink.getTariffType() == null) {
                this.searchTracker.setSortSource(1);
            } else {
                this.searchTracker.setSortSource(2);
            }
        } else {
            this.searchTracker.setSortSource(1);
        }
    }

    public final void applyDeeplinkParameters(String languageCode, String destinationName, String locationName, int adults, int rooms, Calendar arrivalDate, Calendar departureDate, int locationId, int locationType, FilterSettings filter, String currency) {
        SearchParameter searchParameter = this.searchParameterHolder.getSearchParameter();
        // Any earlier location is dropped first, so only the deep link's values remain.
        searchParameter.setLocation(null);
        searchParameter.setLanguageCode(languageCode);
        searchParameter.setDestinationName(destinationName);
        // Location text precedence is destination name, then location name (or "*" plus the type),
        // then "#" plus the language code.
        if (!CommonUtils.isEmptyText(destinationName)) {
            setLocationText(destinationName);
        } else if (locationName != null || locationType > 0) {
            // For example, an empty location name with locationType 7 becomes the text "*7". It
            // also creates a location whose locationId field is 7, with poiId set only when
            // locationId is positive.
            if (TextUtils.isEmpty(locationName) && locationType > 0) {
                locationName = "*" + locationType;
            }
            setLocationText(locationName);
            if (locationId > 0 || locationType > 0) {
                SearchParameterLocation searchParameterLocation = new SearchParameterLocation();
                searchParameterLocation.locationName = locationName;
                if (locationId > 0) {
                    searchParameterLocation.poiId = locationId;
                }
                if (locationType > 0) {
                    searchParameterLocation.locationId = locationType;
                }
                searchParameter.setLocation(searchParameterLocation);
            }
        } else if (languageCode != null) {
            setLocationText("#" + languageCode);
        }
        // Counts outside 0 to 99 are ignored and the current ones kept. If both end up 0, the
        // search falls back to one adult and zero rooms.
        if (adults >= 0 && adults <= 99) {
            searchParameter.setAdultCount(adults);
        }
        if (rooms >= 0 && rooms <= 99) {
            searchParameter.setRoomCount(rooms);
        }
        if (searchParameter.getAdultCount() == 0 && searchParameter.getRoomCount() == 0) {
            searchParameter.setAdultCount(1);
            searchParameter.setRoomCount(0);
        }
        // Children from an earlier search are always cleared.
        searchParameter.setChildCriteria(new ArrayList());
        if (arrivalDate != null) {
            if (departureDate == null) {
                // With no departure date, departure becomes arrival plus one day, since field 5 is
                // Calendar.DATE. Dates are changed only when an arrival is given.
                departureDate = (Calendar) arrivalDate.clone();
                departureDate.add(5, 1);
            }
            searchParameter.setArrivalDate(arrivalDate);
            searchParameter.setDepartureDate(departureDate);
        }
        if (filter != null) {
            if (filter.getQuery() != null) {
                this.filterSettings.setQuery(filter.getQuery());
            }
            // Stars and rating are always copied from the link. The query is copied only when it
            // is non-null.
            this.filterSettings.setStars(filter.getStars());
            this.filterSettings.setDistance(filter.getDistance());
            // Prices are kept only when the link's currency equals the app currency; otherwise
            // both are reset to 0.
            this.filterSettings.setMinPrice(this.searchPreferences.getCurrency().equals(currency) ? filter.getMinPrice() : 0);
            this.filterSettings.setMaxPrice(this.searchPreferences.getCurrency().equals(currency) ? filter.getMaxPrice() : 0);
        }
        // The views are refreshed so they show the applied values.
        refreshSearchMask();
    }

    public final SortingSettings getSortingSettings() {
        // Created on first use. The same instance is then prepared again on every call, so callers
        // share and mutate it.
        if (this.sortingSettings == null) {
            this.sortingSettings = new SortingSettings();
        }
        prepareSortingSettings(this.sortingSettings);
        return this.sortingSettings;
    }

    public final void prepareSortingSettings(SortingSettings sortingSettings) {
        // The current-location flag follows the location text, so an empty field counts as a
        // current-location search.
        sortingSettings.setCurrentLocationSearch(isEmptyOrCurrentLocation(this.locationInput.getLocationText()));
        SortingSettings.SortType sortType = sortingSettings.getSortType(getContext());
        // With corporate hotels and ModelUtils enabled, CORPORATE_HOTELS becomes the default when
        // nothing is selected. Otherwise a CORPORATE_HOTELS choice is cleared, and BUSINESS_TARIFF
        // is cleared when isBusinessTariffAvailable is false.
        if (this.corporateSettings.hasCorporateHotels() && ModelUtils.isEnabled()) {
            if (!sortingSettings.isSortTypeSelected()) {
                sortingSettings.setSortType(SortingSettings.SortType.CORPORATE_HOTELS);
            }
        } else if (SortingSettings.SortType.CORPORATE_HOTELS.equals(sortType)) {
            sortingSettings.setSortType(null);
        } else if (SortingSettings.SortType.BUSINESS_TARIFF.equals(sortType) && !isBusinessTariffAvailable()) {
            sortingSettings.setSortType(null);
        }
        // Also clears the stored default sorting preference when it no longer applies.
        resetTariffSelection();
    }

    public final boolean isBusinessTariffAvailable() {
        // True only when login is required and no corporate id is stored.
        return this.corporateProfileManager.isLoginRequired() && !AppPreferences.requireInstance().hasCorporateId();
    }

    public final void resetTariffSelection() {
        String defaultSorting = AppPreferences.requireInstance().getDefaultSorting();
        // The business tariff default is cleared when that tariff is not available. The company
        // rates default is cleared whenever login is required.
        if ("hrsBusinessTariff".equals(defaultSorting) && !isBusinessTariffAvailable()) {
            AppPreferences.requireInstance().setDefaultSorting("");
        } else if ("hrsCompanyRates".equals(defaultSorting) && this.corporateProfileManager.isLoginRequired()) {
            AppPreferences.requireInstance().setDefaultSorting("");
        }
    }

    @Override
    public void onNegative(ActionBottomSheetFragment action) {
        // Every negative action on a bottom sheet simply dismisses it.
        action.dismiss();
    }

    @Override
    public void onSideContentCreated(View contentView, FrameLayout dealsLayout, Bundle savedInstanceState) {
        // The deals teaser appears only on medium screens, replacing whatever is in the wrapper,
        // with a fade in and out.
        if (HotelUtils.isMediumScreen(getActivity())) {
            super.onSideContentCreated(contentView, dealsLayout, savedInstanceState);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.sub_fragment_wrapper, new DealsTeaserFragment(), DealsTeaserFragment.TAG);
            transaction.commit();
        }
    }

    @Override
    public void onDestinationSelected(DestinationItem destination) {
        SearchParameter searchParameter = this.searchParameterHolder.getSearchParameter();
        // Any earlier hotel selection is cleared first, so a location pick does not keep an old
        // hotel key.
        searchParameter.setLanguageCode(null);
        searchParameter.setDestinationName(null);
        this.lastSelectedDestination = destination;
        searchParameter.setSearchType(this.locationInput.getLocationText());
        if (destination != null) {
            // Autocomplete and stored locations become a SearchParameterLocation. A hotel sets its
            // key as the language code and its name as the destination name, and clears the
            // location, which steers startSearch to hotel details.
            if (destination instanceof AutoCompletionLocation) {
                searchParameter.setLocation(new SearchParameterLocation((AutoCompletionLocation) destination));
            } else if (destination instanceof HRSLocation) {
                searchParameter.setLocation(new SearchParameterLocation((HRSLocation) destination));
            } else if (destination instanceof AutoCompletionHotel) {
                AutoCompletionHotel autoCompletionHotel = (AutoCompletionHotel) destination;
                searchParameter.setLanguageCode(autoCompletionHotel.getHotelKey());
                searchParameter.setDestinationName(autoCompletionHotel.getHotelName());
                if (!Double.isNaN(autoCompletionHotel.getLatitude()) && !Double.isNaN(autoCompletionHotel.getLongitude())) {
                    searchParameter.setMinPrice((float) autoCompletionHotel.getLatitude());
                    searchParameter.setMaxPrice((float) autoCompletionHotel.getLongitude());
                }
                searchParameter.setLocation(null);
            }
        }
        // A null destination still reaches this point, so the selection type and category are
        // recorded even when nothing was chosen.
        int locationSelectionType = DestinationItem.getLocationSelectionType(destination);
        String locationSelectionCategory = DestinationItem.getLocationSelectionCategory(destination);
        AppPreferences appPreferences = AppPreferences.getInstance(getActivity());
        appPreferences.lastAutoCompletionSelectionType = locationSelectionType;
        appPreferences.lastAutoCompletionCategory = locationSelectionCategory;
        // The saved type and category are read later by sendSearchTracking to label the search.
        appPreferences.savePreferences();
        saveFilterSettings();
        TrackingParams.trackLocationSelection(getLocationTypeLabel(locationSelectionType, locationSelectionCategory));
    }

    public final String getLocationTypeLabel(int locationType, String category) {
        // A non-empty category wins. Otherwise 1 gives "Matchmaker", 2 "Current Position", 3
        // "Search History", 4 "Search String", and any other value "Current Position".
        return (category == null || category.length() <= 0) ? locationType != 1 ? locationType != 2 ? locationType != 3 ? locationType != 4 ? "Current Position" : "Search String" : "Search History" : "Current Position" : "Matchmaker" : category;
    }

    public final boolean isSameLocation(SearchParameter searchParameter, String locationInput) {
        // Input starting with "#" matches when text follows the "#". Other input matches only when
        // a language code is set and the input equals the destination name. An empty "#" alone
        // does not match.
        return locationInput.startsWith("#") ? !CommonUtils.isEmptyText(locationInput.substring(1)) : (CommonUtils.isEmptyText(searchParameter.getLanguageCode()) || !locationInput.equals(searchParameter.getDestinationName())) ? false : true;
    }

    public final void applyDeeplinkFilters(FilterSettings filterSettings) {
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("extra_deeplink") && !isSideMenuHidden()) {
            DeepLink deepLink = (DeepLink) getActivity().getIntent().getParcelableExtra("extra_deeplink");
            // Nothing is changed unless the deep link carries filter settings. A missing chain
            // name becomes an empty query, and the link's rating is stored as the distance value.
            if (deepLink.getFilterSettings() != null) {
                filterSettings.setQuery(deepLink.getChainName() == null ? "" : deepLink.getChainName());
                filterSettings.setDistance(deepLink.getRating());
                filterSettings.setStars(deepLink.getStars());
                // Prices from the link are used only when its currency equals the app currency.
                if (this.searchPreferences.getCurrency().equals(deepLink.getCurrency())) {
                    filterSettings.setMinPrice((int) deepLink.getMinPrice());
                    filterSettings.setMaxPrice((int) deepLink.getMaxPrice());
                } else {
                    this.filterSettings.setMinPrice(0);
                    this.filterSettings.setMaxPrice(0);
                }
            }
        }
    }

    public final boolean isSideMenuHidden() {
        // True when the host is not a SideMenuActivity or has already handled its deep link. Every
        // deep link check treats true as "ignore the extra".
        return !(getActivity() instanceof SideMenuActivity) || ((SideMenuActivity) getActivity()).isDeepLinkHandled();
    }

    public final void showCallDialog() {
        // The helper hands over a dialog fragment, which is targeted at this fragment and shown
        // under the telephony tag. No tag branch here handles it, so its clicks reach only
        // fragmentDelegate.
        this.dialogHelper.showCallDialog(getActivity(), dialogFragment -> {
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getFragmentManager(), "dialog_request_telephony_not_possible");
        });
    }

    public final void openDeeplinkHotel(DeepLink deepLink) {
        setSideMenuEnabled(true);
        // Both dates are cleared on the deep link before mapping, so the hotel details model
        // carries none.
        deepLink.setDepartureDate((Calendar) null);
        deepLink.setArrivalDate((Calendar) null);
        HotelDetailsModel hotelDetailsModel = DeepLinkMapper.toHotelDetailsModel(deepLink);
        // The origin is a hotel details shortcut when DeepLinkUtilsKt says so, otherwise a plain
        // deep link. Request code 100 routes the result to onActivityResult.
        HotelDetailsNavigator.openHotelDetails(getActivity(), 100, deepLink.getHotelKey(), hotelDetailsModel, null, deepLink.isExitOnBack(), DeepLinkUtilsKt.isHotelDetailsShortcut(deepLink) ? HotelDetailsScreenOrigin.SHORTCUT_TO_HOTEL_DETAILS : HotelDetailsScreenOrigin.DEEPLINK);
    }
}
