/*
 * Shows one hotel's details in a tabbed pager and runs the loading, availability checks, favorites
 * and error dialogs around it. onCreate restores or creates the presentation model, starts loader
 * id 1 with that model's request parameters and builds the pager adapter. onLoadFinished then
 * routes the result by error code, either to handleLoadedModel or to one of several tagged
 * SimpleDialogFragments. Dialog button callbacks, activity results, error() and onMessage feed
 * back into reloading, reopening the availability dialog or finishing the activity. The
 * presentation model is the shared state: it is saved in onSaveInstanceState and must exist before
 * the loader and adapter are created. Favorite changes run through a UseCaseExecutor that onAttach
 * builds.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleProgressDialogFragment;
import com.garnolor.android.common.model.hoteldetail.HotelDetailsModel;
import com.garnolor.android.common.model.newhoteldetails.RoomRatesModel;
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.hoteldetail.HotelDetailsFragmentPresentationModel;
import com.garnolor.android.hoteldetail.HotelDetailsLoader;
import com.garnolor.android.hoteldetail.location.HotelLocationFragment;
import com.garnolor.android.myhrs.favorites.AddToFavoritesNotLoggedInActivity;
import com.garnolor.android.searchresult.SearchResultActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

public class HotelDetailsFragment extends BaseFragment3 implements LoaderManager.LoaderCallbacks<HotelDetailsModel>, StringCallback, ViewPager.OnPageChangeListener, AvailabilityDialogFragment.Callback2, HotelDetailsFragmentPresentationModel.LoginStatusProvider, HotelDetailsFragmentPresentationModel.PresentationActions, SimpleDialogFragment.ButtonClickListener, SimpleDialogFragment.DismissListener, Logger3 {

    /**
     * Tag for the dialog shown after a failed favorite save; error() matches it case-insensitively
     * and retries addFavorite.
     */
    public static final String favoriteSaveFailedTag= "TAG_FAVORITE_SAVE_FAILED";
    /**
     * Tag for the dialog shown after a failed favorite removal; error() matches it
     * case-insensitively and retries removeFavorite.
     */
    public static final String favoriteRemoveFailedTag= "TAG_FAVORITE_REMOVE_FAILED";
    /**
     * Set in onAttach from the host activity. setupViewPager tells it when the pager has its
     * adapter.
     */
    public HotelDetailsFragmentListener fragmentListener;
    /**
     * Created in onCreate, so setupViewPager in onCreateView depends on onCreate having run first.
     */
    public HotelDetailsPagerAdapter pagerAdapter;
    /**
     * Found in the activity's decor view, not in this fragment's layout. It stays null until
     * setupButtons runs, which is why onMessage checks it.
     */
    public View availabilityButton;
    public View dealAvailabilityButton;
    public ViewPager viewPager;
    /**
     * Handed to HotelDetailsLoader.createLoader together with loaderAnalytics, retryController and
     * errorReporter.
     */
    public LifecycleCallback loaderRequestFactory;
    public PriceSource loaderAnalytics;
    /**
     * Created in onCreate by userFactory.create(false). onCancel2, openSearchResults,
     * toLoaderArguments and trackBookingStarted read the stored SearchParameter through it, and
     * some of them write it back.
     */
    public SearchParameterStore searchParameterHolder;
    /**
     * Also given to the presentation model as its tracker, and used by logLoadError to send
     * load-failure warnings.
     */
    public AnalyticsReporter errorReporter;
    public SearchParameterStore.CurrentLocationFactory userFactory;
    /**
     * Null until onCreateOptionsMenu runs. updateFavoriteIcon and the favorite-button case in
     * onMessage check it before use.
     */
    public MenuItem favoriteMenuItem;
    public HotelTrackingBundler detailsHelper;
    /**
     * Reset on every reloadHotelDetails before the loader restarts, and passed into each loader
     * that onCreateLoader creates.
     */
    public FavoriteSource retryController;
    public AddToFavoritesUseCase addFavoriteRequest;
    public RemoveFavoriteFunction removeFavoriteRequest;
    /**
     * onAttach registers both favorite use cases on this builder with favoritesCallback, then
     * builds favoritesExecutor from it.
     */
    public UseCaseExecutor.UseCaseExecutorBuilder favoritesBuilder;
    public UseCaseExecutor favoritesExecutor;
    public MyHrsAccountManager loginStatus;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so it only listens
     * while the fragment is resumed.
     */
    public ReloginBroadcastReceiver reloginReceiver;
    public View bookingButton;
    /**
     * The host activity, cast in onAttach. handleLoadedModel passes it the hotel name and stay
     * dates after each successful load.
     */
    public HotelInformationLoadedCallback informationCallback;
    /**
     * Integer.MIN_VALUE never equals a pager position, so the first trackTab call always sends an
     * event.
     */
    public int selectedTab= Integer.MIN_VALUE;
    public TrackingManager eventTracker;
    /**
     * Results of both favorite use cases go to the presentation model. The lambda reads the
     * presentationModel field when a result arrives, not when the lambda is created.
     */
    public ResultCallback<IndexedFlag> favoritesCallback= result -> this.presentationModel.handleAvailabilityAction(result);

    public HotelDetailsFragmentPresentationModel presentationModel;
    public AppTracker.AppTrackerBuilder favoritesTracker;
    /**
     * Registered for "actionIntentFilterChangeDates" in onResume and unregistered in onPause.
     */
    public final BroadcastReceiver favoritesReceiver= new ChangeDatesReceiver(this);

    /**
     * The three flags and the request parameters go under the same keys that restoreState reads.
     * initPresentationModel applies them only when there is no saved state.
     */
    public static HotelDetailsFragment newInstance(final boolean variant, final boolean dealVisibility, final boolean directSearch, final HotelDetailsLoader.LoaderArgumentsModel requestParameters) {
        final Bundle args= new Bundle();
        args.putBoolean("arg_full_hotel_detail_mode", variant);
        args.putBoolean("arg_deal_mode", dealVisibility);
        args.putBoolean("arg_direct_search", directSearch);
        args.putSerializable("arg_request_parameters", requestParameters);
        final HotelDetailsFragment hotelDetailsFragment= new HotelDetailsFragment();
        hotelDetailsFragment.setArguments(args);
        return hotelDetailsFragment;
    }

    /**
     * Static entry point that forwards to showAvailabilityDialog(origin), with origin used as the
     * isChange flag.
     */
    public static void showAvailabilityDialogFor(final HotelDetailsFragment hotelDetailsFragment, final boolean origin) {
        hotelDetailsFragment.showAvailabilityDialog(origin);
    }

    /**
     * Reads only the page cached at position 0. It returns null when that page isn't a
     * HotelOfferFragment, was never created, or has been garbage-collected.
     */
    public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getRoomRates() {
        final Fragment cachedHotelOfferFragment= pagerAdapter.getCachedFragment(0);
        return !(cachedHotelOfferFragment instanceof HotelOfferFragment) ? null : ((HotelOfferFragment)cachedHotelOfferFragment).getSelectedRoomRates();
    }

    public HotelDetailsModel getHotelDetails() {
        return presentationModel.getDetails();
    }

    /**
     * Whether the hotel is a favorite, for the screen that opened the details.
     */
    public boolean getFavoriteStatus() {
        // False while no details are loaded yet.
        return presentationModel.getDetails() != null && presentationModel.getDetails().isFavorite();
    }

    /**
     * After the search changed here, the screen that opened the details shows the new results
     * instead of going back to where the hotel was.
     */
    public boolean isDontGoToMap() {
        // Also false before the presentation model exists, for example if the opener asks before
        // onCreate.
        return presentationModel != null && presentationModel.isSearchHasChanged();
    }

    /**
     * Same lookup as getRoomRates, but it returns the offer page's getRoomRates() result. It is
     * null on the same conditions.
     */
    public ArrayList<Pair<RoomRatesModel.RoomModel, RoomRatesModel.RoomRateModel>> getRoomRateSelections() {
        final Fragment cachedHotelOfferFragment= pagerAdapter.getCachedFragment(0);
        return !(cachedHotelOfferFragment instanceof HotelOfferFragment) ? null : ((HotelOfferFragment)cachedHotelOfferFragment).getRoomRates();
    }

    /**
     * Positive ("check availability") reopens the availability dialog in change mode. Negative, or
     * any other dismissal, goes to onCancel2 to undo the rejected dates. The tag check stops a
     * second copy from stacking when loads fail repeatedly.
     */
    public final void showInvalidDatesDialog() {
        final SimpleDialogFragment dialogFragment= ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(this.getString(R.string.Dialog_Error_Availability_Title))
                .setMessage(this.getString(R.string.Invalid_Travel_Dates_Error))
                .setPositiveButtonText(this.getString(R.string.Hotel_Detail_Check_Availability_Title))
                .setNegativeButtonText(this.getString(R.string.Dialog_cancelButton))
                .enableDismissOnButtonPress()).build();
        dialogFragment.setTargetFragment(this, 103);
        if(this.getActivity().getSupportFragmentManager().findFragmentByTag("dialog_invalid_dates") == null) {
            dialogFragment.show(this.getActivity().getSupportFragmentManager(), "dialog_invalid_dates");
        }
    }

    /**
     * The dialog can't be cancelled, so only OK closes it. onPositiveButtonClick matches this tag
     * case-insensitively and finishes the activity.
     */
    public final void showUnknownErrorDialog() {
        final SimpleDialogFragment dialogFragment= ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(this.getString(R.string.Dialog_Error_Title))
                .setMessage(this.getString(R.string.Dialog_Error_UnknownError))
                .setPositiveButtonText(this.getString(R.string.Dialog_okButton))
                .enableDismissOnButtonPress()).build();
        dialogFragment.setTargetFragment(this, 102);
        dialogFragment.setCancelable(false);
        if(this.getActivity().getSupportFragmentManager().findFragmentByTag("dialog_tag_unknown_error") == null) {
            dialogFragment.show(this.getActivity().getSupportFragmentManager(), "dialog_tag_unknown_error");
        }
    }

    /**
     * All three buttons live in the activity's layout, so that layout must contain these ids.
     * Clicks go through ClickListeners.wrap to the presentation model. This runs in onCreateView
     * after the pager is set up.
     */
    public final void setupButtons() {
        availabilityButton= getActivity().getWindow().getDecorView().findViewById(R.id.hotel_details_availability_button);
        dealAvailabilityButton= getActivity().getWindow().getDecorView().findViewById(R.id.hotel_details_check_availabilities_deals);
        bookingButton= getActivity().getWindow().getDecorView().findViewById(R.id.hotel_details_booking_button);
        availabilityButton.setOnClickListener(ClickListeners.wrap(view -> presentationModel.showAvailabilityDialogAction()));
        dealAvailabilityButton.setOnClickListener(ClickListeners.wrap(view -> presentationModel.triggerDealAvailabilityCalendar()));
        // The details can already be present when the view is recreated. In that case the booking
        // button may animate in right away.
        showBookingHintIfNeeded(presentationModel.getDetails());
    }

    /**
     * Returns the model's search-changed flag.
     */
    public boolean isDealModeEnabled() {
        return presentationModel.isSearchHasChanged();
    }

    public boolean isFavorite() {
        return presentationModel.isDetailsFavorite();
    }

    /**
     * Sends the current request parameters, in the loader's bundle form, as a local broadcast.
     * handleLoadedModel sends it after a successful retry, and after an availability search that
     * needed a check and returned rates.
     */
    public final void sendReinitLoaderBroadcast() {
        final Intent intent= new Intent("actionIntentFilterReinitLoader");
        intent.putExtra("extraHotelDetailsReinitLoader", HotelDetailsLoader.toBundle(presentationModel.getRequestParameters()));
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Retry reloads the details and Cancel presses back. Without enableDismissOnButtonPress, both
     * handlers dismiss the dialog themselves.
     */
    public final void showConnectionErrorDialog() {
        final SimpleDialogFragment dialogFragment= ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(this.getString(R.string.Dialog_Error_Title))
                .setMessage(this.getString(R.string.Dialog_Error_Network_NoConnection))
                .setPositiveButtonText(this.getString(R.string.Dialog_retryButton))
                .setNegativeButtonText(this.getString(R.string.Dialog_cancelButton))).build();
        dialogFragment.setCancelable(false);
        dialogFragment.setTargetFragment(this, 0);
        if(this.getActivity().getSupportFragmentManager().findFragmentByTag("connection_error_dialog_tag") == null) {
            dialogFragment.show(this.getActivity().getSupportFragmentManager(), "connection_error_dialog_tag");
        }
    }

    /**
     * Positive searches nearby and negative reopens the availability dialog. This dialog is also
     * not auto-dismissed, so both handlers call dismiss.
     */
    public final void showNoAvailabilityDialog() {
        final SimpleDialogFragment dialogFragment= ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(this.getString(R.string.Dialog_Error_Availability_Title))
                .setMessage(this.getString(R.string.Dialog_Error_Availability_Message))
                .setPositiveButtonText(this.getString(R.string.Dialog_Error_Availability_Search_Nearby_Button))
                .setNegativeButtonText(this.getString(R.string.Dialog_Error_Availability_Change_Button))).build();
        dialogFragment.setTargetFragment(this, 100);
        dialogFragment.setCancelable(false);
        if(this.getActivity().getSupportFragmentManager().findFragmentByTag("frgmt_search_nerby_alert") == null) {
            dialogFragment.show(this.getActivity().getSupportFragmentManager(), "frgmt_search_nerby_alert");
        }
    }

    /**
     * Picks the dialog for load error code 4. Examples: details with no rates and no nearby
     * destination give sold-out in full mode and no-availability otherwise. Details with a nearby
     * destination always give no-availability, and null details take the first branch.
     */
    public final void showAvailabilityError() {
        final HotelDetailsModel details= presentationModel.getDetails();
        // True when details are missing, or when there are no room rates (null or empty list) and
        // also no nearby destination.
        if (details == null || ((details.getRoomsRates() == null || CollectionUtils.isEmptyList(details.getRoomsRates().getRoomRates())) && details.getNearbyDestination() == null)) {
            if (!this.getArguments().getBoolean("arg_full_hotel_detail_mode")) {
                this.showNoAvailabilityDialog();
                return;
            }
            this.showSoldOutDialog();
            return;
        }
        this.showNoAvailabilityDialog();
    }


    /**
     * onDismissed presses back for this tag, so closing the sold-out notice leaves the details
     * screen.
     */
    public final void showSoldOutDialog() {
        final SimpleDialogFragment dialogFragment= ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                .setTitle(this.getString(R.string.Dialog_Error_Availability_Title))
                .setMessage(this.getString(R.string.Dialog_Error_HotelDetail_SoldOut))
                .setPositiveButtonText(this.getString(R.string.Dialog_okButton))
                .enableDismissOnButtonPress()).build();
        dialogFragment.setTargetFragment(this, 101);
        dialogFragment.setCancelable(false);
        if(this.getActivity().getSupportFragmentManager().findFragmentByTag("dialog_tag_offer_not_available") == null) {
            dialogFragment.show(this.getActivity().getSupportFragmentManager(), "dialog_tag_offer_not_available");
        }
    }

    /**
     * Asks each fragment in this fragment's own FragmentManager that is an ActivityResultHandler
     * to handle the returned result.
     */
    public final void dismissAvailabilityDialogs() {
        // Stops at the first fragment that handles the result
        for (final Fragment fragment : this.getFragmentManager().getFragments()) {
            if (fragment instanceof ActivityResultHandler && ((ActivityResultHandler)fragment).handleActivityResult()) {
                break;
            }
        }
    }

    /**
     * Marks the request as a retry so that handleLoadedModel sends the reinit broadcast once on
     * success. It then resets the retry controller and restarts loader 1 through the activity's
     * loader manager with the current parameters.
     */
    public final void reloadHotelDetails() {
        presentationModel.setRetryRequest(true);
        retryController.reset();
        HotelDetailsLoader.loadWithManager(this.getActivity().getSupportLoaderManager(), 1, presentationModel.getRequestParameters(), this);
    }

    @Override
    public void onCancel2() {
        // Undoes a rejected date change. Without a successful availability search yet, the request
        // is rebuilt from the stored search. Otherwise the last successful arguments are restored
        // and written back into the stored search.
        final HotelDetailsLoader.LoaderArgumentsModel lastSuccessfulArgs= presentationModel.getLastSuccessfulArgs();
        if (lastSuccessfulArgs == null) {
            // toLoaderArguments also clears the availability-search flag, so the next load is a
            // plain details request.
            this.presentationModel.setRequestParameters(this.toLoaderArguments(this.searchParameterHolder.readSearchParameter()));
        }
        else {
            this.presentationModel.setRequestParameters(lastSuccessfulArgs);
            final SearchParameter searchParameter= this.searchParameterHolder.readSearchParameter();
            // Adult count gets the single-room count and room count gets the double-room count.
            // This mirrors the reverse mapping in toLoaderArguments, so the two methods
            // round-trip.
            searchParameter.setAdultCount(lastSuccessfulArgs.getSingleRoomCount());
            searchParameter.setRoomCount(lastSuccessfulArgs.getDoubleRoomCount());
            // Each date is rebuilt as a fresh Calendar from the saved millis, so the stored search
            // doesn't share Calendar objects with the loader arguments.
            final Calendar departureDate= Calendar.getInstance();
            departureDate.setTimeInMillis(lastSuccessfulArgs.getDepartureMillis());
            searchParameter.setDepartureDate(departureDate);
            final Calendar arrivalDate= Calendar.getInstance();
            arrivalDate.setTimeInMillis(lastSuccessfulArgs.getArrivalMillis());
            searchParameter.setArrivalDate(arrivalDate);
            searchParameter.setChildCriteria(ChildAccommodationUtils.parseCriteria(lastSuccessfulArgs.getChildrenJson()));
            this.searchParameterHolder.saveSearchParameter(searchParameter);
        }
        // Leaves the screen when no details were ever loaded, or in full detail mode when the
        // availability state is anything other than 3.
        if (presentationModel.getDetails() == null || (presentationModel.getDetails().getAvailabilityState() != 3 && this.getArguments().getBoolean("arg_full_hotel_detail_mode", false))) {
            this.getActivity().finish();
        }
    }

    /**
     * Needs loaded details for the hotel key. The result arrives in favoritesCallback.
     */
    public final void removeFavorite() {
        favoritesExecutor.execute(removeFavoriteRequest, presentationModel.getDetails().getHotelKey());
    }

    /**
     * Does nothing until both the menu item and the model exist. Otherwise it shows the active or
     * inactive icon from the model's favorite flag.
     */
    public final void updateFavoriteIcon() {
        if (favoriteMenuItem != null && this.presentationModel != null) {
            if (this.presentationModel.isDetailsFavorite()) {
                favoriteMenuItem.setIcon(R.drawable.icon_favorite_active);
                return;
            }
            favoriteMenuItem.setIcon(R.drawable.icon_favorite_inactive);
        }
    }

    /**
     * Needs loaded details. The dialog is found and shown under its class's simple name, so a
     * second one isn't added while one is showing.
     */
    public final void showShortcutDialog() {
        if (presentationModel.getDetails() == null) {
            return;
        }
        final HotelDialogFragment hotelDialogFragment= (HotelDialogFragment)getFragmentManager().findFragmentByTag(HotelDialogFragment.class.getSimpleName());
        if (hotelDialogFragment == null) {
            HotelDialogFragment.newInstance(getContext(), this.presentationModel.getDetails()).show(this.getFragmentManager(), HotelDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Needs both details and deals. A booking-started event is tracked before the calendar dialog
     * opens in the child fragment manager.
     */
    public final void showDealCalendar() {
        if (presentationModel.getDetails() == null || presentationModel.getDetails().getDeals() == null) {
            return;
        }
        trackBookingStarted();
        final DialogFragment newInstance= DealCalendarDialog.newInstance(getContext(), presentationModel.getDetails());
        newInstance.setShowsDialog(true);
        final FragmentManager childFragmentManager= getChildFragmentManager();
        childFragmentManager.executePendingTransactions();
        newInstance.show(childFragmentManager, DealCalendarDialog.TAG);
    }

    /**
     * Does nothing when detached. Otherwise it tracks the path source and opens the not-logged-in
     * favorites screen with this hotel's data. overridePendingTransition(0, 0) turns off the
     * switch animation.
     */
    public final void openFavoritesLogin() {
        if (this.getActivity() == null) {
            return;
        }
        final Bundle args= new Bundle();
        args.putString("userPathSource", "Hotel Detail - Header Menu");
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.PATH_SOURCE, args);
        final AddToFavoritesNotLoggedInActivity.IntentBuilder intentBuilder= new AddToFavoritesNotLoggedInActivity.IntentBuilder();
        intentBuilder.setHotel(new FavoriteHotelData(presentationModel.getDetails()));
        this.startActivity(intentBuilder.buildIntent(this.getActivity()));
        this.getActivity().overridePendingTransition(0, 0);
    }

    /**
     * Tracks the share click first. Deal mode builds the share intent from the share URL and hotel
     * key; otherwise it uses the hotel key, name and share URL.
     */
    public final void shareHotel() {
        final Bundle clickInfo= BookingTrackingHelper.addClickInfo(new Bundle(), "Social Share", 0, "Click on Social Share");
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, clickInfo);
        Intent intent;
        if (presentationModel.isDealMode()) {
            intent= ShareUtils.createDealShareIntent(getContext(), presentationModel.getDetails().getShareUrl(), presentationModel.getDetails().getHotelKey());
            ShareUtils.startActivitySafely(getActivity(), intent);
        }
        else {
            intent= ShareUtils.createHotelShareIntent(getContext(), presentationModel.getDetails().getHotelKey(), presentationModel.getDetails().getHotelName(), presentationModel.getDetails().getShareUrl());
            ShareUtils.startActivitySafely(getActivity(), intent);
        }
    }

    /**
     * Rewrites the stored search before opening results. A nearby destination sets location and
     * name, and a hotel name then overrides the destination name and is passed as
     * extraHotelDetailNotFound. Example: with both present, the search keeps the nearby location
     * but uses the hotel's name.
     */
    public final void openSearchResults() {
        final Intent intent= new Intent(this.getActivity(), SearchResultActivity.class);
        final SearchParameter searchParam = this.searchParameterHolder.readSearchParameter();
        HotelDetailsModel details = this.presentationModel.getDetails();
        if (details != null) {
            if (details.getNearbyDestination() != null) {
                searchParam.setLocation(details.getNearbyDestination().getLocation());
                searchParam.setDestinationName(details.getNearbyDestination().getName());
            }
            if (details.getHotelName() != null) {
                intent.putExtra("extraHotelDetailNotFound", details.getHotelName());
                searchParam.setDestinationName(details.getHotelName());
            }
        }
        this.searchParameterHolder.saveSearchParameter(searchParam);
        // The flag is set before finishing, so isDontGoToMap tells the opener to show new results.
        presentationModel.setSearchHasChanged(true);
        intent.putExtra("searchParam", searchParam);
        HotelUtils.startFragmentForResult(this, intent, 100);
        this.getActivity().finish();
    }

    /**
     * Needs loaded details. The tracking bundle is built from the details and the stored search,
     * then the star rating is added as "book_star".
     */
    public final void trackBookingStarted() {
        final Bundle trackingBundle= detailsHelper.buildTrackingBundle(getContext(), presentationModel.getDetails(), null, null, false, searchParameterHolder.readSearchParameter());
        trackingBundle.putInt("book_star", presentationModel.getDetails().getStarRating());
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.BOOKING_STARTED_DEALS, trackingBundle);
    }

    /**
     * Reads the bundle that newInstance filled. A null bundle changes nothing. The full-mode flag
     * drives the deal-button visibility.
     */
    public final void restoreState(final Bundle bundle) {
        if (bundle == null) {
            return;
        }
        presentationModel.setDealMode(bundle.getBoolean("arg_deal_mode"));
        presentationModel.applyDealButtonVisibility( bundle.getBoolean("arg_full_hotel_detail_mode"));
        presentationModel.setRequestParameters((HotelDetailsLoader.LoaderArgumentsModel)bundle.getSerializable("arg_request_parameters"));
    }

    @Override
    public boolean isSignedIn() {
        return loginStatus.isLoggedIn();
    }

    /**
     * Saved state takes priority over a new model. Collaborators are wired on every path,
     * including a model read back from saved state.
     */
    public final void initPresentationModel(final Bundle bundle) {
        if (bundle != null) {
            this.presentationModel= (HotelDetailsFragmentPresentationModel)bundle.getSerializable("key_hotel_details_presentation_model");
        }
        if (this.presentationModel == null) {
            this.presentationModel= new HotelDetailsFragmentPresentationModel();
        }
        this.presentationModel.setView(this);
        this.presentationModel.setLoginStatusProvider(this);
        this.presentationModel.setActions(this);
        this.presentationModel.setContextProvider(AppSettings.requireInstance());
        this.presentationModel.setTracker(errorReporter);
        // Arguments are applied only on first creation, so they never overwrite a restored model.
        if (bundle == null) {
            this.restoreState(this.getArguments());
        }
    }

    /**
     * The tag later comes back through error(), which decides whether to retry a favorite change
     * or reload.
     */
    public final void showTagDialog(final String tag) {
        MyHrsPasswordDialogFragment.showIfAbsent(tag, this.getFragmentManager(), this.getActivity());
    }

    @Override
	public void setPriceVisibility(final boolean saveFailed) {
        this.showTagDialog(saveFailed ? favoriteSaveFailedTag : favoriteRemoveFailedTag);
    }

    /**
     * Asks for the stay again, as a first availability check, when the search parameters are lost.
     */
    @Override
    public void showAvailabilityDialog() {
        this.showAvailabilityDialog(false);
    }

    /**
     * Uses the child fragment manager and sets the listener directly. onAttachFragment sets it
     * again when the dialog is re-attached after recreation. Unlike the SimpleDialogFragment
     * helpers, it makes no duplicate-tag check.
     */
    public final void showAvailabilityDialog(final boolean isChange) {
        final FragmentManager childFragmentManager= this.getChildFragmentManager();
        final AvailabilityDialogFragment dialog= AvailabilityDialogFragment.newInstance(this.getContext(), isChange);
        dialog.setListener(this);
        dialog.show(childFragmentManager, AvailabilityDialogFragment.TAG);
    }

    public void closeDetails() {
        this.getActivity().finish();
    }

    /**
     * Request 2 with any result other than canceled dismisses the availability dialogs.
     * Request 100 reloads only on result code 1.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode != Activity.RESULT_CANCELED) {
            this.dismissAvailabilityDialogs();
            return;
        }
        // Result code 1 is the value of Activity.RESULT_FIRST_USER.
        if (requestCode == 100 && resultCode == 1) {
            this.reloadHotelDetails();
        }
    }

    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach and before the builder use below, because
        // favoritesBuilder and both use cases come from it.
        this.injectDependencies();
        super.onAttach(context);
        try {
            // An activity that doesn't implement both interfaces fails here with a
            // ClassCastException that names the two interfaces.
            final Activity activity= (Activity)context;
            this.fragmentListener= (HotelDetailsFragmentListener)activity;
            this.informationCallback= (HotelInformationLoadedCallback)activity;
        }
        catch (ClassCastException ex) {
            throw new ClassCastException("Activity must implement HotelDetailsFragmentListener and HotelInformationLoadedCallback");
        }
        // The executor is built again on each attach, with both use cases reporting to
        // favoritesCallback.
        UseCaseExecutor.UseCaseExecutorBuilder builder= favoritesBuilder;
        builder.register(addFavoriteRequest, favoritesCallback);
        builder.register(removeFavoriteRequest, favoritesCallback);
        favoritesExecutor= builder.build(this);
    }

    @Override
    public void onAttachFragment(final Fragment fragment) {
        super.onAttachFragment(fragment);
        // A restored AvailabilityDialogFragment comes back without its listener, so the listener
        // is set again here to keep onConfirm working.
        if (fragment instanceof AvailabilityDialogFragment) {
            ((AvailabilityDialogFragment)fragment).setListener(this);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // Order matters: the search store must exist first, then the presentation model is needed
        // by the loader (for its parameters) and by the adapter (which keeps a reference to it).
        super.onCreate(bundle);
        this.setHasOptionsMenu(true);
        this.reloginReceiver= new ReloginBroadcastReceiver(this.getActivity());
        this.searchParameterHolder= this.userFactory.create(false);
        this.initPresentationModel(bundle);
        HotelDetailsLoader.loadWithActivity(this.getActivity(), 1, presentationModel.getRequestParameters(), this);
        // Ensures the model has a search fingerprint, which handleLoadedModel compares against new
        // searches.
        presentationModel.ensureSearchFingerprint();
        // The adapter holds this exact model instance and uses this fragment's FragmentManager,
        // not the child manager.
        this.pagerAdapter= new HotelDetailsPagerAdapter(this.getFragmentManager(), this.getResources(), this.presentationModel);
    }

    @Override
    public Loader<HotelDetailsModel> onCreateLoader(final int id, final Bundle bundle) {
        // Only loader id 1 is handled; other ids return null.
        if (id != 1) {
            return null;
        }
        // Set by onConfirm and cleared at the end of handleLoadedModel. While it is set, the
        // loader bundle asks for full details.
        if (this.presentationModel.isAvailabilityCheckRequired()) {
            bundle.putBoolean("hotelDetailsFullDetailsRequired", true);
        }
        return HotelDetailsLoader.createLoader(this.getContext(), bundle, this.loaderRequestFactory, this.loaderAnalytics, this.retryController, this.errorReporter);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // The menu can be built after the details load, so the icon and enabled state are synced
        // from the model here.
        menuInflater.inflate(R.menu.hotel_details_options_menu, menu);
        this.favoriteMenuItem= menu.findItem(R.id.menu_favourite);
        this.updateFavoriteIcon();
        this.favoriteMenuItem.setEnabled(this.presentationModel.isFavoriteButtonEnabled());
        this.presentationModel.refreshButtonStates();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // setupViewPager runs before setupButtons, and refreshButtonStates runs last, once the
        // button fields that onMessage checks are assigned.
        final View inflate= layoutInflater.inflate(R.layout.hotel_details_fragment, viewGroup, false);
        this.setupViewPager(inflate);
        this.setupButtons();
        this.presentationModel.refreshButtonStates();
        return inflate;
    }

    /**
     * For the nearby dialog, the availability dialog opens in change mode whenever the model says
     * the availability button shouldn't show. Connection error backs out of the screen. Invalid
     * dates rolls back through onCancel2.
     */
    @Override
    public void onNegativeButtonClick(final SimpleDialogFragment simpleDialogFragment) {
        if ("frgmt_search_nerby_alert".equals(simpleDialogFragment.getTag())) {
            this.showAvailabilityDialog(!this.presentationModel.shouldShowAvailabilityButton());
            simpleDialogFragment.dismiss();
            return;
        }
        if ("connection_error_dialog_tag".equals(simpleDialogFragment.getTag())) {
            simpleDialogFragment.dismiss();
            this.getActivity().onBackPressed();
            return;
        }
        if ("dialog_invalid_dates".equals(simpleDialogFragment.getTag())) {
            this.onCancel2();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The favorite, share and shortcut items go to the model. Share first tracks a click with
        // index 3. Unknown ids fall to the default branch.
        ThrottleKt.runWithoutThrottle(() -> {
            switch (menuItem.getItemId()) {
                case R.id.menu_favourite:{
                    this.presentationModel.onFavoriteClicked();
                    return true;
                }
                case R.id.menu_share:{
                    final Bundle clickInfo= BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details", 3, "Social Share");
                    TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, clickInfo);
                    this.presentationModel.onShareClicked();
                    return true;
                }
                case R.id.menu_shortcut:{
                    this.presentationModel.triggerCreateShortcut();
                    return true;
                }
                default: {
                    return false;
                }
            }
        });
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so neither receiver stays registered while the fragment is paused.
        this.reloginReceiver.unregister();
        LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(this.favoritesReceiver);
    }

    @Override
    public void onPositiveButtonClick(final SimpleDialogFragment simpleDialogFragment) {
        // For the nearby dialog, a screen opened from a list in full mode marks the search as
        // changed and finishes, so the opener shows new results. Direct searches and non-full mode
        // open search results here instead.
        if ("frgmt_search_nerby_alert".equals(simpleDialogFragment.getTag())) {
            simpleDialogFragment.dismiss();
            if (!this.getArguments().getBoolean("arg_direct_search", false) && this.getArguments().getBoolean("arg_full_hotel_detail_mode")) {
                presentationModel.setSearchHasChanged(true);
                this.getActivity().finish();
                return;
            }
            this.openSearchResults();
            return;
        }
        else {
            if ("connection_error_dialog_tag".equals(simpleDialogFragment.getTag())) {
                // Connection-error Retry reloads before dismissing.
                this.reloadHotelDetails();
                simpleDialogFragment.dismiss();
                return;
            }
            // Only this tag is compared case-insensitively. OK on the unknown-error dialog
            // finishes the activity.
            if ("dialog_tag_unknown_error".equalsIgnoreCase(simpleDialogFragment.getTag())) {
                this.getActivity().finish();
                return;
            }
            if ("dialog_invalid_dates".equals(simpleDialogFragment.getTag())) {
                // Invalid-dates positive reopens the availability dialog in change mode.
                this.showAvailabilityDialog(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.reloginReceiver.register(this);
        // Only "actionIntentFilterChangeDates" reaches the receiver.
        final IntentFilter intentFilter= new IntentFilter("actionIntentFilterChangeDates");
        LocalBroadcastManager.getInstance(this.getContext()).registerReceiver(this.favoritesReceiver, intentFilter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole model is saved under the key that initPresentationModel reads back.
        outState.putSerializable("key_hotel_details_presentation_model", presentationModel);
    }

    /**
     * Sends an event only when the position changes. Positions 0, 1 and 2 map to Offer (4),
     * Information (5) and Location (6), and any other position is reported as Offer (4). Example:
     * selecting 2 twice in a row sends one Location event.
     */
    public final void trackTab(int pos) {
        if (pos != selectedTab) {
            selectedTab = pos;
            Bundle args;
            switch (pos) {
                case 0:
                    args= BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details", 4, "Offer");
                    break;
                case 1:
                    args= BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details", 5, "Information");
                    break;
                case 2:
                    args= BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details", 6, "Location");
                    break;
                default:
                    args= BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details", 4, "Offer");
            }
            TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, args);
        }
    }

    /**
     * Tracks the click with index 2, then runs the add use case with data built from the loaded
     * details. The details must be present.
     */
    public final void addFavorite() {
        final Bundle clickInfo= BookingTrackingHelper.addClickInfo(new Bundle(), "Hotel Details", 2, "Add Hotel to Favorites");
        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.CLICK_ELEMENT, clickInfo);
        favoritesExecutor.execute(addFavoriteRequest, new FavoriteHotelData(presentationModel.getDetails()));
    }

    /**
     * Hides the button, then after 100 ms shifts it down 45 px and plays a 450 ms fade (0 to 0.2
     * to 1) together with a decelerating slide. The slide target is the translation before the
     * shift, so the button ends where it started.
     */
    public final void animateBookingButton() {
        this.bookingButton.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(() -> {
            this.bookingButton.setY(this.bookingButton.getY() + 45.0F);
            this.bookingButton.setVisibility(View.VISIBLE);
            final ObjectAnimator fadeIn= ObjectAnimator.ofFloat(this.bookingButton, "alpha", new float[] { 0.0f, 0.2f, 1.0f });
            final ObjectAnimator slideUp= ObjectAnimator.ofFloat(this.bookingButton, "translationY", new float[] { this.bookingButton.getTranslationY() - 45.0f });
            slideUp.setInterpolator(new DecelerateInterpolator());
            final AnimatorSet set= new AnimatorSet();
            set.setDuration(450L);
            set.playTogether(fadeIn, slideUp);
            set.start();
        }, 100L);
    }

    /**
     * Closes the progress dialog that onConfirm shows under "dlg_avail_progress" in the same
     * manager. It does nothing when that dialog isn't showing.
     */
    public final void dismissAvailabilityProgress() {
        final SimpleProgressDialogFragment simpleProgressDialogFragment=(SimpleProgressDialogFragment)this.getFragmentManager().findFragmentByTag("dlg_avail_progress");
        if (simpleProgressDialogFragment != null) {
            simpleProgressDialogFragment.dismiss();
        }
    }

    /**
     * The offscreen limit keeps pages within two positions of the current one attached, so
     * getCachedFragment can reach them. The host hears about the pager only once the adapter and
     * listener are set.
     */
    public final void setupViewPager(final View view) {
        viewPager= view.findViewById(R.id.hotel_details_viewpager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        fragmentListener.onViewPagerReady(viewPager);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Records the left page's position on every scroll callback.
        presentationModel.setCurrentPagePosition(position);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Every cached page is cast to HotelDetailsPageFragment. The changed-search flag that
        // onConfirm sets is used once: the first page view after it reports true, then the flag is
        // cleared.
        final HotelDetailsPageFragment pageFragment= (HotelDetailsPageFragment)pagerAdapter.getCachedFragment(position);
        if (pageFragment != null) {
            final boolean trackChanges= presentationModel.shouldTrackChangedSearchParams();
            pageFragment.trackPageView(trackChanges);
            if (trackChanges) {
                presentationModel.setShouldTrackChangedSearchParams(false);
            }
        }
        // Tab tracking runs even when the page isn't cached yet.
        trackTab(position);
    }

    /**
     * Animates only when there are room rates and the button is still GONE, so a button that is
     * already visible isn't animated again.
     */
    public final void showBookingHintIfNeeded(final HotelDetailsModel hotelDetailsModel) {
        if (hotelDetailsModel != null && hotelDetailsModel.getRoomsRates() != null && !CollectionUtils.isEmptyList(hotelDetailsModel.getRoomsRates().getRoomRates()) && bookingButton.getVisibility() == View.GONE) {
            animateBookingButton();
        }
    }

    /**
     * Builds a content warning for a failed load. Example: code 1 on an availability search with 1
     * single room, 0 double rooms and no children gives "…: connection error" and a report with
     * the key, "Error code: 1", the dates and the room and child counts.
     */
    public final void logLoadError(final HotelDetailsModel hotelDetailsModel) {
        String reason;
        if (hotelDetailsModel == null) {
            reason= "hotelDetailsModel null";
        }
        else {
            switch (hotelDetailsModel.getErrorCode()) {
                case 1: {
                    reason= "connection error";
                    break;
                }
                case 2: {
                    reason= "corporate error";
                    break;
                }
                case 3: {
                    reason= "my hrs error";
                    break;
                }
                case 4: {
                    reason= "no hotel details available";
                    break;
                }
                case 5: {
                    reason= "no non-availability checked hotel details available";
                    break;
                }
                case 6: {
                    reason= "no hotel pictures available";
                    break;
                }
                case 7: {
                    reason = "no hotel videos available";
                    break;
                }
                case 8: {
                    reason = "incorrect my hrs data";
                    break;
                }
                default: {
                    reason = "unknown error";
                    break;
                }
            }
        }
        final String summary= "Failed to load hotelDetailsModel: ".concat(reason);
        String hotelKey= null;
        String searchDates;
        // Without a model, the key becomes "?" and the search section is empty.
        if (this.presentationModel == null) {
            searchDates= "";
        }
        else {
            final HotelDetailsLoader.LoaderArgumentsModel requestParameters= this.presentationModel.getRequestParameters();
            // When the model exists, its request parameters must be non-null.
            hotelKey= requestParameters.getHotelKey();
            if (requestParameters.isAvailabilitySearch()) {
                searchDates= ("Date: ".concat(HotelUtils.formatTimestamp(requestParameters.getArrivalMillis())).concat(" - ") + HotelUtils.formatTimestamp(requestParameters.getDepartureMillis()));
                searchDates+= "\nSingle Rooms: " + requestParameters.getSingleRoomCount();
                searchDates+= "\nDouble Rooms: " + requestParameters.getDoubleRoomCount();
                searchDates+= "\nChildren: " + ChildAccommodationUtils.parseCriteria(requestParameters.getChildrenJson()).size();
            }
            else {
                searchDates= "No availabilities mode requested.";
            }
        }
        String key;
        if (hotelKey != null) {
            key= hotelKey;
        } else {
            key= "?";
        }
        String errorCodeText;
        if (hotelDetailsModel != null) {
            errorCodeText = String.valueOf(hotelDetailsModel.getErrorCode());
        } else {
            errorCodeText = "?";
        }
        final String report= "\nHotel key: " + key + "\n" + "Error code: " + errorCodeText + "\n" + "Search params:\n" + searchDates + "\n";
        // For a null model, String.valueOf on the null Integer sends the text "null" as the code,
        // while the report body shows "?".
        Integer errorCode;
        if (hotelDetailsModel == null) {
            errorCode = null;
        } else {
            errorCode = hotelDetailsModel.getErrorCode();
        }
        errorReporter.sendWarning(summary, report, String.valueOf(errorCode), Subsystem.Content);
    }

    @Override
    public void error(String tag) {
        if (favoriteSaveFailedTag.equalsIgnoreCase(tag)) {
            this.addFavorite();
            return;
        }
        if (favoriteRemoveFailedTag.equalsIgnoreCase(tag)) {
            this.removeFavorite();
            return;
        }
        if ("TAG_DATA_UNAVAILABLE".equalsIgnoreCase(tag)) {
            this.reloadHotelDetails();
            return;
        }
    }

    /**
     * Only "property_favorite_message" leaves the switch with break. All other cases return, so
     * the favorite-change tracking call below runs for that message alone.
     */
    @Override
    public void onMessage(final String message) {
        switch (message) {
            default: {
                return;
            }
            case "property_availability_button_visibility": {
                // The availability button is null before setupButtons, and messages that arrive
                // earlier are dropped.
                if (this.availabilityButton == null) {
                    return;
                }
                if (this.presentationModel.shouldShowAvailabilityButton()) {
                    this.availabilityButton.setVisibility(View.VISIBLE);
                    return;
                }
                this.availabilityButton.setVisibility(View.GONE);
                return;
            }
            case "property_deal_availability_button_visibility": {
                if (this.dealAvailabilityButton == null) {
                    return;
                }
                if (this.presentationModel.isDealModeActive()) {
                    this.dealAvailabilityButton.setVisibility(View.VISIBLE);
                    return;
                }
                this.dealAvailabilityButton.setVisibility(View.GONE);
                return;
            }
            case "property_show_deal_availability_calendar":{
                showDealCalendar();
                return;
            }
            case "property_show_availability_dialog": {
                this.showAvailabilityDialog(false);
                return;
            }
            case "property_add_to_favorites": {
                this.addFavorite();
                return;
            }
            case "property_remove_from_favorites": {
                this.removeFavorite();
                return;
            }
            case "property_favorite_button_enabled": {
                if (this.favoriteMenuItem == null) {
                    return;
                }
                this.favoriteMenuItem.setEnabled(this.presentationModel.isFavoriteButtonEnabled());
                return;
            }
            case "property_favorite_button_ui_state": {
                this.updateFavoriteIcon();
                return;
            }
            case "property_favorite_message": {
                // Tracking runs only when the hotel is now a favorite and tracking is enabled.
                if (this.presentationModel.isDetailsFavorite() && TrackingManager.getInstance().isTrackingEnabled()) {
                    this.favoritesTracker.build().trackHotelInformation(this.presentationModel.getDetails().getHotelKey());
                }
                break;
            }
            case "property_share_button":{
                shareHotel();
                return;
            }
            case "property_create_shortcut_button":{
                showShortcutDialog();
                return;
            }
            case "property_my_hrs_advantages_for_favorites":{
                this.openFavoritesLogin();
                return;
            }
        }
        // Reached only from the favorite-message case. It needs loaded details for the hotel name.
        FavoritesTracking.onFavoriteChanged(this.getContext(), this.presentationModel.getDetails().getHotelName(), this.presentationModel.isDetailsFavorite(), true);
    }

    @Override
    public void debug(final String s) {
        // Any call reloads the details; the string is ignored.
        this.reloadHotelDetails();
    }

    @Override
    public void onConfirm(final AvailabilityDialogFragment.SearchResult searchResult) {
        // Edits the model's own request parameters in place, so the current request takes the new
        // stay at once. handleLoadedModel keeps a separate copy as the last successful arguments.
        final HotelDetailsLoader.LoaderArgumentsModel requestParameters= presentationModel.getRequestParameters();
        final Calendar fromDate= searchResult.getFromDate();
        CancellationDeadlineFormatter.normalize(fromDate);
        requestParameters.setArrivalMillis(fromDate.getTimeInMillis());
        final Calendar toDate= searchResult.getToDate();
        CancellationDeadlineFormatter.normalize(toDate);
        requestParameters.setDepartureMillis(toDate.getTimeInMillis());
        requestParameters.setSingleRoomCount(searchResult.getSingleCount());
        requestParameters.setDoubleRoomCount(searchResult.getDoubleCount());
        // Marks this as an availability search and requires a full check. onCreateLoader reads
        // that requirement for the next loader bundle.
        requestParameters.setAvailabilitySearch(true);
        requestParameters.setChildrenJson(ChildAccommodationUtils.toJson(searchResult.getChildren()));
        presentationModel.setAvailabilityCheckRequired(true);
        // onLoadFinished closes this progress dialog through dismissAvailabilityProgress, whatever
        // the result.
        new SimpleProgressDialogFragment.Builder().setLoadingMessage(this.getString(R.string.ModalActivityIndicator_Loading)).enableWrapContent().build().show(this.getFragmentManager(), "dlg_avail_progress");
        HotelDetailsLoader.loadWithManager(this.getActivity().getSupportLoaderManager(), 1, requestParameters, this);
        // The next onPageSelected reports the changed search once.
        presentationModel.setShouldTrackChangedSearchParams(true);
    }

    /**
     * Starts from a copy of the current parameters, so the hotel key and other fields carry over.
     * It then overlays the stored search: adults become single rooms and rooms become double
     * rooms. The result is a plain, non-availability request.
     */
    public final HotelDetailsLoader.LoaderArgumentsModel toLoaderArguments(final SearchParameter searchParameter) {
        final HotelDetailsLoader.LoaderArgumentsModel loaderArgumentsModel= new HotelDetailsLoader.LoaderArgumentsModel(this.presentationModel.getRequestParameters());
        loaderArgumentsModel.setArrivalMillis(searchParameter.getArrivalDate().getTimeInMillis());
        loaderArgumentsModel.setDepartureMillis(searchParameter.getDepartureDate().getTimeInMillis());
        loaderArgumentsModel.setSingleRoomCount(searchParameter.getAdultCount());
        loaderArgumentsModel.setDoubleRoomCount(searchParameter.getRoomCount());
        loaderArgumentsModel.setChildrenJson(ChildAccommodationUtils.toJson(searchParameter.getChildCriteria()));
        loaderArgumentsModel.setAvailabilitySearch(false);
        return loaderArgumentsModel;
    }

    @Override
    public void onLoadFinished(final Loader<HotelDetailsModel> loader, final HotelDetailsModel hotelDetailsModel) {
        dismissAvailabilityProgress();
        if (hotelDetailsModel == null) {
            this.showUnknownErrorDialog();
            this.logLoadError(null);
            return;
        }
        switch (hotelDetailsModel.getErrorCode()) {
            case 9: {
                showInvalidDatesDialog();
                break;
            }
            case 8: {
                this.showTagDialog("TAG_DATA_UNAVAILABLE");
                this.logLoadError(hotelDetailsModel);
                break;
            }
            default:
                this.showUnknownErrorDialog();
                this.logLoadError(hotelDetailsModel);
                break;
            case 1:
                this.showConnectionErrorDialog();
                this.logLoadError(hotelDetailsModel);
                break;
            case 0:
                handleLoadedModel(hotelDetailsModel);
                break;
            case 4:
                this.showAvailabilityError();
                this.logLoadError(hotelDetailsModel);
                break;
        }
        // Runs after every non-null result, so the current page reports a view after each load
        // attempt.
        this.onPageSelected(this.viewPager.getCurrentItem());
    }

    /**
     * Tells the activity the name and dates, then stores the details. After an availability search
     * or required check, it saves the arguments and compares a fingerprint of the search and
     * currency. A different fingerprint marks the search as changed.
     */
    public final void handleLoadedModel(HotelDetailsModel details) {
        this.informationCallback.onHotelInformationLoaded(details.getHotelName(), details.getStartDate(), details.getEndDate());
        this.presentationModel.setDetails(details);
        final HotelDetailsLoader.LoaderArgumentsModel requestParameters= this.presentationModel.getRequestParameters();
        if (requestParameters.isAvailabilitySearch() || this.presentationModel.isAvailabilityCheckRequired()) {
            // A separate copy, so that later in-place edits in onConfirm don't change what
            // onCancel2 restores.
            this.presentationModel.setLastSuccessfulArgs(new HotelDetailsLoader.LoaderArgumentsModel(requestParameters));
            final int fingerprint= SearchFingerprintCalculator.calculate(requestParameters.getHotelKey(), requestParameters.getArrivalMillis(), requestParameters.getDepartureMillis(), requestParameters.getSingleRoomCount(), requestParameters.getDoubleRoomCount(), requestParameters.getChildrenJson(), requestParameters.getSearchFlags(), AppSettings.requireInstance().getCurrency());
            if (this.presentationModel.getSearchFingerprint() != fingerprint) {
                this.presentationModel.setSearchHasChanged(true);
                this.presentationModel.setSearchFingerprint(fingerprint);
            }
        }
        // Availability state 3 triggers the follow-ups. A retry sends the reinit broadcast once
        // and clears the flag. An availability search shows the deal button, enables booking and
        // may animate the booking hint. It also re-broadcasts when rates came back for a required
        // check.
        if (details.getAvailabilityState() == 3) {
            if (this.presentationModel.isRetryRequest()) {
                this.sendReinitLoaderBroadcast();
                this.presentationModel.setRetryRequest(false);
            }
            if (requestParameters.isAvailabilitySearch()) {
                this.presentationModel.applyDealButtonVisibility(true);
                this.presentationModel.setBookingButtonEnabled(true);
                if (details.getRoomsRates() != null && !CollectionUtils.isEmptyList(details.getRoomsRates().getRoomRates()) && this.presentationModel.isAvailabilityCheckRequired()) {
                    this.sendReinitLoaderBroadcast();
                }
                this.showBookingHintIfNeeded(details);
            }
        }
        // Cleared last, after the rate check above has read it.
        this.presentationModel.setAvailabilityCheckRequired(false);
    }

    @Override
    public void onDismissed(final SimpleDialogFragment simpleDialogFragment) {
        if ("dialog_tag_offer_not_available".equals(simpleDialogFragment.getTag())) {
            this.getActivity().onBackPressed();
            return;
        }
        if ("dialog_invalid_dates".equals(simpleDialogFragment.getTag())) {
            this.onCancel2();
        }
    }

    @Override
    public void checkAvailability(String hotelKey, boolean unit, boolean isSoldOut) {
        if (unit) {
            HotelDetailsFragmentPresentationModel hotelDetailsFragmentPresentationModel = this.presentationModel;
            if (hotelDetailsFragmentPresentationModel != null && hotelDetailsFragmentPresentationModel.getDetails() != null) {
                this.eventTracker.trackEvent(TrackingConstants.Event.ADD_TO_FAVORITES, FavoritesTracking.createTrackingBundle(this.presentationModel.getDetails()));
            }
        }
    }

    @Override
    public void onLoaderReset(final Loader<HotelDetailsModel> loader) {
    }

    /**
     * Implemented by the host activity, and checked in onAttach.
     */
    public interface HotelInformationLoadedCallback
    {
        void onHotelInformationLoaded(String hotelName, Calendar startDate, Calendar endDate);
    }

    /**
     * Keeps weak references to instantiated pages by position, so the fragment can reach live
     * pages without keeping them alive.
     */
    private static class HotelDetailsPagerAdapter extends FragmentPagerAdapter
    {
        public final Resources resources;
        public final SparseArray<WeakReference<Fragment>> fragmentRefs;
        public final HotelDetailsFragmentPresentationModel presentationModel;

        public HotelDetailsPagerAdapter(final FragmentManager fragmentManager, final Resources resources, final HotelDetailsFragmentPresentationModel presentationModel) {
            super(fragmentManager);
            this.fragmentRefs= new SparseArray<>();
            this.resources= resources;
            this.presentationModel= presentationModel;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // super.instantiateItem returns a page already in the FragmentManager or creates one
            // through getItem, so restored pages are recorded here too.
            final Object instantiateItem= super.instantiateItem(container, position);
            this.fragmentRefs.put(position, new WeakReference<>((Fragment)instantiateItem));
            return instantiateItem;
        }

        @Override
        public int getCount() {
            return this.presentationModel.getTabCount();
        }

        @Override
        public Fragment getItem(final int position) {
            return this.createFragment(position);
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            return this.resources.getString(this.presentationModel.getTabTitleResId(position));
        }

        @SuppressLint("SwitchIntDef")
        public final Fragment createFragment(final int position) {
            // Each page gets the current request parameters as a bundle, plus the deal-mode flag.
            // Tab type 0 is the deal page, 1 offers, 2 information and 3 location. Any other type
            // gets a plain HotelOfferFragment without arguments.
            final int tabType= this.presentationModel.getTabTypeForPosition(position);
            final Bundle arguments= HotelDetailsLoader.toBundle(this.presentationModel.getRequestParameters());
            switch (tabType) {
                default: {
                    return new HotelOfferFragment();
                }
                case 0: {
                    return HotelDealFragment.newInstance(arguments, this.presentationModel.isDealMode());
                }
                case 1: {
                    return HotelOfferFragment.newInstance(arguments, this.presentationModel.isDealMode());
                }
                case 2: {
                    return HotelInformationFragment.newInstance(arguments, this.presentationModel.isDealMode());
                }
                case 3: {
                    return HotelLocationFragment.newInstance(arguments, this.presentationModel.isDealMode());
                }
            }
        }

        /**
         * Null for a position that was never instantiated or whose fragment has been collected.
         */
        public Fragment getCachedFragment(final int position) {
            final WeakReference<Fragment> referenceWeakReference= this.fragmentRefs.get(position);
            if (referenceWeakReference != null && referenceWeakReference.get() != null) {
                return referenceWeakReference.get();
            }
            return null;
        }

    }

    /**
     * Implemented by the host activity. onAttach casts to it, and setupViewPager calls it once the
     * pager is configured.
     */
    public interface HotelDetailsFragmentListener
    {
        void onViewPagerReady(ViewPager viewPager);
    }
}
