/*
 * Shows the hotel result list for one search and drives the loader-based availability request
 * behind it, reacting to filter and sort changes, device location, dialogs and login results. A
 * search starts in startSearch, which either waits for a device location fix (a current-position
 * search with no coordinates yet) or goes straight to loadHotels. The loader hands a
 * HotelAvailModel to onLoadFinished, and handleAvailResult sends it on to error handling, location
 * choice, the empty-result path, or updateResultHeader and showHotels. Filter and sort state is
 * split across current, previous and tracking copies that are swapped as the user edits them, and
 * getArgs prefers arguments rebuilt by applyLocation over the original ones. Nearly all of this
 * state goes into the saved-instance bundle and is read back after recreation, and PendingActions
 * and the relogin receiver are paused and resumed along with the fragment.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.filter.FilterSettings;
import com.garnolor.android.common.components.filter.SortingSettings;
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.search.SearchParameterLanguage;
import com.garnolor.android.common.search.SearchParameterLocation;
import com.garnolor.android.common.searchresult.BaseSearchResultHotelModel;
import com.garnolor.android.common.searchresult.HotelAvailModel;
import com.garnolor.android.common.searchresult.HotelMapModel;
import com.garnolor.android.common.searchresult.SearchResultHotelModel;
import com.garnolor.android.common.settings.SettingsChangeObserver;
import com.garnolor.android.common.soapcore.baseclasses.HRSLocation;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.HotelDetailsScreenOrigin;
import com.garnolor.android.common.tracking.gtm.HotelListScreenOrigin;
import com.garnolor.android.common.tracking.gtm.HotelListScreenType;
import com.garnolor.android.common.widget.BottomBarLayout;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;
import com.garnolor.android.searchresult.HotelSearchManager;
import com.garnolor.android.searchresult.SearchResultActivity;
import com.garnolor.android.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class HotelListFragment extends BaseFragment3 implements SimpleDialogFragment.ButtonClickListener,
        LoaderManager.LoaderCallbacks<HotelAvailModel>, SimpleDialogFragment.DismissListener,
        EditSearchDialogFragment.Callback2, Logger3, HotelListHeader.LastUpdatedListener, LocationListener2 {

    /**
     * Both location permissions are checked together by restartLocationIfPermitted before a new
     * location provider task is created.
     */
    public static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String TAG = HotelListFragment.class.getSimpleName();
    public CurrencyConverter2 distanceConverter;
    public LastUsedFilterStore filterChangeTracker;
    public SearchParameterStore searchParamProvider;
    public ReloginBroadcastReceiver reloginReceiver;
    public long lastAvailRequestTicket;
    /**
     * True while the no-match filter dialog is up. While it is set, updateFilters and
     * updateSorting leave previousFilters and previousSorting alone, so the dialog's negative
     * button can restore the last settings that had results. handleAvailResult clears it on every
     * delivered result.
     */
    public boolean filterErrorShown;
    public View loaderView;
    public View errorView;
    public BottomBarLayout bottomBar;
    /**
     * Filter state before the latest edit. updateFilters fills it with the old currentFilters, and
     * trackFilterChanges and the no-match dialog compare against it or restore from it.
     */
    public FilterSettings previousFilters;
    /**
     * Active filters sent with every request by createSearchArgs and published through
     * updateActivityResult. They are replaced as a whole object in updateFilters, not changed in
     * place, apart from settings changes and resets.
     */
    public FilterSettings currentFilters;
    /**
     * Copy of the filters taken when the fragment was created, used when alternative-search page
     * views are tracked. applyChangedSettings keeps its price and distance values in step with
     * currentFilters.
     */
    public FilterSettings trackingFilters;
    public SortingSettings currentSorting;
    public SortingSettings previousSorting;
    public SettingsChangeObserver settingsObserver;
    public String hotelNameNotFound;
    public LocationNotifier locationTask;
    public HotelAvailModel availModel;
    public View rootView;
    public HotelResultListAdapter resultAdapter;
    public RecyclerView resultList;
    public HighlightItemDecoration listDecoration;
    /**
     * Layout manager state read from the saved instance. showHotels applies it once and then sets
     * it to null, so later loads do not jump back to the old scroll position.
     */
    public Parcelable layoutManagerState;
    /**
     * Key of the highlighted hotel, applied again by showHotels after each load. selectHotel sets
     * it to null when the key is no longer in the list, and it is saved across recreation.
     */
    public String selectedHotelKey;
    public Config hotlineCaller;
    /**
     * Argument copy built by applyLocation after a location was chosen. It carries the new search
     * parameter and location input, and it is saved so the choice survives recreation.
     */
    public Bundle alteredArgs;
    public FeatureFlags3 featureFlagger;
    /**
     * Set when filters were reset automatically after a no-match result. While true, the adapter
     * shows its clear-filters state and updateListScreenType reports filters as removed. A shown
     * result with active filters clears it, and so does an edited search.
     */
    public boolean showFilterResetDialog;
    public PermissionChecker2 permissionChecker;
    public boolean shouldTrackAlternativeSearches;
    public TooltipHelper tooltipHelper;
    public boolean shouldTrackChangedSearchParams;
    public AppConfig appConfig;
    /**
     * True only for the first load of a new (not restored) fragment. This makes updateResultHeader
     * track that first list even when the model is not marked as a new search.
     */
    public boolean isFirstLoad;
    public MyHrsAccountManager userAccount;
    /**
     * Highest list position already reported by trackScrolledPosition, always a multiple of 20.
     * trackHotelList sets it back to 0 for every newly tracked list.
     */
    public int lastTrackedPosition;
    public AvailResultListener hotelListNavigator;
    public HotelListScreenOrigin listOrigin;
    public SearchTracker listTracker;
    public HotelListScreenType listType;
    public LifecycleCallback availService;
    public boolean sortingChanged;
    public HotelSearchManager hotelSearchManager;
    public SearchParameterStore.CurrentLocationFactory searchParamStoreFactory;
    /**
     * Prevents details from being opened twice from quick taps. onHotelSelected clears it when it
     * opens details, and onResume sets it again.
     */
    public boolean detailsOpenAllowed;
    public TrackingManager trackingManager;
    public LocationProvider locationTaskFactory;
    /**
     * Set through setInitialTransitionFinished. While shared-element transitions are on and this
     * is false, showLoading keeps the list visible. prepareExit also reads it to choose between a
     * fade and the shared-element exit.
     */
    public boolean isInitialTransitionFinished;
    public CorporateProfileManager corporateProfile;
    public boolean noResultsShown;
    public TrackingPreferences searchSession;
    /**
     * True when the current filters came from the search mask. A no-match result then resets
     * filters and searches again instead of asking the user. It is cleared as soon as the user
     * applies filters through updateFilters.
     */
    public boolean hasFiltersFromSearchMask;
    public LocationHistory locationHistory;
    /**
     * Set when the filter dialog was opened from the no-match dialog. If the user then applies it
     * without any change, applyFilterAndSort shows the no-match dialog again.
     */
    public boolean filterOpenedAfterChange;
    public FavoritesHandlerFactory favoritesHandlerFactory;
    public SharedPreferences preferences;
    public LocaleProvider localeSettings;
    public FavoritesHandler favoritesHandler;
    public HotelListAdapterFactory adapterFactory;
    public LocationDialogTracker locationDialogTracker;
    public String changedSearchInput;
    public TraceRegistry performanceTracer;
    public PriceFormatter priceFormatter;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. selectHotel uses it for its delayed scroll.
     */
    public final Handler handler = new Handler();
    /**
     * Set once a business login has been launched, so shouldRequestBusinessLogin does not launch
     * another one. It is saved across recreation.
     */
    public boolean businessLoginPending = false;
    /**
     * Sort type asked for in the arguments but held back until the user logs in. onActivityResult
     * puts it into currentSorting after a successful login, and restoreState rebuilds it from its
     * ordinal.
     */
    public SortingSettings.SortType originalSortType = null;
    public boolean renewPositionSearch = false;
    public boolean newRequestByOrientationChange = true;
    /**
     * NaN means no device fix yet (see isUnset). onLocation fills both coordinates, and
     * createSearchArgs lets them override every other coordinate source.
     */
    public float latitude = Float.NaN;
    public float longitude = Float.NaN;
    /**
     * Applies filter dialog results without the radius-expanded flag. It is held in a field so
     * that onStart can attach the same listener to a dialog found again by tag.
     */
    public final FilterDialogFragment.FilterListener filterListener = (newFilter, newSorting) -> applyFilterAndSort(newFilter, newSorting, false);
    /**
     * Stays true until the first complete (non-partial) result with hotels arrives. After that,
     * each new search resets the list origin to UNSPECIFIED.
     */
    public boolean initialSearch = true;
    /**
     * One intent object is reused for every setResult call, so each putExtra overwrites the
     * previous value under the same key.
     */
    public Intent resultIntent = new Intent();

    public static RecyclerView getResultList(HotelListFragment fragment) {
        return fragment.resultList;
    }

    public static View getErrorView(HotelListFragment fragment) {
        return fragment.errorView;
    }

    public static boolean isNoResultsShown(HotelListFragment fragment) {
        return fragment.noResultsShown;
    }

    public static View getLoaderView(HotelListFragment fragment) {
        return fragment.loaderView;
    }

    /**
     * Runs startSearch with restart set to false, which loadHotels passes to
     * HotelAvailLoader.initOrRestart. The retry, settings, login and favorite paths pass true
     * instead.
     */
    public final void reload() {
        startSearch(false);
    }

    /**
     * Arguments replaced after a location was chosen take precedence over the original ones.
     */
    public final Bundle getArgs() {
        // Once applyLocation has built alteredArgs, every later lookup of searchParam,
        // locationInput or currentPositionSearch reads this copy.
        Bundle alteredArgs = this.alteredArgs;
        if (alteredArgs != null) {
            return alteredArgs;
        }
        return getArguments();
    }

    /**
     * Builds the create-shortcut dialog arguments from the stored search parameter and the current
     * filters. The location name is written only when non-empty and the ids only when non-null.
     * The night count comes from the from and to dates, and the current app currency is added for
     * the price filter.
     */
    public final Bundle createShortcutArgs() {
        Bundle bundle = new Bundle();
        SearchParameter parameter = searchParamProvider.getSearchParameter();
        SearchParameterLocation location = parameter.getLocation();
        if (location != null) {
            if (!TextUtils.isEmpty(location.locationName)) {
                bundle.putString("arg_location_name", location.locationName);
            }
            Integer locationId = location.locationId;
            if (locationId != null) {
                bundle.putInt("arg_location_id", locationId);
            }
            Integer poiId = location.poiId;
            if (poiId != null) {
                bundle.putInt("arg_location_poi_id", poiId);
            }
        }
        // Nights are derived from the two calendar dates instead of being stored, so any change to
        // the dates changes the shortcut.
        bundle.putInt("arg_nights", CommonUtils.getNights(parameter.getFromDate(), parameter.getToDate()));
        bundle.putInt("arg_single_rooms", parameter.getSingleRooms());
        bundle.putInt("arg_double_roomss", parameter.getDoubleRooms());
        bundle.putParcelable("arg_filter_settings", currentFilters);
        bundle.putString("arg_filter_price_currency", AppSettings.getInstance().getCurrency());
        return bundle;
    }

    /**
     * Returns the activity only when it implements HotelListHost and is not finishing, and null
     * otherwise. Every caller therefore checks for null before using the host.
     */
    public final HotelListHost getListHost() {
        if (getActivity() instanceof HotelListHost && !getActivity().isFinishing()) {
            return (HotelListHost) getActivity();
        }
        return null;
    }

    public FilterSettings getCurrentFilters() {
        return currentFilters;
    }

    public HotelAvailModel getAvailModel() {
        return availModel;
    }

    /**
     * Builds the loader arguments. Coordinates are written to the same keys up to three times, and
     * each later write replaces the earlier one: first from the argument parameter's location
     * object, then from the argument parameter's own latitude and longitude when they are not NaN,
     * then from the device fix. For example, a location at 48.1 combined with a device fix at 52.5
     * gives location_latitude 52.5.
     */
    public final Bundle createSearchArgs() {
        SearchParameter parameter = searchParamProvider.getSearchParameter();
        SearchParameter argParameter = (SearchParameter) getArgs().getParcelable("searchParam");
        String locationInput = getArgs().getString("locationInput");
        Bundle bundle = new Bundle();
        if (argParameter != null && argParameter.getLocation() != null) {
            SearchParameterLocation location = argParameter.getLocation();
            bundle.putString("location_name", location.locationName);
            SearchParameterLanguage language = location.language;
            if (language != null) {
                bundle.putString("location_iso3language", language.languageIso3);
                bundle.putString("location_variantiso3country", location.language.variantCountry);
            }
            Integer locationId = location.locationId;
            if (locationId != null) {
                bundle.putInt("location_id", locationId);
            }
            Integer poiId = location.poiId;
            if (poiId != null) {
                bundle.putInt("location_poi_id", poiId);
            }
            Double locationLatitude = location.latitude;
            if (locationLatitude != null) {
                bundle.putFloat("location_latitude", locationLatitude.floatValue());
            }
            Double locationLongitude = location.longitude;
            if (locationLongitude != null) {
                bundle.putFloat("location_longitude", locationLongitude.floatValue());
            }
        }
        if (argParameter != null) {
            if (!isUnset(argParameter.getLatitude())) {
                bundle.putFloat("location_latitude", argParameter.getLatitude());
            }
            if (!isUnset(argParameter.getLongitude())) {
                bundle.putFloat("location_longitude", argParameter.getLongitude());
            }
        }
        // The device coordinates filled by onLocation take priority over both argument sources
        // above.
        if (!isUnset(latitude)) {
            bundle.putFloat("location_latitude", latitude);
        }
        if (!isUnset(longitude)) {
            bundle.putFloat("location_longitude", longitude);
        }
        bundle.putString("target_location", locationInput);
        bundle.putString("hotel_key", parameter.getHotelKey());
        bundle.putLong("from_timestamp", parameter.getFromDate().getTimeInMillis());
        bundle.putLong("to_timestamp", parameter.getToDate().getTimeInMillis());
        bundle.putInt("single_rooms", parameter.getSingleRooms());
        bundle.putInt("double_rooms", parameter.getDoubleRooms());
        // Sorting is sent as an enum ordinal, so the code that reads it must share the same
        // SortType order.
        bundle.putInt("sorting_ordinal", currentSorting.getSortType(getContext()).ordinal());
        bundle.putBoolean("arg_sorting_changed", sortingChanged);
        bundle.putString("hotel_chain", currentFilters.getHotelChain());
        bundle.putDouble("max_price", currentFilters.getMaxPrice());
        bundle.putDouble("min_price", currentFilters.getMinPrice());
        bundle.putDouble("min_avg_rating", currentFilters.getMinAvgRating());
        bundle.putInt("min_category_stars", currentFilters.getMinCategoryStars());
        bundle.putDouble("max_dist_km", currentFilters.getMaxDistanceKm());
        bundle.putBoolean("only_flex", currentFilters.isOnlyFlex());
        bundle.putBoolean("only_top_quality", currentFilters.isOnlyTopQuality());
        bundle.putBoolean("include_breakfast_price", currentFilters.isIncludeBreakfastPrice());
        bundle.putBoolean("only_credit_card_booking", currentFilters.isOnlyCreditCardBooking());
        // Each list filter is turned into a String array and added only when the list is non-null.
        // A null list leaves the key out of the bundle.
        if (currentFilters.getHotelTypes() != null) {
            bundle.putStringArray("hotel_types",
                    currentFilters.getHotelTypes().toArray(new String[currentFilters.getHotelTypes().size()]));
        }
        if (currentFilters.getHotelAmenities() != null) {
            bundle.putStringArray("hotel_amenities",
                    currentFilters.getHotelAmenities().toArray(new String[currentFilters.getHotelAmenities().size()]));
        }
        if (currentFilters.getRoomAmenities() != null) {
            bundle.putStringArray("room_amenities",
                    currentFilters.getRoomAmenities().toArray(new String[currentFilters.getRoomAmenities().size()]));
        }
        // Children travel as a JSON string built by ChildAccommodationUtils rather than as
        // parcelables.
        bundle.putString("arg_children_json", ChildAccommodationUtils.toJson(parameter.getChildren()));
        bundle.putBoolean("arg_private_search", userAccount.isPrivateSearch());
        return bundle;
    }

    public final View.OnClickListener createRetryClickListener() {
        // Retry button action: it marks a new request and restarts the search with restart set to
        // true.
        return view -> {
            newRequestByOrientationChange = true;
            startSearch(true);
        };
    }

    /**
     * Resolves the combined recommendation-or-distance sort type: a current-position search gets
     * DISTANCE and any other search gets the recommendation type. All other types are returned
     * unchanged. It works on a copy, so currentSorting is left as it is. updateActivityResult and
     * trackListPosition apply the same rule inline.
     */
    public final SortingSettings.SortType getEffectiveSortType() {
        SortingSettings settings = new SortingSettings(currentSorting);
        return settings.getSortType(getContext()) == SortingSettings.SortType.HRS_RECOMMENDATION_ELSE_DISTANCE
                ? getArgs().getBoolean("currentPositionSearch", false) ? SortingSettings.SortType.DISTANCE
                : SortingSettings.SortType.HRS_RECOMMENDATION : settings.getSortType(getContext());
    }

    /**
     * Reached only for complete results that have no hotels. With no active filters it shows the
     * in-place error with a retry button, and with active filters it hands over to
     * handleNoMatchWithFilters. Both tracking flags are cleared in every case, so the next result
     * is not counted as an alternative search.
     */
    public final void handleEmptyResult() {
        if (currentFilters.getActiveFilterCount() == 0) {
            if (shouldTrackAlternativeSearches) {
                trackHotelList(TrackingConstants.PageViewEvent.SEARCH_FAIL_ALTERNATIVE, trackingFilters);
            }
            showError(getString(com.garnolor.android.R.string.Dialog_Error_HotelSearch_Result_Failed),
                    getString(com.garnolor.android.R.string.ModalActivityIndicator_Error_Retry_Button),
                    createRetryClickListener());
        } else if (currentFilters.getActiveFilterCount() > 0) {
            handleNoMatchWithFilters();
        }
        shouldTrackAlternativeSearches = false;
        shouldTrackChangedSearchParams = false;
    }

    /**
     * Clears every filter and restarts loading. The two flags make the next result show the
     * clear-filters state and be tracked in handleAvailResult as a successful alternative search.
     */
    public final void resetFiltersAndReload() {
        currentFilters.reset();
        loadHotels(true);
        showFilterResetDialog = true;
        shouldTrackAlternativeSearches = true;
    }

    public final void showFailedSearchState() {
        setResultTitle(getString(com.garnolor.android.R.string.Hotel_Search_Offers));
        setLocationTitle(null);
        trackingManager.trackPageView(TrackingConstants.PageViewEvent.FAILED_SEARCH);
        trackingManager.trackScreen("Hotel List Failed Search", getActivity());
    }

    /**
     * Filters that came from the search mask are reset quietly and the search runs again.
     * Otherwise the no-match dialog appears, unless the filter dialog was just opened from that
     * dialog, because applyFilterAndSort handles that case. The failed search is tracked in all
     * cases.
     */
    public final void handleNoMatchWithFilters() {
        if (hasFiltersFromSearchMask) {
            resetFiltersAndReload();
        } else if (!filterOpenedAfterChange) {
            showFilterErrorDialog();
        }
        trackingManager.trackScreen("Hotel List Failed Search", getActivity());
        trackingManager.trackPageView(TrackingConstants.PageViewEvent.FAILED_SEARCH);
    }

    /**
     * Copies the argument sorting into both current and previous sorting. A business-tariff sort
     * is used only when the corporate profile has a business tariff. Otherwise the type is kept in
     * originalSortType and both sort types are set to null until a login. With no sorting argument
     * at all, a new default is created, and previousSorting shares that same instance.
     */
    public final void restoreSortingFromArgs() {
        SortingSettings argSorting = (SortingSettings) getArgs().getParcelable("arg_sorting_settings");
        if (argSorting != null && argSorting.getSortType(getContext()).equals(SortingSettings.SortType.BUSINESS_TARIFF)) {
            if (corporateProfile.hasBusinessTariff()) {
                currentSorting = (SortingSettings) getArgs().getParcelable("arg_sorting_settings");
                previousSorting = (SortingSettings) getArgs().getParcelable("arg_sorting_settings");
            } else {
                // Business tariff sorting needs a business login first, remember it for later
                originalSortType = argSorting.getSortType(getContext());
                currentSorting.setSortType(null);
                previousSorting.setSortType(null);
            }
        } else {
            currentSorting = (SortingSettings) getArgs().getParcelable("arg_sorting_settings");
            previousSorting = (SortingSettings) getArgs().getParcelable("arg_sorting_settings");
        }
        if (currentSorting == null) {
            currentSorting = new SortingSettings();
            previousSorting = currentSorting;
        }
    }

    public final void callHotline() {
        // The hotline caller receives a callback that shows whatever fragment it provides,
        // targeted at this fragment, under its own tag.
        hotlineCaller.callHotline(getActivity(), fragment -> {
            fragment.setTargetFragment(this, 0);
            fragment.show(getFragmentManager(), "frgmt_call_not_available_dlg");
        });
    }

    public final void hideBottomBar() {
        bottomBar.hide();
    }

    @Override
    public void refreshHeader() {
        // The header is adapter position 0, so only that row is redrawn when the last-updated text
        // changes.
        resultAdapter.notifyItemChanged(0);
    }

    public final void dismissFilterErrorDialog() {
        DialogFragment dialog = (DialogFragment) getFragmentManager().findFragmentByTag("filterErrorDialogTag");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void showTimezoneHint() {
        // The hint dialog is targeted at this fragment so that onDismissed can recognise its
        // "frgmt_hint" tag and store the hint state.
        SimpleDialogFragment fragment = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(getString(com.garnolor.android.R.string.Dialog_Hint_Title))
                .setMessage(getString(com.garnolor.android.R.string.Hotel_List_Timezone_Shift_Hint_Long))
                .setPositiveButton(getString(com.garnolor.android.R.string.Dialog_okButton)).enableDismissOnButtonPress()).build();
        fragment.setTargetFragment(this, 0);
        fragment.show(getFragmentManager(), "frgmt_hint");
    }

    /**
     * Only when shared-element transitions are enabled: the postponed enter transition is posted
     * to the list's queue, so it starts after the views are set up. A listener is then attached to
     * the activity's shared-element enter transition.
     */
    public final void setupEnterTransition() {
        if (featureFlagger.isEnabled()) {
            resultList.post(getActivity()::startPostponedEnterTransition);
            Transition sharedElementEnterTransition = getActivity().getWindow().getSharedElementEnterTransition();
            sharedElementEnterTransition.addListener(new EnterTransitionListener(this, sharedElementEnterTransition));
        }
    }

    /**
     * Wires the views and adapter listeners. It needs rootView to be inflated and resultAdapter to
     * exist, which is why onCreateView calls it after inflating, and onCreate has already built
     * the adapter.
     */
    public final void setupViews() {
        loaderView = rootView.findViewById(com.garnolor.android.R.id.result_list_loader);
        errorView = rootView.findViewById(com.garnolor.android.R.id.result_list_inplaceError);
        bottomBar = (BottomBarLayout) rootView.findViewById(com.garnolor.android.R.id.filter_button);
        bottomBar.setFeatureFlagger(featureFlagger);
        resultAdapter.setHintClickListener(view -> {
            showTimezoneHint();
        });
        resultAdapter.setInfoClickListener(view -> {
            Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel List", 6, "Edit Search");
            trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
            showEditSearchDialog();
        });
        // Shows one info dialog for the tapped sort type. The tag check keeps repeated taps from
        // stacking dialogs.
        resultAdapter.setSortListener(type -> {
            Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel List", 7, "Information icon");
            trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
            if (getFragmentManager().findFragmentByTag("frgmt_tag_sorting_info") == null) {
                ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                        .setMessage(HtmlSpanUtils.toSpannable(getActivity().getApplicationContext(),
                                getString(type.getAdditionalInfoStringRes())))
                        .setTitle(getString(type.getAdditionalInfoTitleStringRes()))
                        .setPositiveButton(getString(com.garnolor.android.R.string.Dialog_okButton)).enableDismissOnButtonPress()).build()
                        .show(getFragmentManager(), "frgmt_tag_sorting_info");
            }
        });
        // A tap on a row that is not selected selects it and goes through onHotelSelected. A tap
        // on the row that is already selected opens details directly, as long as the adapter
        // returns a non-empty key.
        resultAdapter.setSelectionListener((view, position, selectedPosition) -> {
            if (position != selectedPosition) {
                resultAdapter.setSelectedPosition(position);
                onHotelSelected(position, view);
            } else {
                String hotelKey = resultAdapter.getSelectedHotelId();
                if (!TextUtils.isEmpty(hotelKey)) {
                    openHotelDetails(hotelKey, view, false);
                }
            }
        });
        resultAdapter.setExpandSearchListener(view -> {
            showNearbyHotels();
        });
        resultAdapter.setHeaderListener(this);
        resultList = (RecyclerView) rootView.findViewById(com.garnolor.android.R.id.result_listView);
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        rootView.findViewById(com.garnolor.android.R.id.filter_button)
                .setOnClickListener(ClickListeners.wrap(view -> openFilterDialog()));
        // With the feature flag on, item animations are turned off and the adapter is wrapped in
        // AdapterWrapper. Otherwise the plain adapter is set.
        if (featureFlagger.isEnabled()) {
            resultList.setItemAnimator(null);
            resultList.setAdapter(new AdapterWrapper<>(resultAdapter));
        } else {
            resultList.setAdapter(resultAdapter);
        }
        setupEnterTransition();
        updateFilterButton(currentFilters, currentSorting);
        resultList.addOnScrollListener(new HotelListScrollListener(this));
    }

    /**
     * Returns true only for a held-back BUSINESS_TARIFF sort with no login pending, for a user who
     * is neither a business traveller nor a corporate user. For example, a private user arriving
     * with business-tariff sorting gets true once; updateResultHeader then sets
     * businessLoginPending, so later results return false.
     */
    public final boolean shouldRequestBusinessLogin() {
        boolean businessUser = AppSettings.getInstance().isBusinessTraveller() || userAccount.isCorporateUser();
        return originalSortType == SortingSettings.SortType.BUSINESS_TARIFF && !businessLoginPending && !businessUser;
    }

    public final void openFilterDialog() {
        requestFilterDialog(false);
    }

    /**
     * Applies changes made in SettingsActivity, tracked by the observer created when the settings
     * menu item was chosen. A currency change sets both price bounds to 0 in both filter copies,
     * and a distance-unit change converts the maximum distance. A change to currency, distance or
     * search settings restarts the search. A change to sorting alone resets sorting to defaults,
     * keeps the old sorting as previous, and also restarts.
     */
    public final void applyChangedSettings() {
        AppSettings appSettings = AppSettings.getInstance();
        SettingsChangeObserver observer = settingsObserver;
        if (observer == null) {
            return;
        }
        if (observer.currencyChanged(appSettings)) {
            currentFilters.setMinPrice(0);
            currentFilters.setMaxPrice(0);
            trackingFilters.setMinPrice(0);
            trackingFilters.setMaxPrice(0);
        }
        if (settingsObserver.distanceUnitChanged(appSettings)) {
            double maxDistance = distanceConverter.convertDistance(currentFilters.getMaxDistanceKm());
            currentFilters.setMaxDistance(maxDistance);
            trackingFilters.setMaxDistance(maxDistance);
        }
        if (!settingsObserver.currencyChanged(appSettings) && !settingsObserver.distanceUnitChanged(appSettings)
                && !settingsObserver.searchSettingsChanged(appSettings)) {
            if (settingsObserver.sortingChanged(appSettings)) {
                previousSorting = currentSorting;
                currentSorting = new SortingSettings();
                startSearch(true);
            }
        } else {
            startSearch(true);
        }
    }

    public final void showDataLoadRequest() {
        // Used for error code 5 from handleSearchError.
        MyHrsPasswordDialogFragment.showIfAbsent("TAG_DATA_LOAD_REQUEST", getFragmentManager(), getActivity());
    }

    /**
     * The shared-element exit is used only when the header date view is visible in a visible list,
     * or when the initial transition has not finished. Otherwise the transition names are cleared
     * to empty strings so no shared element is matched, and a plain fade is set.
     */
    public void prepareExit() {
        View view;
        if (getView() == null) {
            view = null;
        } else {
            view = getView().findViewById(com.garnolor.android.R.id.result_header_date_search_merged);
        }
        boolean headerVisible = resultList.getVisibility() == View.VISIBLE && view != null && ViewUtils.isVisible(view);
        if (!headerVisible && isInitialTransitionFinished) {
            ViewCompat.setTransitionName(resultList, "");
            if (view != null) {
                ViewCompat.setTransitionName(view, "");
            }
            getActivity().overridePendingTransition(com.garnolor.android.R.anim.fade_in, com.garnolor.android.R.anim.fade_out);
        } else {
            resultAdapter.prepareExitTransition();
        }
    }

    /**
     * Publishes the filters and sorting as the activity result with RESULT_OK (-1). The filter
     * button shows the resolved sort type, while the intent carries currentSorting unresolved.
     */
    public final void updateActivityResult() {
        SortingSettings settings = new SortingSettings(currentSorting);
        if (settings.getSortType(getContext()) == SortingSettings.SortType.HRS_RECOMMENDATION_ELSE_DISTANCE) {
            if (getArgs().getBoolean("currentPositionSearch", false)) {
                settings.setSortType(SortingSettings.SortType.DISTANCE);
            } else {
                settings.setSortType(SortingSettings.SortType.HRS_RECOMMENDATION);
            }
        }
        updateFilterButton(currentFilters, settings);
        resultIntent.putExtra("filters", currentFilters);
        resultIntent.putExtra("sorting", currentSorting);
        getActivity().setResult(-1, resultIntent);
    }

    /**
     * Acts only when there is no location task, or only the fallback API is running, and the
     * permission checker returns 0 for both location permissions. It then stops the old task,
     * reinitialises the factory and asks for a new task with true.
     */
    public final void restartLocationIfPermitted() {
        LocationNotifier task = locationTask;
        if ((task == null || task instanceof LocationProvider.FallbackLocationApi)
                && permissionChecker.check(LOCATION_PERMISSIONS) == 0) {
            LocationNotifier current = locationTask;
            if (current != null) {
                current.stop();
            }
            locationTaskFactory.init();
            locationTask = locationTaskFactory.getLocationApi(true);
        }
    }

    /**
     * The old selected position is read before it is set to -1, so that the row that was
     * highlighted is redrawn without the highlight.
     */
    public void clearSelection() {
        HotelResultListAdapter adapter = resultAdapter;
        if (adapter != null) {
            int selectedPosition = adapter.getSelectedPosition();
            resultAdapter.setSelectedPosition(-1);
            resultAdapter.notifyItemChanged(selectedPosition);
        }
        selectedHotelKey = null;
    }

    public final void scrollToTop() {
        RecyclerView list = this.resultList;
        if (list != null) {
            list.scrollToPosition(0);
        }
    }

    /**
     * The dialog lives in the child fragment manager, and onAttachFragment sets this fragment as
     * its callback again when the dialog is recreated.
     */
    public final void showEditSearchDialog() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        EditSearchDialogFragment dialog = EditSearchDialogFragment.newInstance(getContext(), true);
        dialog.setCallback(this);
        dialog.show(childFragmentManager, EditSearchDialogFragment.TAG);
    }

    /**
     * executePendingTransactions flushes earlier show calls, so the tag lookup finds a dialog that
     * is still being added and no second one is created. Arguments are merged in only while the
     * dialog is not added.
     */
    public final void showCreateShortcutDialog() {
        Bundle bundle = createShortcutArgs();
        getFragmentManager().executePendingTransactions();
        CreateShortcutDialog dialog = (CreateShortcutDialog) getFragmentManager()
                .findFragmentByTag(CreateShortcutDialog.class.getSimpleName());
        if (dialog == null) {
            dialog = CreateShortcutDialog.newInstance(getContext());
        }
        if (!dialog.isAdded()) {
            dialog.getArguments().putAll(bundle);
            dialog.show(getFragmentManager(), CreateShortcutDialog.class.getSimpleName());
        }
    }

    public final void showBottomBar() {
        bottomBar.show();
    }

    /**
     * Hides the bottom bar and the error view and shows the loader. With shared-element
     * transitions on, the list stays visible until the initial transition has finished, so the
     * shared elements still have their views.
     */
    public final void showLoading() {
        hideBottomBar();
        if (!featureFlagger.isEnabled() || isInitialTransitionFinished) {
            resultList.setVisibility(View.GONE);
        }
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        // The animated loader stays hidden while animations are disabled
        if (Boolean.parseBoolean(System.getProperty("disableAnimations", "false"))) {
            loaderView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Results are shown first, so the dialog sits over the list instead of the loader. The
     * positive button opens location settings with request code 101, and the negative button only
     * tracks the cancel (see the button callbacks).
     */
    public final void showLocationNotAvailableDialog() {
        showResults();
        SimpleDialogFragment fragment = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(getString(com.garnolor.android.R.string.Dialog_Error_LocationDetectionError))
                .setMessage(getString(com.garnolor.android.R.string.Dialog_Error_LocationDetectionErrorMessage))
                .setPositiveButton(getString(com.garnolor.android.R.string.Dialog_Error_LocationDetectionErrorSettings))
                .setNegativeButton(getString(com.garnolor.android.R.string.Dialog_cancelButton))).build();
        fragment.setTargetFragment(this, 0);
        fragment.show(getFragmentManager(), "frgmt_location_not_available_alert");
        locationDialogTracker.trackDialogShown();
    }

    /**
     * Request code 1 is matched in onActivityResult. The extra tells the login screen where the
     * login started.
     */
    public final void startBusinessLogin() {
        Intent intent = new Intent(getContext(), MyHrsLoginActivity.class);
        intent.putExtra("loginHrsOrigin", "loginOriginCorporateListSorting");
        CommonUtils.startActivityForResult(this, intent, 1);
    }

    /**
     * Reuses a dialog that already exists under the tag. The target fragment and non-cancelable
     * mode are set on both a new and an existing dialog, so the user must choose a button and the
     * choice reaches this fragment's button callbacks.
     */
    public final void showFilterErrorDialog() {
        filterErrorShown = true;
        showResults();
        SimpleDialogFragment fragment = (SimpleDialogFragment) getFragmentManager().findFragmentByTag("filterErrorDialogTag");
        if (fragment == null) {
            fragment = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(getString(com.garnolor.android.R.string.Dialog_Error_Title))
                    .setMessage(getString(com.garnolor.android.R.string.Dialog_Error_NoMatch_Choose_Message))
                    .setPositiveButton(getString(com.garnolor.android.R.string.Dialog_Error_NoMatch_ChangeFilterButton))
                    .setNegativeButton(getString(com.garnolor.android.R.string.Dialog_Error_NoMatch_KeepResult))).build();
            fragment.show(getFragmentManager(), "filterErrorDialogTag");
        }
        fragment.setTargetFragment(this, 0);
        fragment.setCancelable(false);
    }

    /**
     * Shows the loader and notifies the host first. A current-position search with both
     * coordinates still NaN goes through startLocationSearch, and its onLocation callback calls
     * reload, which arrives back here with coordinates. Every other search shows the loading text
     * and starts the loader.
     */
    public final void startSearch(boolean restart) {
        showLoading();
        HotelListHost host = getListHost();
        if (host != null) {
            host.onLoadingStarted();
        }
        if (getArgs().getBoolean("currentPositionSearch", false) && isUnset(latitude) && isUnset(longitude)) {
            startLocationSearch();
            return;
        }
        ((TextView) rootView.findViewById(com.garnolor.android.R.id.message))
                .setText(com.garnolor.android.R.string.ModalActivityIndicator_Loading_Hotels);
        loadHotels(restart);
    }

    /**
     * Any running task is stopped before a new one is created, so only one task reports to this
     * listener. Here false is passed to getLocationApi, while restartLocationIfPermitted passes
     * true.
     */
    public final void startLocationSearch() {
        showLoading();
        LocationNotifier task = locationTask;
        if (task != null) {
            task.stop();
        }
        locationTask = locationTaskFactory.getLocationApi(false);
        locationTask.setListener(this);
        locationTask.start();
    }

    public final void loadHotels(boolean restart) {
        showLoading();
        Bundle bundle = createSearchArgs();
        // Loader id 1 matches the single id that onCreateLoader accepts. The restart flag decides
        // between reusing and restarting the loader through HotelAvailLoader.
        HotelAvailLoader.initOrRestart(getLoaderManager(), 1, bundle, restart, this);
    }

    /**
     * Compares currentFilters with previousFilters group by group and reports each group that
     * changed. It then reports the selected and unselected filters and records the change in the
     * last-used store. It must run after previousFilters has been set to the old filters, as
     * updateFilters does before onFiltersChanged.
     */
    public final void trackFilterChanges() {
        searchSession.setFilterSettings(currentFilters);
        SortingSettings.SortType type = getEffectiveSortType();
        SearchParameter parameter = searchParamProvider.getSearchParameter();
        if (currentFilters.hasRadiusChanged(previousFilters)) {
            listTracker.trackFilterDistance(type, parameter);
        }
        if (currentFilters.hasStarsChanged(previousFilters)) {
            listTracker.trackFilterHrsStars(type, parameter);
        }
        if (currentFilters.hasPriceChanged(previousFilters)) {
            listTracker.trackFilterPriceRange(type, parameter);
        }
        if (currentFilters.hasDistanceChanged(previousFilters)) {
            listTracker.trackFilterRating(type, parameter);
        }
        listTracker.trackFilterSelected(currentFilters, previousFilters, type, parameter);
        listTracker.trackFilterUnselected(currentFilters, previousFilters, type, parameter);
        filterChangeTracker.recordFilterChange(currentFilters, previousFilters);
    }

    public final void requestFilterDialog(boolean openedAfterChange) {
        // The click is tracked at once, while the dialog itself waits in PendingActions under TAG,
        // which onPause and onResume pause and resume.
        Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel List", 11, "Sort & Filter");
        trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
        // Deferred while the fragment is paused
        PendingActions.create(getContext(), "showFilterDialog", HotelListFragment.class, Boolean.class)
                .withAction(HotelListFragment::showFilterDialog).execute(openedAfterChange, TAG);
    }

    public final void onFiltersChanged() {
        // Starts the "hotelListFilter" performance trace and reports the filter change before the
        // group-by-group tracking.
        searchSession.setFilterSettings(currentFilters);
        performanceTracer.startTrace("hotelListFilter");
        listTracker.trackFilter(currentFilters, previousFilters);
        trackFilterChanges();
    }

    /**
     * Stores the flag, then builds the dialog only if none exists under its tag. The filter
     * options it offers come from the latest availModel through configureFilterDialog.
     */
    public final void showFilterDialog(boolean filterOpenedAfterChange) {
        this.filterOpenedAfterChange = filterOpenedAfterChange;
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.findFragmentByTag(FilterDialogFragment.TAG) == null) {
            FilterDialogFragment dialog = FilterDialogFragment.newInstance(getContext(), currentFilters, currentSorting);
            configureFilterDialog(dialog);
            dialog.setIncludeSortOption(true);
            dialog.setFilterListener(filterListener);
            dialog.show(childFragmentManager, FilterDialogFragment.TAG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 comes from startBusinessLogin and is handled only when the corporate
        // profile is logged in. On RESULT_OK the held-back sort type is applied and the search
        // restarts. Request code 101 returns from location settings and retries the search.
        if (requestCode == 1 && corporateProfile.isLoggedIn()) {
            if (resultCode == -1) {
                currentSorting.setSortType(originalSortType);
                // Resetting the held-back type to a non-business value keeps
                // shouldRequestBusinessLogin false from then on.
                originalSortType = SortingSettings.SortType.HRS_RECOMMENDATION;
                updateActivityResult();
                startSearch(true);
            }
        } else if (requestCode == 101) {
            newRequestByOrientationChange = true;
            startSearch(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        injectDependencies();
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Dialogs recreated by the child fragment manager lose the callback set in
        // showEditSearchDialog, so it is set again here.
        if (fragment instanceof EditSearchDialogFragment) {
            ((EditSearchDialogFragment) fragment).setCallback(this);
        }
    }

    /**
     * Order matters. favoritesHandler and the adapter are created before restoreState, which
     * writes into favoritesHandler. Argument filters are read first so that saved state can
     * override them. A fresh start fills any null state with defaults, applies the argument
     * sorting, notes whether filters came from the search mask, and reports the initial filters
     * against an empty previous set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favoritesHandler = favoritesHandlerFactory.create(requireActivity());
        resultAdapter = adapterFactory.create(requireActivity(), new ArrayList<>(), favoritesHandler);
        reloginReceiver = new ReloginBroadcastReceiver(getActivity());
        changedSearchInput = getArgs().getString("arg_changed_search_input");
        searchParamProvider = searchParamStoreFactory.create(false);
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = getContext().getSharedPreferences("hrs", 0);
        listOrigin = searchSession.getScreenTracking().getListOrigin();
        listType = searchSession.getScreenTracking().getListType();
        if (getArgs().containsKey("arg_filter_settings")) {
            currentFilters = (FilterSettings) getArgs().getParcelable("arg_filter_settings");
            trackingFilters = new FilterSettings(currentFilters);
        }
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
            if (previousFilters == null) {
                previousFilters = new FilterSettings();
            }
            if (currentFilters == null) {
                currentFilters = new FilterSettings();
            }
            if (trackingFilters == null) {
                trackingFilters = new FilterSettings();
            }
            if (currentSorting == null) {
                currentSorting = new SortingSettings();
            }
            if (previousSorting == null) {
                previousSorting = new SortingSettings();
            }
            if (getArgs().containsKey("arg_sorting_settings")) {
                restoreSortingFromArgs();
            }
            hasFiltersFromSearchMask = currentFilters.hasFiltersFromSearchMask();
            trackFilterChanges();
        }
        hotelNameNotFound = getArgs().getString("arg_hotel_name_not_found_name");
        setHasOptionsMenu(true);
    }

    @Override
    public Loader<HotelAvailModel> onCreateLoader(int id, Bundle bundle) {
        // Only loader id 1 is known; any other id gets null.
        if (id == 1) {
            return HotelAvailLoader.create(getContext(), bundle, availService, hotelSearchManager);
        }
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add(0, com.garnolor.android.R.id.action_settings, 0, com.garnolor.android.R.string.Menu_Settings);
        menu.add(0, com.garnolor.android.R.id.action_call_hotline, 0, com.garnolor.android.R.string.Menu_Call);
        menu.add(0, com.garnolor.android.R.id.action_create_shortcut, 0, com.garnolor.android.R.string.Menu_Create_Shortcut);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.garnolor.android.R.layout.hotel_search_fragment, container, false);
        // With the feature flag, the location (or the hotel name that was not found) becomes the
        // title; without it, a generic results title is shown until a result arrives.
        if (featureFlagger.isEnabled()) {
            String locationInput = getArgs().getString("locationInput");
            setLocationTitle(!TextUtils.isEmpty(hotelNameNotFound) ? hotelNameNotFound : locationInput);
        } else {
            setResultTitle(getString(com.garnolor.android.R.string.Hotel_Search_Offers));
        }
        setupViews();
        // The adapter learns the searched location and the unfound hotel name before any result
        // arrives.
        resultAdapter.setFavoriteInfo(getArgs().getString("locationInput"), hotelNameNotFound, 0);
        return rootView;
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment fragment) {
        // Corporate error: logs out and closes the activity. No-match dialog's "keep result"
        // button: restores previousFilters, publishes them and reloads. Location dialog: only
        // tracks the cancel. Each dialog is dismissed afterwards.
        if ("corporateErrorDialogTag".equals(fragment.getTag())) {
            userAccount.logout();
            getActivity().finish();
        } else if ("filterErrorDialogTag".equals(fragment.getTag())) {
            currentFilters = previousFilters;
            updateActivityResult();
            reload();
        } else if ("frgmt_location_not_available_alert".equals(fragment.getTag())) {
            locationDialogTracker.trackCancelled();
        }
        fragment.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SafeCall.run(() -> {
            int itemId = item.getItemId();
            Boolean handled = true;
            if (itemId == com.garnolor.android.R.id.action_settings) {
                Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel List", 3, "Options - Settings");
                trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
                // The observer takes a snapshot of the settings before SettingsActivity opens, and
                // onResume compares against it when the user comes back.
                settingsObserver = new SettingsChangeObserver(AppSettings.getInstance());
                CommonUtils.startActivityForResult(this, new Intent(getContext(), SettingsActivity.class), 0);
                return handled;
            }
            if (item.getItemId() == com.garnolor.android.R.id.action_call_hotline) {
                callHotline();
                Bundle bundle = new Bundle();
                Bundle clickBundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel List", 4, "Options - Call Acme");
                bundle.putString("omniturePageName", "homepage");
                trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, clickBundle);
                trackingManager.trackEvent(TrackingConstants.Event.CALL_HRS, bundle);
                return handled;
            }
            if (item.getItemId() == com.garnolor.android.R.id.action_create_shortcut) {
                Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel List", 5, "Options - Create Shortcut");
                trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
                showCreateShortcutDialog();
                return handled;
            }
            return super.onOptionsItemSelected(item);
        });
        return false;
    }

    @Override
    public void onPause() {
        // Actions queued while paused wait in PendingActions. The relogin receiver is unregistered
        // and location updates stop until onResume.
        super.onPause();
        PendingActions.pause(TAG);
        reloginReceiver.unregister();
        LocationNotifier task = locationTask;
        if (task != null) {
            task.stop();
        }
    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment fragment) {
        // Corporate error retry restarts the search. The no-match dialog's positive button opens
        // the filter dialog marked as opened after a change. The location dialog's positive button
        // opens the system location settings with request code 101.
        if ("corporateErrorDialogTag".equals(fragment.getTag())) {
            fragment.dismiss();
            startSearch(true);
        } else if ("filterErrorDialogTag".equals(fragment.getTag())) {
            dismissFilterErrorDialog();
            requestFilterDialog(true);
        } else if ("frgmt_location_not_available_alert".equals(fragment.getTag())) {
            fragment.dismiss();
            locationDialogTracker.trackSettingsOpened(2);
            startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 101);
        }
    }

    /**
     * Every resume either applies pending settings changes (and then drops the observer) or
     * reloads. After that, the activity result is published again and location is restarted when
     * permitted.
     */
    @Override
    public void onResume() {
        super.onResume();
        PendingActions.resume(TAG, this);
        reloginReceiver.register(this);
        detailsOpenAllowed = true;
        SettingsChangeObserver observer = settingsObserver;
        if (observer != null && observer.hasChanged(AppSettings.getInstance())) {
            applyChangedSettings();
            settingsObserver = null;
        } else {
            reload();
        }
        updateActivityResult();
        restartLocationIfPermitted();
    }

    /**
     * Each key must match the one restoreState reads. originalSortType is stored as an ordinal,
     * the request ticket only when it is positive, and the settings observer only while a settings
     * visit is pending.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBundle("stateAlteredArgs", alteredArgs);
            outState.putBoolean("newRequestByOrientationChange", newRequestByOrientationChange);
            outState.putFloat("latitude", latitude);
            outState.putFloat("longitude", longitude);
            outState.putBoolean("renew.current.position.search", renewPositionSearch);
            outState.putBoolean("state.deeplink.business.login", businessLoginPending);
            outState.putString("extraSelectedHotelkey", selectedHotelKey);
            outState.putParcelable("stateCurrentSortingSettings", currentSorting);
            outState.putParcelable("statePreviousSortingSettings", previousSorting);
            outState.putParcelable("stateCurrentFilterSettings", currentFilters);
            outState.putParcelable("stateTackingFilterSettings", trackingFilters);
            outState.putParcelable("statePreviousFilterSettings", previousFilters);
            SortingSettings.SortType type = originalSortType;
            if (type != null) {
                outState.putInt("stateOriginalSortingSettings", type.ordinal());
            }
            long ticket = lastAvailRequestTicket;
            if (ticket > 0L) {
                outState.putLong("stateLastAvailRequestTicket", ticket);
            }
            outState.putBoolean("filterErrorState", filterErrorShown);
            outState.putBoolean("key_sorting_changed", sortingChanged);
            SettingsChangeObserver observer = settingsObserver;
            if (observer != null) {
                outState.putParcelable("stateSettingsObserver", observer);
            }
            // The result list must exist at this point, because its layout manager state is read
            // directly; showHotels applies it after the next load.
            outState.putParcelable("save_state_layout_manager", resultList.getLayoutManager().onSaveInstanceState());
            outState.putBoolean("args_show_filter_reset_dialog", showFilterResetDialog);
            outState.putBoolean("args_should_track_alternative_searches", shouldTrackAlternativeSearches);
            outState.putBoolean("ARGS_SHOULD_TRACK_CHANGED_SEARCH_PARAMS", shouldTrackChangedSearchParams);
            outState.putBoolean("isInitialTransitionFinished", isInitialTransitionFinished);
            outState.putSerializable("hotelToAddToFavorites", favoritesHandler.getHotelToAddToFavorites());
            outState.putInt("lastTrackedPosition", lastTrackedPosition);
            outState.putSerializable("listOrigin", listOrigin);
            outState.putBoolean("isInitialSearch", initialSearch);
            outState.putSerializable("listType", listType);
            outState.putBoolean("hasFiltersFromSearchMask", hasFiltersFromSearchMask);
            outState.putBoolean("filterOpenedAfterChange", filterOpenedAfterChange);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Details opened from here count as having an unspecified origin unless openHotelDetails
        // passes MAP.
        searchSession.getScreenTracking().setDetailsOrigin(HotelDetailsScreenOrigin.UNSPECIFIED);
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Dialogs found again by tag, for example after recreation, get the filter and location
        // listeners attached again.
        FilterDialogFragment filterDialog = (FilterDialogFragment) childFragmentManager.findFragmentByTag(FilterDialogFragment.TAG);
        if (filterDialog != null) {
            filterDialog.setFilterListener(filterListener);
        }
        trackingManager.trackPageView(TrackingConstants.PageViewEvent.HOTEL_LIST_LOADING);
        LocationSelectionDialogFragment locationDialog =
                (LocationSelectionDialogFragment) childFragmentManager.findFragmentByTag("locationSelectionDialog");
        if (locationDialog != null) {
            attachLocationSelectionListener(locationDialog);
        }
    }

    public final void setFilterButtonTitle(String title) {
        ((TextView) rootView.findViewById(com.garnolor.android.R.id.filter_button_title)).setText(title);
    }

    /**
     * With the feature flag, the location shows as the action bar title; without it, as the
     * subtitle. setResultTitle uses the opposite slot. Nothing happens when there is no activity
     * or action bar.
     */
    public final void setLocationTitle(String title) {
        if (getActivity() != null) {
            ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (bar != null) {
                if (featureFlagger.isEnabled()) {
                    bar.setTitle(title);
                } else {
                    bar.setSubtitle(title);
                }
            }
        }
    }

    public final void setResultTitle(String title) {
        if (getActivity() != null) {
            ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (bar != null) {
                if (featureFlagger.isEnabled()) {
                    bar.setSubtitle(title);
                } else {
                    bar.setTitle(title);
                }
            }
        }
    }

    /**
     * Maps error code 1 to the no-connection message, 4 to the no-content message and 6 to the
     * invalid travel dates message. Every other code gets the unknown-error message.
     */
    public final String getErrorMessage(int errorCode) {
        if (errorCode != 1) {
            if (errorCode != 4) {
                if (errorCode != 6) {
                    return getString(com.garnolor.android.R.string.Dialog_Error_UnknownError);
                }
                return getString(com.garnolor.android.R.string.Invalid_Travel_Dates_Error);
            }
            return getString(com.garnolor.android.R.string.Dialog_Error_HotelSearch_NoContent);
        }
        return getString(com.garnolor.android.R.string.Dialog_Error_Network_NoConnection);
    }

    /**
     * Reverses showLoading and showError: the list becomes visible, the loader and error view are
     * removed, and the bottom bar comes back.
     */
    public final void showResults() {
        resultList.setVisibility(View.VISIBLE);
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        showBottomBar();
    }

    /**
     * Tracks the list position in steps of 20 items.
     */
    public final void trackScrolledPosition(int position) {
        // Reports every 20-item step the user has scrolled past, catching up through recursion.
        // For example, with lastTrackedPosition 0 and position 45, it reports 20 and then 40, and
        // stops because 45 is not above 60.
        int lastTracked = this.lastTrackedPosition;
        if (position > lastTracked + 20) {
            lastTracked += 20;
            this.lastTrackedPosition = lastTracked;
            trackListPosition(this.lastTrackedPosition);
            trackScrolledPosition(position);
        }
    }

    /**
     * Works on a copy of the filters with the nearby radius set, so applyFilterAndSort still sees
     * currentFilters unchanged when it compares. The true flag marks the list as radius-expanded.
     */
    public final void showNearbyHotels() {
        Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel List", 12, "Show Nearby Hotels");
        trackingManager.trackEvent(TrackingConstants.Event.CLICK_ELEMENT, bundle);
        FilterSettings settings = new FilterSettings(currentFilters);
        settings.setMaxDistance(ResultHeaderHelper.getNearbyDistance(distanceConverter));
        applyFilterAndSort(settings, currentSorting, true);
    }

    /**
     * Reports one batch at the given position. sortingModified compares the current and previous
     * sort types, and the combined sort type is resolved the same way as in getEffectiveSortType.
     */
    public final void trackListPosition(int position) {
        boolean sortingModified = currentSorting.getSortType(getContext()) != previousSorting.getSortType(getContext());
        SearchParameter parameter = searchParamProvider.getSearchParameter();
        String locationInput = getArgs().getString("locationInput");
        SortingSettings settings = new SortingSettings(currentSorting);
        SortingSettings.SortType type = settings.getSortType(getContext())
                == SortingSettings.SortType.HRS_RECOMMENDATION_ELSE_DISTANCE
                ? getArgs().getBoolean("currentPositionSearch", false) ? SortingSettings.SortType.DISTANCE
                : SortingSettings.SortType.HRS_RECOMMENDATION : settings.getSortType(getContext());
        listTracker.trackSearchResultsBatch(getActivity(), sortingModified, changedSearchInput, parameter, currentFilters,
                hotelNameNotFound, type, availModel, shouldTrackChangedSearchParams, locationInput, position);
    }

    /**
     * The list is faded from fully transparent to opaque over 700 ms, and a listener is attached
     * to the activity's shared-element reenter transition.
     */
    public void animateReenter() {
        ViewGroup list = this.resultList;
        if (list != null) {
            list.setAlpha(0.0F);
            this.resultList.animate().alpha(1.0F).setDuration(700L).start();
            getActivity().getWindow().getSharedElementReenterTransition().addListener(new ReenterTransitionListener(this));
        }
    }

    public static void onListScrolled(HotelListFragment fragment, int position) {
        fragment.trackScrolledPosition(position);
    }

    public static boolean setInitialTransitionFinished(HotelListFragment fragment, boolean finished) {
        fragment.isInitialTransitionFinished = finished;
        return finished;
    }

    /**
     * True when the location has a non-empty name and a non-zero location id or POI id, with null
     * ids counted as 0. For example, name "Berlin" with id null and POI 17 gives true; an empty
     * name always gives false.
     */
    public final boolean isResolvedLocation(HRSLocation location) {
        boolean nameEmpty = CommonUtils.isEmptyText(location.getLocationName());
        Integer zero = 0;
        return !nameEmpty && (CommonUtils.defaultIfNull(location.getLocationId(), zero).intValue() != 0
                || CommonUtils.defaultIfNull(location.getPoiId(), zero).intValue() != 0);
    }

    public static boolean setNoResultsShown(HotelListFragment fragment, boolean shown) {
        fragment.noResultsShown = shown;
        return shown;
    }

    /**
     * Fields restored only when their key is present keep the defaults from field initialisers or
     * onCreate. originalSortType is rebuilt through values()[ordinal], so a change in SortType
     * order changes what comes back. The list origin and type are read as Serializable and are
     * null when absent.
     */
    public final void restoreState(Bundle savedInstanceState) {
        alteredArgs = savedInstanceState.getBundle("stateAlteredArgs");
        if (savedInstanceState.containsKey("stateOriginalSortingSettings")) {
            originalSortType = SortingSettings.SortType.values()[savedInstanceState.getInt("stateOriginalSortingSettings")];
        }
        if (savedInstanceState.containsKey("stateLastAvailRequestTicket")) {
            lastAvailRequestTicket = savedInstanceState.getLong("stateLastAvailRequestTicket", 0L);
        }
        if (savedInstanceState.containsKey("newRequestByOrientationChange")) {
            newRequestByOrientationChange = savedInstanceState.getBoolean("newRequestByOrientationChange", true);
        }
        if (savedInstanceState.containsKey("latitude")) {
            latitude = savedInstanceState.getFloat("latitude", Float.NaN);
        }
        if (savedInstanceState.containsKey("longitude")) {
            longitude = savedInstanceState.getFloat("longitude", Float.NaN);
        }
        if (savedInstanceState.containsKey("filterErrorState")) {
            filterErrorShown = savedInstanceState.getBoolean("filterErrorState", false);
        }
        if (savedInstanceState.containsKey("stateCurrentSortingSettings")) {
            currentSorting = (SortingSettings) savedInstanceState.getParcelable("stateCurrentSortingSettings");
        }
        if (savedInstanceState.containsKey("statePreviousSortingSettings")) {
            previousSorting = (SortingSettings) savedInstanceState.getParcelable("statePreviousSortingSettings");
        }
        if (savedInstanceState.containsKey("stateCurrentFilterSettings")) {
            currentFilters = (FilterSettings) savedInstanceState.getParcelable("stateCurrentFilterSettings");
        }
        if (savedInstanceState.containsKey("stateTackingFilterSettings")) {
            trackingFilters = (FilterSettings) savedInstanceState.getParcelable("stateTackingFilterSettings");
        }
        if (savedInstanceState.containsKey("statePreviousFilterSettings")) {
            previousFilters = (FilterSettings) savedInstanceState.getParcelable("statePreviousFilterSettings");
        }
        if (savedInstanceState.containsKey("state.deeplink.business.login")) {
            businessLoginPending = savedInstanceState.getBoolean("state.deeplink.business.login");
        }
        if (savedInstanceState.containsKey("renew.current.position.search")) {
            renewPositionSearch = savedInstanceState.getBoolean("renew.current.position.search", false);
        }
        favoritesHandler.setHotelToAddToFavorites(
                (SearchResultHotelModel) savedInstanceState.getSerializable("hotelToAddToFavorites"));
        selectedHotelKey = savedInstanceState.getString("extraSelectedHotelkey");
        layoutManagerState = savedInstanceState.getParcelable("save_state_layout_manager");
        sortingChanged = savedInstanceState.getBoolean("key_sorting_changed");
        showFilterResetDialog = savedInstanceState.getBoolean("args_show_filter_reset_dialog", false);
        shouldTrackAlternativeSearches = savedInstanceState.getBoolean("args_should_track_alternative_searches", false);
        shouldTrackChangedSearchParams = savedInstanceState.getBoolean("ARGS_SHOULD_TRACK_CHANGED_SEARCH_PARAMS", false);
        isInitialTransitionFinished = savedInstanceState.getBoolean("isInitialTransitionFinished", false);
        lastTrackedPosition = savedInstanceState.getInt("lastTrackedPosition", 0);
        listOrigin = (HotelListScreenOrigin) savedInstanceState.getSerializable("listOrigin");
        initialSearch = savedInstanceState.getBoolean("isInitialSearch", true);
        listType = (HotelListScreenType) savedInstanceState.getSerializable("listType");
        hasFiltersFromSearchMask = savedInstanceState.getBoolean("hasFiltersFromSearchMask");
        filterOpenedAfterChange = savedInstanceState.getBoolean("filterOpenedAfterChange", false);
    }

    /**
     * Does nothing for a null model. When the model has no hotel list, the adapter gets an empty
     * list, -1 further results and empty messages. Otherwise the price-limit message depends on
     * the number of hotels within the limit and the breakfast flag, and the further-results
     * message uses the None, One or More text by count.
     */
    public void showHotels(HotelAvailModel model) {
        if (model == null) {
            return;
        }
        int priceLimitHotelCount = model.getCiPriceLimitHotelCount();
        ArrayList<SearchResultHotelModel> hotels = new ArrayList<>();
        ArrayList<SearchResultHotelModel> modelHotels = model.getHotels();
        int furtherResults = -1;
        String priceLimitMessage;
        String furtherResultsMessage;
        if (modelHotels != null) {
            hotels = model.getHotels();
            // furtherResults stays -1 unless hasFurtherResults is true, and then it takes the
            // matching hotel count.
            if (hasFurtherResults(model)) {
                furtherResults = model.getMatchingHotelCount();
            }
            String price = priceFormatter.format(model.getCiPriceLimit(), model.getCiPriceLimitCurrency(), false);
            priceLimitMessage = priceLimitHotelCount == 0
                    ? getContext().getString(com.garnolor.android.R.string.Hotel_Result_Ci_Price_Limit_No_Hotels_Message, price)
                    : model.isBreakfastIncluded()
                    ? getContext()
                    .getString(com.garnolor.android.R.string.Hotel_Result_Ci_Price_Limit_Message_Including_Breakfast, price)
                    : getContext()
                    .getString(com.garnolor.android.R.string.Hotel_Result_Ci_Price_Limit_Message_Excluding_Breakfast, price);
            furtherResultsMessage = furtherResults == 0
                    ? getContext().getString(com.garnolor.android.R.string.Result_Hotel_List_Further_Results_Message_None)
                    : furtherResults == 1
                    ? getContext().getString(com.garnolor.android.R.string.Result_Hotel_List_Further_Results_Message_One)
                    : getContext()
                    .getString(com.garnolor.android.R.string.Result_Hotel_List_Further_Results_Message_More,
                    String.valueOf(furtherResults));
        } else {
            furtherResultsMessage = "";
            priceLimitMessage = "";
            furtherResults = -1;
        }
        // Highlight decorations are rebuilt for the new list before the adapter receives the data.
        updateItemDecoration(hotels);
        resultAdapter.setResults(hotels, furtherResults, furtherResultsMessage, priceLimitHotelCount, priceLimitMessage,
                model.getUtcTimeZoneOffsetMinutes());
        // Restores the saved scroll position only on the first load after recreation.
        if (layoutManagerState != null) {
            resultList.getLayoutManager().onRestoreInstanceState(layoutManagerState);
            layoutManagerState = null;
        }
        // Selects the remembered hotel again without scrolling; selectHotel forgets the key if the
        // hotel is gone.
        selectHotel(selectedHotelKey, false);
    }

    public final boolean hasFurtherResults(HotelAvailModel model) {
        // True when the hotel list holds more entries than the matching count. For example, 10
        // hotels with 3 matches gives true, and showHotels then passes 3 as further results.
        return model.getMatchingHotelCount() < model.getHotels().size();
    }

    /**
     * Packs the search into arguments under the keys that getArgs readers expect, such as
     * searchParam, locationInput and currentPositionSearch.
     */
    public static HotelListFragment newInstance(boolean changeSearchButtonVisible, String hotelNameNotFound,
            FilterSettings filterSettings, SortingSettings sortingSettings, String changedSearchInput,
            SearchParameter parameter, String locationInput, boolean currentPositionSearch) {
        HotelListFragment fragment = new HotelListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("arg_change_search_button_visible", changeSearchButtonVisible);
        bundle.putString("arg_hotel_name_not_found_name", hotelNameNotFound);
        bundle.putParcelable("arg_filter_settings", filterSettings);
        bundle.putParcelable("arg_sorting_settings", sortingSettings);
        bundle.putString("arg_changed_search_input", changedSearchInput);
        bundle.putParcelable("searchParam", parameter);
        bundle.putString("locationInput", locationInput);
        bundle.putBoolean("currentPositionSearch", currentPositionSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFavoriteChanged(String hotelKey) {
        favoritesHandler.handleFavorite(hotelKey);
        // Restarts the search with restart true after the favorite is handled.
        startSearch(true);
    }

    /**
     * Title priority: the model's location name, then the current-location text for
     * current-position searches, then the unfound hotel name. The hotel count title is set unless
     * filters are modified and the result is partial. A new search, or a pending
     * alternative-search result, scrolls to the top and tracks a new list. The model's new-search
     * flag is cleared so a repeated delivery does not count again.
     */
    public final void updateResultHeader(HotelAvailModel model) {
        String title = model.getLocationName();
        if (getArgs().getBoolean("currentPositionSearch", false)) {
            title = getString(com.garnolor.android.R.string.Hotel_Search_Current_Location);
        }
        if (!TextUtils.isEmpty(hotelNameNotFound)) {
            title = hotelNameNotFound;
        }
        if (!currentFilters.isModified() || !model.isPartial()) {
            setResultTitle(model.getHotelCount() + " " + getString(com.garnolor.android.R.string.Hotel_Search_HotelsAvailable));
        }
        setLocationTitle(title);
        updateActivityResult();
        resultAdapter.setHeaderInfo(ResultHeaderHelper.createHeaderInfo(model, currentFilters, distanceConverter));
        showHotels(model);
        tooltipHelper.showFilterTooltip(getActivity(), rootView.findViewById(com.garnolor.android.R.id.filter_icon));
        boolean newList;
        if (!model.isNewSearch() && !shouldTrackAlternativeSearches) {
            newList = false;
        } else {
            scrollToTop();
            newList = true;
        }
        model.setNewSearch(false);
        if (newList || isFirstLoad) {
            isFirstLoad = false;
            trackHotelList(TrackingConstants.PageViewEvent.NEW_HOTEL_LIST, currentFilters);
            trackingManager.trackScreen("Hotel List", getActivity());
        }
        // The business login is launched at most once, because businessLoginPending is set first.
        if (shouldRequestBusinessLogin()) {
            businessLoginPending = true;
            startBusinessLogin();
        }
    }

    @Override
    public void onStatus(int errorCode) {
        // Location callbacks can arrive after the fragment is detached and are then ignored.
        if (!isAdded()) {
            return;
        }
        // Status 1 or 2 marks the position search for renewal and shows the location-not-available
        // dialog. Status 3 stops the location task. Any other status is ignored.
        if (errorCode != 1 && errorCode != 2) {
            if (errorCode == 3) {
                locationTask.stop();
            }
        } else {
            renewPositionSearch = true;
            newRequestByOrientationChange = false;
            showLocationNotAvailableDialog();
        }
    }

    public final boolean isUnset(float value) {
        // NaN never equals itself, so unset coordinates need Float.isNaN rather than ==.
        return Float.isNaN(value);
    }

    /**
     * Filter options are shown or hidden from the availability checks on the latest model. Without
     * a model the dialog keeps its default visibility. Amenity filters show when any of the three
     * amenity checks passes.
     */
    public final void configureFilterDialog(FilterDialogFragment dialog) {
        HotelAvailModel model = availModel;
        if (model != null) {
            boolean flexAvailable = FilterOptions.isAvailable(4, model);
            boolean breakfastAvailable = FilterOptions.isAvailable(7, availModel);
            boolean creditCardAvailable = FilterOptions.isAvailable(6, availModel);
            boolean topQualityAvailable = FilterOptions.isAvailable(5, availModel);
            boolean amenitiesAvailable = FilterOptions.isAvailable(1, availModel) || FilterOptions.isAvailable(2, availModel)
                    || FilterOptions.isAvailable(3, availModel);
            dialog.setBreakfastFilterVisible(breakfastAvailable);
            dialog.setFlexFilterVisible(flexAvailable);
            dialog.setCreditCardFilterVisible(creditCardAvailable);
            dialog.setTopQualityFilterVisible(topQualityAvailable);
            dialog.setAmenityFiltersVisible(amenitiesAvailable);
        }
    }

    /**
     * Choosing filters ends search-mask mode. previousFilters is updated only while no no-match
     * dialog is up, so the old filters stay restorable. The result is published and tracked at
     * once.
     */
    public final void updateFilters(FilterSettings settings) {
        hasFiltersFromSearchMask = false;
        if (!filterErrorShown) {
            previousFilters = currentFilters;
        }
        currentFilters = settings;
        updateActivityResult();
        onFiltersChanged();
    }

    /**
     * Only replaces a search location that has no id and no POI id with a resolved one from the
     * result. The loader arguments are updated without restarting the loader.
     */
    public final void selectResolvedLocation(HRSLocation location) {
        if (isUnresolvedLocation(searchParamProvider.getSearchParameter().getLocation()) && isResolvedLocation(location)) {
            applyLocation(location);
            hotelSearchManager.applyLocation(location);
            HotelAvailLoader.updateArguments(getLoaderManager(), 1, createSearchArgs());
        }
    }

    /**
     * Marks sorting as changed for createSearchArgs. previousSorting and the session sort source
     * are updated only while no no-match dialog is up.
     */
    public final void updateSorting(SortingSettings settings) {
        sortingChanged = true;
        if (!filterErrorShown) {
            previousSorting = currentSorting;
            searchSession.setSortSource(3);
        }
        currentSorting = settings;
    }

    /**
     * Error codes 4 and 6 count as no results. With active filters, that goes to
     * handleNoMatchWithFilters. Otherwise, code 5 asks for the data-load password and code 3 ends
     * the corporate session before the in-place error appears. A no-results error offers
     * edit-search and shows an emptied list, and any other error offers retry and tracks
     * SEARCH_FAILED with the children.
     */
    public final void handleSearchError(HotelAvailModel model) {
        newRequestByOrientationChange = true;
        int errorCode = model.getErrorCode();
        boolean noResults = errorCode == 4 || errorCode == 6;
        // Alternative-search failures are tracked only for no-results errors without active
        // filters, and both tracking flags are cleared in every case.
        if (noResults && currentFilters.getActiveFilterCount() == 0 && shouldTrackAlternativeSearches) {
            trackHotelList(TrackingConstants.PageViewEvent.SEARCH_FAIL_ALTERNATIVE, trackingFilters);
        }
        shouldTrackAlternativeSearches = false;
        shouldTrackChangedSearchParams = false;
        this.userAccount.isPrivateSearch();
        if (noResults && currentFilters.getActiveFilterCount() > 0) {
            handleNoMatchWithFilters();
        } else {
            if (errorCode == 5) {
                showDataLoadRequest();
            }
            if (errorCode == 3) {
                corporateProfile.onSessionExpired();
            }
            showError(getErrorMessage(errorCode), getString(noResults ? com.garnolor.android.R.string.Hotel_Detail_Check_Availability_Title
                    : com.garnolor.android.R.string.ModalActivityIndicator_Error_Retry_Button),
                    noResults ? (view -> showEditSearchDialog()) : createRetryClickListener());
            if (noResults) {
                noResultsShown = true;
                resultList.animate().alpha(1.0F).start();
                resultList.setVisibility(View.VISIBLE);
                resultAdapter.clearResults();
                showFailedSearchState();
            } else {
                SearchParameter parameter = searchParamProvider.getSearchParameter();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("extra Children", new ArrayList<>(parameter.getChildren()));
                trackingManager.trackEvent(TrackingConstants.Event.SEARCH_FAILED, bundle);
            }
        }
    }

    /**
     * The filters are compared by equals and the sorting only by sort type. For example, the same
     * filters with the sort changed from price to distance runs updateSorting and reloads. Nothing
     * changed after opening from the no-match dialog shows that dialog again. A real filter change
     * sets the list type: radius-expanded for the nearby action, UNSPECIFIED when the radius
     * itself changed.
     */
    public final void applyFilterAndSort(FilterSettings filterValue, SortingSettings sortingValue, boolean radiusExpanded) {
        boolean equals = currentFilters.equals(filterValue);
        boolean filtersChanged = !equals;
        boolean sortChanged = currentSorting.getSortType(getContext()) != sortingValue.getSortType(getContext());
        if (filtersChanged) {
            if (radiusExpanded) {
                listType = HotelListScreenType.HOTEL_LIST_RADIUS_EXPANDED;
            } else if (currentFilters.hasRadiusChanged(filterValue)) {
                listType = HotelListScreenType.UNSPECIFIED;
            }
            searchSession.getScreenTracking().setListType(listType);
            updateFilters(filterValue);
        }
        if (sortChanged) {
            updateSorting(sortingValue);
        }
        if (!filtersChanged && !sortChanged) {
            if (filterOpenedAfterChange) {
                showFilterErrorDialog();
                filterOpenedAfterChange = false;
            }
        } else {
            filterOpenedAfterChange = false;
            reload();
        }
    }

    /**
     * Needs a host that is not already showing details for this hotel. Details open only while
     * detailsOpenAllowed is true, and the selection is cleared afterwards either way.
     */
    public final void onHotelSelected(int position, View view) {
        HotelResultListAdapter adapter = resultAdapter;
        if (adapter != null && adapter.getHotelAt(position) != null) {
            BaseSearchResultHotelModel model = resultAdapter.getHotelAt(position);
            String hotelKey;
            if (model != null) {
                hotelKey = model.getHotelKey();
            } else {
                hotelKey = null;
            }
            HotelListHost host = getListHost();
            if (hotelKey != null && host != null && !host.isHotelDetailsShown(hotelKey)) {
                if (detailsOpenAllowed) {
                    detailsOpenAllowed = false;
                    openHotelDetails(hotelKey, view, false);
                }
                clearSelection();
            }
        }
    }

    /**
     * The map model takes its hotels, center, bounds and zoom from availModel, with zoom -1 when
     * the model has none. Name and category views from the tapped row become the transition views,
     * and both are null when no row view is given. The click is tracked for the adapter's selected
     * hotel at its index.
     */
    public void openHotelDetails(String hotelKey, View view, boolean fromMap) {
        performanceTracer.startTrace("hotelDetailsLoaded");
        SearchParameter parameter = searchParamProvider.getSearchParameter();
        int zoomLevel = availModel.getMapZoomLevel() != null ? availModel.getMapZoomLevel().intValue() : -1;
        HotelMapModel mapModel = new HotelMapModel();
        mapModel.setHotels(availModel.getHotels());
        mapModel.setMapCenter(availModel.getMapCenter());
        mapModel.setMapBounds(availModel.getMapBounds());
        mapModel.setZoomLevel(zoomLevel);
        View categoryView;
        View nameView;
        if (view != null) {
            nameView = view.findViewById(com.garnolor.android.R.id.result_row_hotel_name);
            categoryView = view.findViewById(com.garnolor.android.R.id.resutl_row_category_view);
        } else {
            nameView = null;
            categoryView = null;
        }
        HotelDetailsNavigator.openHotelDetailsWithTransition(getActivity(), 0, null, hotelKey, parameter,
                getArgs().getBoolean("currentPositionSearch", false), mapModel, false, null, nameView, categoryView,
                new TransitionHelper(featureFlagger), fromMap ? HotelDetailsScreenOrigin.MAP : HotelDetailsScreenOrigin.UNSPECIFIED,
                distanceConverter, Float.NaN, Float.NaN);
        HotelResultListAdapter adapter = resultAdapter;
        SearchResultHotelModel selectedHotel = adapter.getHotelAt(adapter.getSelectedPosition());
        listTracker.trackHotelClick(selectedHotel, parameter, resultAdapter.indexOfHotel(selectedHotel));
    }

    /**
     * The tag check prevents a second dialog. With the feature flag, the selection is placed into
     * the location_dialog container and the title cleared. Otherwise it is shown as a normal
     * dialog.
     */
    public final void showLocationSelection(List<HRSLocation> locations) {
        if (getFragmentManager().findFragmentByTag("locationSelectionDialog") == null) {
            LocationSelectionDialogFragment dialog = LocationSelectionDialogFragment.newInstance(requireContext(), true, locations);
            attachLocationSelectionListener(dialog);
            if (featureFlagger.isEnabled()) {
                setLocationTitle("");
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(com.garnolor.android.R.id.location_dialog, dialog, "locationSelectionDialog");
                transaction.commit();
            } else {
                dialog.show(getFragmentManager(), "locationSelectionDialog");
            }
        }
    }

    /**
     * Stores the key, then searches the adapter for it. A hotel found at a new position is
     * highlighted, both the old and the new rows are redrawn, and it can be scrolled to 600 ms
     * later. If the key is not found it is cleared, so later loads stop looking for it.
     */
    public void selectHotel(String hotelKey, boolean scrollToHotel) {
        this.selectedHotelKey = hotelKey;
        if (hotelKey == null) {
            return;
        }
        int itemCount = resultAdapter.getItemCount();
        int selectedPosition = resultAdapter.getSelectedPosition();
        boolean found = false;
        int position = 0;
        while (position < itemCount) {
            BaseSearchResultHotelModel model = resultAdapter.getHotelAt(position);
            if (model == null || !hotelKey.equals(model.getHotelKey())) {
                position++;
                continue;
            }
            if (selectedPosition != position) {
                resultAdapter.setSelectedPosition(position);
                resultAdapter.notifyItemChanged(position);
                resultAdapter.notifyItemChanged(selectedPosition);
                if (scrollToHotel) {
                    int targetPosition = position;
                    handler.postDelayed(() -> resultList.scrollToPosition(targetPosition), 600L);
                }
            }
            found = true;
            break;
        }
        if (!found) {
            this.selectedHotelKey = null;
        }
    }

    /**
     * Writes the chosen location into the stored search parameter and the location history, then
     * rebuilds alteredArgs from the current arguments. Later getArgs calls therefore see the new
     * searchParam and locationInput.
     */
    public final void applyLocation(HRSLocation location) {
        SearchParameter parameter = searchParamProvider.getSearchParameter();
        parameter.setLocation(new SearchParameterLocation(location));
        parameter.setLocationName(location.getLocationName());
        searchParamProvider.setSearchParameter(parameter);
        locationHistory.add(location);
        alteredArgs = new Bundle(getArgs());
        alteredArgs.putParcelable("searchParam", parameter);
        alteredArgs.putString("locationInput", location.getLocationName());
    }

    @Override
    public void onSearchChanged(String value) {
        // Any change in the edit-search dialog restarts the search with restart true.
        startSearch(true);
    }

    /**
     * The filter button shows the count in brackets when filters are active; with 2 active
     * filters, the title plus " (2)" is shown. The adapter gets the sort type it should display.
     */
    public final void updateFilterButton(FilterSettings filterSettings, SortingSettings sortingSettings) {
        int activeFilters = filterSettings.getActiveFilterCount();
        String title = getContext().getString(com.garnolor.android.R.string.Filter_Button_Title_Enclose);
        setFilterButtonTitle(activeFilters > 0 ? title + " (" + activeFilters + ")" : title);
        resultAdapter.setSortType(sortingSettings.getSortType(getContext()));
    }

    /**
     * True for a null location, or when both the location id and the POI id are null or zero. The
     * && pair is evaluated before ||.
     */
    public final boolean isUnresolvedLocation(SearchParameterLocation location) {
        Integer zero = 0;
        return location == null
                || CommonUtils.defaultIfNull(location.locationId, zero).intValue() == 0
                && CommonUtils.defaultIfNull(location.poiId, zero).intValue() == 0;
    }

    @Override
    public void onOldLocation(Sample location) {
        // A stale fix only stops the task, and no search is started from it.
        locationTask.stop();
    }

    public final void attachLocationSelectionListener(LocationSelectionDialogFragment dialog) {
        dialog.setOnLocationSelectedListener(this::onLocationSelected);
    }

    /**
     * With the feature flag, and only inside SearchResultActivity, the chosen title is animated
     * from the dialog into the activity title. Without the flag, the title text is set directly.
     * The location is then applied and the search reloads.
     */
    public final void onLocationSelected(HRSLocation location, View titleView, View dialogView) {
        if (featureFlagger.isEnabled()) {
            if (getActivity() instanceof SearchResultActivity) {
                LocationTitleAnimator.animate((ViewGroup) getActivity().getWindow().getDecorView(),
                        ((SearchResultActivity) getActivity()).getTitleView(), (TextView) titleView,
                        (ViewGroup) dialogView.findViewById(com.garnolor.android.R.id.location_title_layout));
            }
        } else {
            setLocationTitle(location.getLocationName());
        }
        applyLocation(location);
        reload();
    }

    /**
     * Resets the scroll-tracking position for the new list, and reports the list with the resolved
     * sort type and the given filter copy. The changed-parameters flag is reported once and then
     * cleared.
     */
    public final void trackHotelList(TrackingConstants.PageViewEvent event, FilterSettings settings) {
        boolean sortingModified = currentSorting.getSortType(getContext()) != previousSorting.getSortType(getContext());
        SearchParameter parameter = searchParamProvider.getSearchParameter();
        String locationInput = getArgs().getString("locationInput");
        lastTrackedPosition = 0;
        SortingSettings.SortType type = getEffectiveSortType();
        listTracker.trackSearchResultsView(getActivity(), sortingModified, changedSearchInput, parameter, settings,
                hotelNameNotFound, type, availModel, event, shouldTrackChangedSearchParams, locationInput);
        if (shouldTrackChangedSearchParams) {
            shouldTrackChangedSearchParams = false;
        }
    }

    @Override
    public void onDismissed(SimpleDialogFragment fragment) {
        if ("frgmt_hint".equals(fragment.getTag())) {
            // Only the timezone hint's dismissal is stored, and it is saved to preferences
            // straight away.
            AppSettings.getInstance().timezoneHintState = 6;
            AppSettings.getInstance().savePreferences();
        }
    }

    /**
     * Uses INVISIBLE rather than GONE for the list, so it keeps its layout space while the error
     * view is shown.
     */
    public final void showError(String message, String buttonText, View.OnClickListener listener) {
        hideBottomBar();
        resultList.setVisibility(View.INVISIBLE);
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        ((TextView) errorView.findViewById(com.garnolor.android.R.id.errorMessage)).setText(message);
        showErrorButton(buttonText, listener);
    }

    /**
     * The click listener is wrapped through ClickListeners.wrap before it is set on the error
     * button.
     */
    public final void showErrorButton(String buttonText, View.OnClickListener listener) {
        View view = rootView.findViewById(com.garnolor.android.R.id.result_list_inplaceError);
        view.setVisibility(View.VISIBLE);
        Button button = (Button) view.findViewById(com.garnolor.android.R.id.errorReportButton);
        button.setVisibility(View.VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(ClickListeners.wrap(listener));
    }

    @Override
    public void onLoadFinished(Loader<HotelAvailModel> loader, HotelAvailModel model) {
        // Loader results that are null are ignored. The navigator sees each result, along with the
        // current search arguments, before this fragment handles it.
        if (model == null) {
            return;
        }
        hotelListNavigator.onAvailResult(this, model, createSearchArgs());
        handleAvailResult(model);
    }

    @Override
    public void onLoaderReset(Loader<HotelAvailModel> loader) {
        availModel = null;
    }

    public final void handleAvailResult(HotelAvailModel model) {
        // Runs only while the fragment is added and has a context. A result with an error code
        // goes to handleSearchError. More than one location asks the user to choose. An empty
        // complete result goes to handleEmptyResult. A list of hotels updates the header, the list
        // and the tracking. The activity result is published on every path except the error path.
        if (isAdded() && getContext() != null) {
            filterErrorShown = false;
            HotelListHost host = getListHost();
            if (host != null) {
                host.onAvailResult(model);
            }
            if (model.getErrorCode() != 0) {
                showResults();
                handleSearchError(model);
                return;
            }
            availModel = model;
            List<HRSLocation> locations = model.getLocations();
            if (locations != null && model.getLocations().size() > 1) {
                showResults();
                showLocationSelection(model.getLocations());
            } else if (CommonUtils.isEmptyCollection(model.getHotels())) {
                // A partial result with no hotels is ignored, so the code waits for the complete
                // result.
                if (!model.isPartial()) {
                    handleEmptyResult();
                }
            } else {
                showResults();
                if (currentFilters.getActiveFilterCount() > 0) {
                    showFilterResetDialog = false;
                }
                if (!CommonUtils.isEmptyCollection(model.getLocations())) {
                    selectResolvedLocation(model.getLocations().get(0));
                }
                // The first complete result ends the initial search. After that, any new search
                // resets the list origin for tracking.
                if (initialSearch && !model.isPartial()) {
                    initialSearch = false;
                } else if (!initialSearch && model.isNewSearch()) {
                    listOrigin = HotelListScreenOrigin.UNSPECIFIED;
                    searchSession.getScreenTracking().setListOrigin(listOrigin);
                }
                updateListScreenType(showFilterResetDialog, hasFurtherResults(model), model.getMatchingHotelCount() != 0,
                        initialSearch);
                updateResultHeader(model);
                resultAdapter.setShowClearFilters(showFilterResetDialog);
                if (shouldTrackAlternativeSearches) {
                    trackHotelList(TrackingConstants.PageViewEvent.SEARCH_SUCCESS_ALTERNATIVE, trackingFilters);
                    shouldTrackAlternativeSearches = false;
                }
            }
            updateActivityResult();
        }
    }

    /**
     * Decision table for the list type. For example, filters removed with further results but no
     * matches gives COMBINED_FILTERS_REMOVED_AND_FALLBACK. Further results alone give EXTENDED or
     * FALLBACK. With neither, a radius-expanded type is kept unless this is the initial search.
     * The chosen type is always written to the session.
     */
    public final void updateListScreenType(boolean filtersRemoved, boolean hasFurtherResults, boolean hasMatches,
            boolean initial) {
        if (filtersRemoved && hasFurtherResults) {
            if (hasMatches) {
                listType = HotelListScreenType.COMBINED_FILTERS_REMOVED_AND_EXTENDED;
            } else {
                listType = HotelListScreenType.COMBINED_FILTERS_REMOVED_AND_FALLBACK;
            }
        } else if (filtersRemoved) {
            listType = HotelListScreenType.HOTEL_LIST_FILTERS_REMOVED;
        } else if (hasFurtherResults) {
            if (hasMatches) {
                listType = HotelListScreenType.HOTEL_LIST_EXTENDED;
            } else {
                listType = HotelListScreenType.HOTEL_LIST_FALLBACK;
            }
        } else if (listType != HotelListScreenType.HOTEL_LIST_RADIUS_EXPANDED || initial) {
            listType = HotelListScreenType.UNSPECIFIED;
        }
        searchSession.getScreenTracking().setListType(listType);
    }

    /**
     * Highlights are collected only for users who are not corporate, or for private searches.
     * Hotel index i becomes list position i + 2, so index 0 is position 2. The old decoration is
     * removed first, so decorations never stack.
     */
    public final void updateItemDecoration(ArrayList<SearchResultHotelModel> hotels) {
        ArrayList<Integer> positions = new ArrayList<>();
        boolean corporateUser = userAccount.isCorporateUser();
        int position = 0;
        if (!corporateUser || userAccount.isPrivateSearch()) {
            int size = hotels.size();
            for (; position < size; position++) {
                if (hotels.get(position).isHighlighted()) {
                    positions.add(Integer.valueOf(position + 2));
                }
            }
        }
        HighlightItemDecoration decoration = this.listDecoration;
        if (decoration != null) {
            resultList.removeItemDecoration(decoration);
        }
        this.listDecoration = new HighlightItemDecoration(getContext(), positions, 2);
        resultList.addItemDecoration(this.listDecoration);
    }

    @Override
    public void onSearchEdited(EditSearchDialogFragment.Result result) {
        // An edited search is tracked as changed parameters, leaves the filter-reset state, and
        // reloads.
        shouldTrackChangedSearchParams = true;
        showFilterResetDialog = false;
        reload();
    }

    @Override
    public void showTooltip(View view) {
        tooltipHelper.showTooltip(getActivity(), view);
    }

    @Override
    public void onLocation(Sample location) {
        // Latitude is taken from getMinValue and longitude from getMaxValue. Because the
        // coordinates are no longer NaN, reload now starts the loader instead of another location
        // lookup.
        renewPositionSearch = false;
        latitude = location.getMinValue();
        longitude = location.getMaxValue();
        reload();
    }

    public final void onFilterApplied(FilterSettings filterSettings, SortingSettings sortingSettings) {
        // Same path as the dialog listener, with the radius-expanded flag off.
        applyFilterAndSort(filterSettings, sortingSettings, false);
    }

    /**
     * Implemented by the hosting activity: it gets each result and the start of each load, and it
     * reports whether details for a hotel key are already on screen.
     */
    public interface HotelListHost {
        void onAvailResult(HotelAvailModel model);

        void onLoadingStarted();

        boolean isHotelDetailsShown(String hotelKey);
    }
}
