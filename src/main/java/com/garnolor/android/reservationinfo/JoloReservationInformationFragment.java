/*
 * Shows one reservation and lets the user act on it: cancel it, add it to their bookings, toggle
 * the hotel as a favorite, share it, reach the service team and open extra services such as
 * calendar, contacts, maps, train search, SMS and email. The reservation comes from the arguments,
 * or from the JSON saved in the instance state, and enters through setReservationItem.
 * refreshReservation then pushes it into the view binders built in onViewCreated. Background work
 * runs through eventDispatcher, whose use cases onAttach binds to handler methods before anything
 * executes. Plain requests go through requestSender and return to onResult. The favorite flag
 * comes from a cursor loader on the favorites provider.
 */
package com.garnolor.android.reservationinfo;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleProgressDialogFragment;
import com.garnolor.android.common.model.GeoPosition;
import com.garnolor.android.common.model.GeoPositionWithCountry;
import com.garnolor.android.common.model.ParcelableHotel;
import com.garnolor.android.common.model.loyaltyprogram.BonusCard;
import com.garnolor.android.common.model.myhrs.DetailModel;
import com.garnolor.android.common.model.myhrs.HotelModel;
import com.garnolor.android.common.model.myhrs.ReservationInformation;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.RoomDetailModel;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver;
import com.garnolor.android.common.offerdetails.OfferDetailsDialog;
import com.garnolor.android.common.remoteaccess.HRSResultReceiver;
import com.garnolor.android.common.reservations.reservationinfo.AddBookingToMyHrs;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelCustomerNotification;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRate;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationConfirmationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationCancellationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.GTMProduct;
import com.garnolor.android.common.tracking.omniture.OmnitureBookingProduct;
import com.garnolor.android.common.usersurvey.PollActivity;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;
import com.garnolor.android.myhrs.favorites.AddToFavoritesNotLoggedInActivity;
import com.garnolor.android.reservationinfo.reviews.HotelReviewActivity;
import com.garnolor.android.reservationinfo.widget.EmailConfirmationView;
import com.garnolor.android.reservationinfo.widget.ReservationBillingAddressViewContainer;
import com.garnolor.android.reservationinfo.widget.ReservationCreditCardViewContainer;
import com.garnolor.android.reservationinfo.widget.ReservationHrsServiceTeamView;
import com.garnolor.android.reservationinfo.widget.ReservationHrsServiceTeamViewContainer;
import com.garnolor.android.reservationinfo.widget.ReservationStatusView;
import com.garnolor.android.reservationinfo.widget.UserSurveyView;
import com.garnolor.android.smarthotel.SmarthotelInformationActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AddToFavoritesUseCase;
import unnamed.AnalyticsReporter;
import unnamed.AppSettings;
import unnamed.AppTracker2;
import unnamed.BaseFragment3;
import unnamed.BitmapRequestBuilder2;
import unnamed.BookingConditionFormatter;
import unnamed.BookingInfoView;
import unnamed.BookingTrackingHelper;
import unnamed.BundleUtils;
import unnamed.CalendarIntents;
import unnamed.CancelButtonListener;
import unnamed.CancellationCallback;
import unnamed.ClickListeners;
import unnamed.ColorResolver;
import unnamed.CollectionUtils;
import unnamed.Config;
import unnamed.CorporateAccountHelper;
import unnamed.CursorQuery;
import unnamed.DataProvider;
import unnamed.DialogFragmentRef;
import unnamed.ErrorDialogFragment;
import unnamed.EventListener;
import unnamed.ExtraInfoView;
import unnamed.ExtraServicesController;
import unnamed.EmailIntentFactory;
import unnamed.FavoritesTracking;
import unnamed.FeatureFlags3;
import unnamed.FeatureFlags4;
import unnamed.FavoriteHotel;
import unnamed.HotelImageTarget;
import unnamed.HotelUtils;
import unnamed.HotelVenueIdResolver;
import unnamed.CallHelper;
import unnamed.HrsRequestManager;
import unnamed.ImageLoader;
import unnamed.IndexedFlag;
import unnamed.JsonMapper;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.LoyaltyProgramsHelper;
import unnamed.MaybeValue;
import unnamed.MyHrsReservationsManager;
import unnamed.NonMyHrsKeyPredicate;
import unnamed.OverlayAnimatorListener;
import unnamed.PollData;
import unnamed.PriceGuaranteeDialogFragment;
import unnamed.PriceSummaryView;
import unnamed.RemoveFavoriteFunction;
import unnamed.ReservationActionListener;
import unnamed.ResultBase;
import unnamed.ResultCallback;
import unnamed.MyHrsPasswordDialogFragment;
import unnamed.RoomInformationBinder;
import unnamed.ShareIntents;
import unnamed.SmartPayBundleMapper;
import unnamed.SmartPaySettings;
import unnamed.SmartPayTextFormatter;
import unnamed.ReservationRequestUseCase;
import unnamed.ThrottleKt;
import unnamed.TrackingKeys;
import unnamed.TrackingManager;
import unnamed.TrackingPreferences;
import unnamed.TransitionEndListener;
import unnamed.UseCaseExecutor;
import unnamed.UserFeedbackBottomSheetFragment;
import unnamed.SearchParameterStore;

/**
 * Four roles meet in this one class. It receives request results in onResult, receives the
 * favorites cursor through the loader callbacks, takes button clicks from the SimpleDialogFragment
 * instances it targets, and implements Logger3, whose error(tag) re-runs a favorite action and
 * whose debug(tag) goes back.
 */
public class JoloReservationInformationFragment extends BaseFragment3 implements HRSResultReceiver.ResultListener,
        LoaderManager.LoaderCallbacks<Cursor>, SimpleDialogFragment.ButtonClickListener, Logger3
{
    /**
     * Used as the logging tag when adding to the calendar, searching for trains or tracking the
     * booking confirmation fails.
     */
    public static final String LOG_TAG = "JoloReservationInformationFragment";

    /**
     * Relogin dialog tags; error(tag) compares against them ignoring case.
     */
    public static final String FAVORITE_SAVE_FAILED_TAG = "TAG_FAVORITE_SAVE_FAILED";
    public static final String FAVORITE_REMOVE_FAILED_TAG = "TAG_FAVORITE_REMOVE_FAILED";

    /**
     * Object which keeps all the relevant reservation data (actually the whole reservation model)
     */
    public ReservationItem reservationItem;

    /**
     * A callback interface for communicating with parent activity
     */
    public CancellationCallback cancellationCallback;

    /**
     * A service for tracking
     */
    public TrackingManager trackingService;

    /**
     * A view of a user survey
     */
    public UserSurveyView userSurveyView;

    /**
     * The single room count of the reservation.
     */
    public int singleRoomCount;

    /**
     * The double room count of the reservation.
     */
    public int doubleRoomCount;

    /**
     * The start background color of the content overlay.
     */
    public int overlayStartColor;

    /**
     * The target background color of the content overlay.
     */
    public int overlayEndColor;

    /**
     * The duration of the animation used for transition.
     */
    public long animationDuration;

    /**
     * Layout containing the reservation information.
     */
    public LinearLayout contentLayout;

    /**
     * Loading overlay
     */
    public View contentOverlay;

    /**
     * A flag which indicates whether the meaningful transition has finished or not
     */
    public boolean meaningfulTransitionCompleted;

    /**
     * A flag which indicates whether it's allowed to use the meaningful transition
     */
    public boolean meaningfulTransitionEnabled;

    /**
     * A menu item for the hotel search
     */
    public MenuItem searchMenuItem;

    /**
     * A menu item for toggling favorites
     */
    public MenuItem favoriteMenuItem;

    /**
     * A menu item for sharing
     */
    public MenuItem shareMenuItem;

    /**
     * The object which shows the email confirmation sent check at the top of the screen.
     */
    public EmailConfirmationView emailConfirmationView;

    /**
     * The dialog for selecting extra services.
     */
    public ExtraServicesDialogFragment extraServicesDialog;

    /**
     * Starts phone calls: startCall for a hotel number and startServiceCall for the service team.
     * Both get a callback that shows the call-not-supported dialog.
     */
    public Config config;
    /**
     * Its isLoginRequired result selects "private" (when true) or "corporate" as the booking
     * confirmation type in trackBookingConfirmation.
     */
    public CorporateAccountHelper userAccount;
    /**
     * Supplies the hotline number that onCreateView hands to the service team view.
     */
    public CallHelper hotlineProvider;

    /**
     * Receives the results of sent requests
     */
    public HRSResultReceiver resultReceiver;
    /**
     * Queues requests built here together with resultReceiver. onResult later asks it for a failed
     * request's status by its ticket.
     */
    public HrsRequestManager requestSender;

    /**
     * Controller of the extra services
     */
    public ExtraServicesController headerView;

    /**
     * Prices view
     */
    public PriceSummaryView priceSummaryView;

    /**
     * Extra info view
     */
    public ExtraInfoView extraInfoView;

    /**
     * Booking info view
     */
    public BookingInfoView bookingInfoView;

    /**
     * Reservation credit card view
     */
    public ReservationCreditCardViewContainer creditCardView;

    /**
     * Reservation billing address view
     */
    public ReservationBillingAddressViewContainer billingAddressView;

    /**
     * Reservation room info view
     */
    public RoomInformationBinder roomInfoBinder;

    /**
     * Checks whether a hotel is a SmartHotel
     */
    public HotelVenueIdResolver smartHotelChecker;

    /**
     * Used to start email intents
     */
    public EmailIntentFactory emailIntentFactory;

    /**
     * Creates the current search parameter
     */
    public SearchParameterStore.CurrentLocationFactory searchParameterBuilder;

    /**
     * Built in onCreate from hrsDeal. Only its children count is read, in trackPageOnResume, for
     * booking confirmation tracking.
     */
    public SearchParameter searchParameter;

    /**
     * Menu for emailing the service team.
     */
    public PopupMenu overflowMenu;

    /**
     * Whether or not the overflow menu was opened
     */
    public boolean emailPopupMenuShown;

    /**
     * Contains information about user's login state
     */
    public DataProvider loginState;

    /**
     * Whether the reservation item belongs to HRS deal
     */
    public boolean hrsDeal;

    /**
     * Executes the bound use cases
     */
    public UseCaseExecutor eventDispatcher;

    /**
     * onAttach binds each use case to its result handler here and then calls attach(this) to
     * obtain eventDispatcher, so every bind must come before attach.
     */
    public UseCaseExecutor.UseCaseExecutorBuilder eventBinderBuilder;

    /**
     * Handed to ReservationActionHandler, which builds a tracker from it only when an SMS
     * confirmation is sent while tracking is enabled.
     */
    public AppTracker2.AppTrackerBuilder trackerBuilder;

    /**
     * Records the favorite flag in trackReservationState, and has its cancellation and booking
     * counters raised after a successful cancellation or add-to-bookings.
     */
    public TrackingPreferences reservationNavigator;

    /**
     * Binds this fragment to the favorite add/remove events
     */
    public AddToFavoritesUseCase favoriteAddEvent;

    /**
     * Executed with the hotel key by dispatchRemoveFavorite. Its results reach the same
     * favoriteActionListener as the add event.
     */
    public RemoveFavoriteFunction favoriteRemoveEvent;

    /**
     * Whether a given reservation is in favorites
     */
    public boolean favorite;

    /**
     * Object which handles reservation cancellation
     */
    public ReservationRequestUseCase cancelBookingRequest;

    /**
     * Layout of the "Add to My Bookings" button.
     */
    public View addToMyBookingsLayout;

    /**
     * Whether the "Add to My Bookings" layout has to stay hidden.
     */
    public boolean hideAddBookingToReservation;

    /**
     * A {@link View} which adds booking to my HRS
     */
    public View addToMyBookingsButton;

    /**
     * Adds "manually entered" bookings to My HRS
     */
    public AddBookingToMyHrs addBookingToMyHrs;

    /**
     * Verifies if we need to show a button that offers to add the displayed booking to My HRS
     */
    public NonMyHrsKeyPredicate addToMyBookingsEvent;

    /**
     * Handles events of updating SmartPay visibility
     */
    public SmartPayBundleMapper smartPayRequest;
    /**
     * Looked up by bindSmartPayLabel and shown or hidden by smartPayVisibilityListener. It stays
     * null when the SmartPay layout is not used.
     */
    public View smartPayLabel;

    /**
     * Application context taken in onCreate. trackReservationState uses it to initialize
     * TrackingKeys.
     */
    public Context appContext;

    /**
     * After a confirmed cancellation, the stored status of this process key is set to "canceled"
     * through this manager.
     */
    public MyHrsReservationsManager reservationStatusTracker;

    /**
     * Shows failed requests reported to onResult, as well as the known and unknown errors of
     * add-to-bookings.
     */
    public HRSExceptionVisualizer exceptionVisualizer;

    /**
     * Passed to the GTM product builders in addTrackingData.
     */
    public BookingConditionFormatter priceFormatter;
    /**
     * Passed into RoomInformationBinder when onViewCreated builds it.
     */
    public AnalyticsReporter hotelDetailsState;
    /**
     * Decides whether the hotel review entry is shown, and supplies the survey visibility in
     * showUserSurvey.
     */
    public FeatureFlags3 featureFlags;
    /**
     * Created in onCreate, registered with this fragment in onResume and unregistered in onPause,
     * so it only listens while the fragment is resumed.
     */
    public ReloginBroadcastReceiver reloginReceiver;
    /**
     * Passed into ExtraServicesController in onViewCreated.
     */
    public FeatureFlags4 bookingStateProvider;
    /**
     * Passed into BookingInfoView in onViewCreated.
     */
    public PollData paymentDataProvider;

    /**
     * A view mode needed to show proper elements on reservation flow screen
     */
    public enum ViewMode
    {
        /**
         * Shows a reservation opened from a notification
         */
        NOTIFICATION, /**
     * Shows a reservation from history
     */
    HISTORY, /**
     * Displays manually entered reservation
     */
    MANUAL_INPUT,

    /**
     * The only mode that adds the search menu item, shows the email confirmation, survey and poll,
     * binds the main status view and sends booking confirmation tracking instead of a page view.
     */
    BOOKING_CONFIRMATION,
    }

    /**
     * A view mode
     */
    public ViewMode viewMode;

    /**
     * Listens for incoming events regarding Smart Pay status
     */
    public ResultCallback<Bundle> smartPayVisibilityListener = bundle -> {
        // Updates come from the smartPayRequest use case. If smartPayLabel has not been found yet,
        // or was never found because SmartPay is not used, the update is dropped.
        boolean enabled = bundle.getBoolean("isSmartPayCommunicationEnabled");
        if (smartPayLabel != null) {
            smartPayLabel.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Listens for incoming events regarding favorite add/remove results
     */
    public ResultCallback<IndexedFlag> favoriteActionListener = favoriteState -> {
        // Add and remove results share this listener and are told apart only by the index. Index 0
        // and index 1 both notify the favorite change, with true and false respectively as the
        // last argument. Index 2 opens the password dialog.
        switch (favoriteState.getIndex()) {
            case 0:
                FavoritesTracking.notifyFavoriteChanged(getActivity(), reservationItem.getHotel().getName(),
                        favoriteState.isEnabled(), true);
                if (favoriteState.isEnabled()) {
                    // Only index 0 with an enabled state is tracked as an add-to-favorites event,
                    // and it carries a bundle describing the hotel.
                    trackingService.trackEvent(TrackingConstants.Event.ADD_TO_FAVORITES,
                            FavoritesTracking.createFavoriteBundle(reservationItem.getHotel()));
                }
                break;

            case 1:
                FavoritesTracking.notifyFavoriteChanged(getActivity(), reservationItem.getHotel().getName(),
                        favoriteState.isEnabled(), false);
                break;

            case 2:
                // The tag chosen here is matched again in error(tag), which re-runs the add or
                // the removal.
                callNumber(favoriteState.isEnabled() ? FAVORITE_SAVE_FAILED_TAG : FAVORITE_REMOVE_FAILED_TAG);
                break;
        }
    };

    /**
     * A callback for offer details dialog
     */
    public EventListener offerDialogCallback;

    /**
     * Handles presentation of extra service actions
     */
    public class ReservationActionHandler implements ReservationActionListener
    {
        /**
         * Builder kept so onSendSmsConfirmation can build a tracker lazily, and only when tracking
         * is on.
         */
        public final AppTracker2.AppTrackerBuilder trackerBuilder;
        public final JoloReservationInformationFragment fragment = JoloReservationInformationFragment.this;

        public ReservationActionHandler(AppTracker2.AppTrackerBuilder trackerBuilder)
        {
            this.trackerBuilder = trackerBuilder;
        }

        /**
         * Tracks the path source and an external link with the value 5. It then reuses the dialog
         * already in the fragment manager, if there is one, so showing it again does not stack a
         * second copy.
         */
        @Override
        public void onShowExtraServices(List<ExtraServiceModel> extraServices)
        {
            Bundle bundle = new Bundle();
            bundle.putString("userPathSource", "Booking Confirmation - Additional Services");
            trackingService.trackEvent(TrackingConstants.Event.PATH_SOURCE, bundle);
            BookingTrackingHelper.trackExternalLink("Additional Services", 5);
            String title = getString(R.string.Reservation_Information_ExtraServices_FurtherServices);
            extraServicesDialog = getOrCreateExtraServicesDialog(title, extraServices);
            // The listener is set again here so clicks in the dialog reach the current headerView
            // controller.
            extraServicesDialog.setListener(headerView);
            extraServicesDialog.show(getFragmentManager(), "extraServicesDialog");
        }

        /**
         * Looks up the extra services dialog by its tag rather than through the field, so a dialog
         * restored by the fragment manager is dismissed too. Most actions below call this first.
         */
        public final void dismissExtraServicesDialog()
        {
            DialogFragmentRef dialog =
                    (DialogFragmentRef) getFragmentManager().findFragmentByTag("extraServicesDialog");
            if (dialog != null)
            {
                dialog.dismiss();
            }
        }

        /**
         * Builds a calendar event named with the prefix string plus the hotel name, running from
         * arrival to departure, with the hotel address as location and a reminder offset in
         * minutes.
         */
        @Override
        public void onAddToCalendar(ReservationItem reservation)
        {
            dismissExtraServicesDialog();
            try
            {
                // A hotel without a calendar reminder gets a reminder of 0 minutes.
                int reminderInMinutes = reservation.getHotel().getCalendarReminder() != null ?
                        reservation.getHotel().getCalendarReminder() : 0;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Only the first ten characters, the yyyy-MM-dd part, are parsed, and parsing uses
                // Locale.US so digits parse the same in every device locale.
                Date arrival =
                        format.parse(reservation.getProcess().getArrivalDate().substring(0, 10));
                Date departure =
                        format.parse(reservation.getProcess().getDepartureDate().substring(0, 10));

                String location = buildAddressString();

                Intent createEventIntent =
                        CalendarIntents.createCalendarEventIntent(getString(R.string.Calendar_Event_Name_Prefix) + " " +
                                reservation
                                        .getHotel()
                                        .getName(), arrival, departure, location, reminderInMinutes);
                getActivity().startActivity(createEventIntent);
            }
            catch (Exception e)
            {
                // Any failure ends here, whether a date is too short to cut or unparsable, a value
                // is null, or no calendar app is found. It is logged and reported with the
                // no-matching-app toast.
                Logger2.logErrorWithThrowable(LOG_TAG, "Failed to add reservation to calendar", e);
                Toast.makeText(getActivity(), R.string.Calendar_Event_No_Matching_App_Message, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Reads the fragment's own reservationItem, not the handler's parameter. Without a zip
         * code the result is "<street>, <city>"; with zip and supplement it is "<street>, <zip>
         * <city> - <supplement>". A null hotel gives the empty string.
         */
        public final String buildAddressString()
        {
            final StringBuilder builder = new StringBuilder();
            if (reservationItem.getHotel() != null)
            {
                builder.append(reservationItem.getHotel().getStreet());
                builder.append(", ");
                if (reservationItem.getHotel().getZip() != null)
                {
                    builder.append(reservationItem.getHotel().getZip());
                    builder.append(" ");
                }
                builder.append(reservationItem.getHotel().getCity());

                // The supplement is added only when present. The line assumes the reservation
                // information and its details are non-null.
                if (reservationItem.getReservationInformation().getDetails().getAddressSupplement() != null)
                {
                    builder.append(" - ");
                    builder.append(reservationItem.getReservationInformation().getDetails().getAddressSupplement());
                }
            }
            return builder.toString();
        }

        /**
         * Opens an external app through a dbnavigator query URI that asks for a connection
         * arriving at the hotel on the check-in date and time. The click is then tracked with the
         * train entry's position in the extra services list.
         */
        @Override
        public void onSearchTrain(ReservationItem reservation)
        {
            HotelModel hotel = reservation.getHotel();
            Date checkInDate = reservation.getReservationInformation().getStay().getCheckInDate();
            // Keeps only the first five characters of the arrival time, so a value such as
            // "14:30:00" becomes "14:30".
            String time =
                    reservation.getReservationInformation()
                            .getDetails()
                            .getArrivalTime().substring(0, 5);
            // Each step of this chain may be null. A missing position yields null, and the
            // coordinates below then fall back to 0.
            GeoPositionWithCountry pos = MaybeValue.of(reservation).map(ReservationItem::getReservationInformation)
                    .map(ReservationInformation::getDetails).map(DetailModel::getPosition).orElse(null);
            // Coordinates are sent as integers scaled by one million. A longitude of 8.5 becomes
            // 8500000 and is sent as "8500000", with any fraction beyond six decimals truncated by
            // the int cast.
            String x = Integer.toString((int) (MaybeValue.of(pos).map(GeoPosition::getLongitude).orElse(0f) * 1E06F));
            String y = Integer.toString((int) (MaybeValue.of(pos).map(GeoPosition::getLatitude).orElse(0f) * 1E06F));
            String name = hotel.getName();

            // The date is formatted as dd.MM.yy with German locale, giving two-digit day, month
            // and year separated by dots. The "arrive" selector marks the time as an arrival time.
            Uri uri = new Uri.Builder().scheme("dbnavigator").authority("query").appendQueryParameter("date",
                    new SimpleDateFormat("dd.MM.yy", Locale.GERMANY).format(checkInDate)).appendQueryParameter("time",
                    time).appendQueryParameter("timeSel", "arrive").appendQueryParameter("ZX", x).appendQueryParameter("ZY", y).appendQueryParameter("ZNAME", name).appendQueryParameter(
                    "ZKOORD", "0").build();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            try
            {
                getActivity().startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                // No app handles the URI. This is only logged, and the click is still tracked
                // below.
                Logger2.logErrorWithThrowable(LOG_TAG, "No app found to search trains", e);
            }

            // The position is 1-based. A train entry at index 2 of the extra services list is
            // reported as "3", and if no entry has the train key, "-1" is sent.
            if (trackingService.isTrackingEnabled())
            {
                int trainPosition = -1;
                List<ExtraServiceModel> extraServices = headerView.getExtraServices();
                for (int i = 0; i < extraServices.size(); i++)
                {
                    if ("extra_service_search_train".equals(extraServices.get(i).getKey()))
                    {
                        trainPosition = i + 1;
                        break;
                    }
                }
                Bundle args = new Bundle();
                args.putString("elementClickName", "DB Navigator");
                args.putString("elementClickPosition", Integer.toString(trainPosition));
                args.putString("elementClickAdditionalInfo", "extLink");
                args.putString("omniturePageName", "BO:confirmation");
                args.putString("omnitureHierName", "hotel detail");
                trackingService.trackEvent(TrackingConstants.Event.ITEM_CLICKED, args);
            }
        }

        /**
         * Adds the hotel as a device contact with its name, address, phone, email and a picture.
         * The picture is the first hotel image when one exists, otherwise the bundled placeholder.
         */
        @Override
        public void onAddToContacts(ReservationItem reservation)
        {
            dismissExtraServicesDialog();
            // Picks the first media entry of the hotel; the true flag is passed through to
            // HotelUtils.findFirstMedia.
            HotelModel.MediaModel model = HotelUtils.findFirstMedia(reservation.getHotel().getMedia(), true);
            if (model != null)
            {
                BitmapRequestBuilder2<String> builder = ImageLoader
                        .with(getActivity())
                        .load(model.getUrl()).asBitmap();
                builder.diskCacheStrategyOption(DiskCacheStrategy.ALL);
                // The image is loaded asynchronously as a 500 by 500 bitmap. HotelImageTarget
                // receives this handler and the reservation and takes over adding the contact once
                // the bitmap arrives.
                builder.into(new HotelImageTarget(this, 500, 500, reservation));
            }
            else
            {
                // Without hotel media the placeholder drawable is decoded and the contact is added
                // at once. The address is street, zip and city joined by single spaces.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_image);
                HotelUtils.addContact(getActivity(),
                        reservation.getHotel().getName(),
                        reservation.getHotel().getStreet() + " " + reservation.getHotel().getZip() + " " + reservation.getHotel().getCity(),
                        reservation.getReservationInformation().getDetails().getPhone(),
                        reservation.getReservationInformation().getDetails().getEmail(),
                        bmp);
            }
        }

        /**
         * Uses the application context so the map call does not depend on the activity instance.
         */
        @Override
        public void onShowHotelOnMap(HotelModel model)
        {
            dismissExtraServicesDialog();
            HotelUtils.openMapsForHotel(getActivity().getApplicationContext(), model);
        }

        /**
         * Builds a confirmation request that identifies the booking by process key and password
         * and asks for a single SMS notification to the given address. The result later arrives in
         * onResult, where code 1 shows the SMS confirmation toast.
         */
        @Override
        public void onSendSmsConfirmation(final String customerNotificationAddress, final String reservationProcessKey,
                final String reservationProcessPassword)
        {
            dismissExtraServicesDialog();
            final HRSHotelReservationConfirmationRequest request = new HRSHotelReservationConfirmationRequest();
            request.setReservationProcessKey(reservationProcessKey);
            request.setReservationProcessPassword(reservationProcessPassword);
            final HRSHotelCustomerNotification customerNotification = new HRSHotelCustomerNotification();
            customerNotification.setType("sms");
            customerNotification.setAddress(customerNotificationAddress);
            request.setCustomerNotifications(Collections.singletonList(customerNotification));
            sendRequest(request);
            if (trackingService.isTrackingEnabled())
            {
                trackerBuilder.build().trackXtraServicesMobile();
            }
        }

        /**
         * Request code 100 is matched in onActivityResult, which refreshes the extra services
         * header after a successful login.
         */
        @Override
        public void onLoginRequested()
        {
            dismissExtraServicesDialog();
            final Intent loginIntent = new Intent(getActivity(), MyHrsLoginActivity.class);
            loginIntent.putExtra("loginHrsOrigin", "loginBookingConfirmation");
            startActivityForResult(loginIntent, 100);
        }

        @Override
        public void onSendEmail(String emailAddressMain, String subject)
        {
            dismissExtraServicesDialog();
            // The chooser is skipped when the fragment is detached or its activity is finishing,
            // since startActivity needs a live host.
            if (getActivity() == null || getActivity().isFinishing())
            {
                return;
            }
            // A mailto URI built with Uri.fromParts keeps the address encoded correctly. The
            // subject travels as an extra.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddressMain, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            startActivity(
                    Intent.createChooser(emailIntent,
                            getString(R.string.Intent_SendEmailToHotel)));
        }

        /**
         * Opens any app that handles geo URIs. Latitude 52.5 and longitude 13.4 give
         * "geo:52.5,13.4".
         */
        @Override
        public void onShowLocation(final double latitude, final double longitude)
        {
            dismissExtraServicesDialog();
            final Intent view = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + latitude + "," + longitude));
            startActivity(view);
        }

        /**
         * Hands the number to config.startCall. If the device cannot place calls, the callback
         * receives a prepared dialog that showCallNotSupportedDialog shows.
         */
        @Override
        public void onCallNumber(String number)
        {
            dismissExtraServicesDialog();
            final Activity activity = getActivity();
            if (activity == null || activity.isFinishing())
            {
                return;
            }
            config.startCall(activity, number, fragment -> showCallNotSupportedDialog((SimpleDialogFragment) fragment));
        }
    }

    /**
     * {@link CancelButtonListener.Listener} for clicks on cancel button
     */
    class CancelDialogCallback implements CancelButtonListener.Listener {

        /**
         * Asks for confirmation first. The cancellation only starts from onPositiveButtonClick.
         */
        @Override
        public void onCancelClicked() {
            showCancellationConfirmation();
        }
    }

    /**
     * {@link ReservationHrsServiceTeamView.ServiceTeamListener} for clicks on the service team actions
     */
    class HrsServiceTeamCallback implements ReservationHrsServiceTeamView.ServiceTeamListener {

        /**
         * The call goes through showExitDialog, which starts the service call.
         */
        @Override
        public void onCallServiceTeam() {
            showExitDialog();
        }

        /**
         * The anchor is the tapped email button, so the popup opens next to it.
         */
        @Override
        public void onEmailServiceTeam(View anchor) {
            showOverflowMenu(anchor);
        }
    }

    /**
     * Handles action button clicks in the toolbar
     */
    private class HeaderMenuActions
    {
        /**
         * Builds a share intent from the hotel key, name and city. It is bound to the share menu
         * item in onOptionsItemSelected, and a null intent is ignored.
         */
        public final void openMap()
        {
            Intent mapIntent = ShareIntents.createHotelShareIntent(getActivity(),
                    reservationItem.getHotel().getHotelKey(),
                    reservationItem.getHotel().getName(),
                    reservationItem.getHotel().getCity());
            if (mapIntent != null)
            {
                ShareIntents.startActivitySafely(getActivity(), mapIntent);
            }
        }

        /**
         * Tracks the path source, then either toggles the favorite for a logged-in user or sends
         * the user to the not-logged-in activity.
         */
        public final void toggleFavorite()
        {
            Bundle bundle = new Bundle();
            bundle.putString("userPathSource", "Booking Confirmation - Header Menu");
            trackingService.trackEvent(TrackingConstants.Event.PATH_SOURCE, bundle);

            if (loginState.isLoggedIn())
            {
                // The flag is flipped before the use case runs, so the icon chosen in
                // onPrepareOptionsMenu follows the user's choice at once. A later loader result
                // may overwrite it.
                favorite = !favorite;
                if (favorite)
                {
                    dispatchAddFavorite();
                }
                else
                {
                    dispatchRemoveFavorite();
                }
            }
            else
            {
                AddToFavoritesNotLoggedInActivity.IntentBuilder builder = new AddToFavoritesNotLoggedInActivity.IntentBuilder();
                builder.setHotel(new ParcelableHotel(reservationItem.getHotel()));
                Intent intent = builder.buildIntent(getActivity());
                // Request code 101 is matched in onActivityResult to refresh the header. The
                // pending transition is zeroed so the activity opens without animation.
                startActivityForResult(intent, 101);
                getActivity().overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Creates a new instance of the fragment
     *
     * @param viewMode the mode in which the reservation is shown
     * @param reservationItem the reservation to show
     * @param meaningfulTransitionEnabled {@code true} if the meaningful transition effect is used,
     *         {@code false} otherwise
     * @param hrsDeal {@code true} if the hotels in the reservation contain an HRS Deal rate,
     *                {@code false} otherwise
     * @return the newly created fragment instance
     */
    public static JoloReservationInformationFragment newInstance(final ViewMode viewMode,
            final ReservationItem reservationItem, final boolean meaningfulTransitionEnabled,
            final boolean hrsDeal, boolean addedBonusCard, boolean concurBooking)
    {
        final JoloReservationInformationFragment fragment = new JoloReservationInformationFragment();
        final Bundle arguments = new Bundle();
        // Stored under the key that onCreate reads back with BundleUtils.getObject. The other keys
        // are read in onCreate, onViewCreated and addBonusCardTracking.
        BundleUtils.putObject(arguments, reservationItem, "reservation.item.arg.key");
        arguments.putSerializable("arg_view_mode", viewMode);
        arguments.putBoolean("arg_meaningful_transition_enabled", meaningfulTransitionEnabled);
        arguments.putBoolean("arg_hrs_deal", hrsDeal);
        arguments.putBoolean("arg_bonus_card_added", addedBonusCard);
        arguments.putBoolean("arg_concur_booking", concurBooking);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Both the login request (100) and the favorites login request (101) refresh the extra
     * services header, and only when the result is RESULT_OK.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if ((100 == requestCode || 101 == requestCode) && Activity.RESULT_OK == resultCode)
        {
            headerView.refresh();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        // Dependencies are injected before super.onAttach and before the bindings below, because
        // the bindings use the injected use cases and builder.
        injectDependencies();
        super.onAttach(context);
        // Each use case is tied to the method that handles its result. These bindings must all
        // exist before attach, since eventDispatcher is created from them.
        eventBinderBuilder.bind(addBookingToMyHrs, this::handleAddToMyHrsStatus);
        eventBinderBuilder.bind(addToMyBookingsEvent, this::updateAddToMyBookingsState);
        eventBinderBuilder.bind(smartPayRequest, smartPayVisibilityListener);
        eventBinderBuilder.bind(cancelBookingRequest, this::handleCancellationResult);
        eventBinderBuilder.bind(favoriteAddEvent, favoriteActionListener);
        eventBinderBuilder.bind(favoriteRemoveEvent, favoriteActionListener);

        eventDispatcher = eventBinderBuilder.attach(this);
        // The host context must implement CancellationCallback. Otherwise attaching fails at once
        // with a RuntimeException that names the context.
        try {
            cancellationCallback = (CancellationCallback) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement CancellationCallback", e);
        }
    }

    /**
     * Runs before any view exists. The reservation is restored here, and the animation timing and
     * overlay colors are loaded for the transition.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        appContext = getActivity().getApplicationContext();
        reloginReceiver = new ReloginBroadcastReceiver(getActivity());
        // A Handler created on the thread running onCreate makes request results arrive on that
        // thread.
        resultReceiver = new HRSResultReceiver(new Handler());
        resultReceiver.setListener(this);

        // getArguments is dereferenced here before the null check below, so this fragment expects
        // to be created through newInstance.
        viewMode = (ViewMode) getArguments().getSerializable("arg_view_mode");
        final Bundle args = getArguments();
        if (args != null)
        {
            reservationItem = BundleUtils.getObject(args, ReservationItem.class, "reservation.item.arg.key");
            meaningfulTransitionEnabled = args.getBoolean("arg_meaningful_transition_enabled", false);
            hrsDeal = args.getBoolean("arg_hrs_deal", false);
        }
        // searchParameter depends on hrsDeal, so it is built only after the arguments are read.
        searchParameter = searchParameterBuilder.create(hrsDeal).build();

        // A reservation saved in the instance state replaces the one from the arguments. Changes
        // made after creation, such as the canceled status, therefore survive recreation.
        restoreReservationItem(savedInstanceState);
        // The views are not built yet, so each update inside refreshReservation finds its view
        // null and skips. This call still counts rooms and starts the favorites loader, and
        // onViewCreated repeats the binding later.
        setReservationItem(reservationItem);
        if (null != savedInstanceState)
        {
            // Keeps a finished transition from hiding the content again after recreation.
            meaningfulTransitionCompleted = savedInstanceState.getBoolean("key_meaningful_transition_completed", false);
        }

        // The medium animation time of the platform becomes the overlay animation duration in
        // animateOverlay.
        animationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        overlayStartColor = ColorResolver.getColor(getContext(), R.color.reservation_information_content_overlay_start_color);
        overlayEndColor = ColorResolver.getColor(getContext(), R.color.reservation_information_content_overlay_end_color);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args)
    {
        Loader<Cursor> loader = null;
        switch (id)
        {
            // Loader 1 selects the hotel_key column of the favorites provider where it equals the
            // reservation's hotel key. Any row means the hotel is a favorite. Other ids return
            // null.
            case 1:
                final String hotelKey = args.getString("loaderArg_hotelKey");
                final CursorQuery.QueryBuilder queryBuilder = CursorQuery.newBuilder();
                queryBuilder.select("hotel_key");
                loader = queryBuilder.where("hotel_key").equalTo(hotelKey).build()
                        .toLoader(getActivity(), MyHrsContentProvider.FAVORITES_URI);
                break;

            default:
                break;
        }
        return loader;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
    {
        // Only in BOOKING_CONFIRMATION mode is the search item added. In other modes
        // searchMenuItem stays null and never matches in onOptionsItemSelected.
        if (ViewMode.BOOKING_CONFIRMATION == viewMode)
        {
            searchMenuItem = menu.add(R.string.Menu_HotelSearch);
            searchMenuItem.setIcon(R.drawable.icon_search_bright);
            if (HotelUtils.isMediumScreen(getActivity()))
            {
                // On tablet should always show the menu as action item
                searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            }
            else
            {
                searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }

        // The favorite item is added in every mode. onPrepareOptionsMenu depends on this, since it
        // sets the icon without a null check.
        favoriteMenuItem = menu.add(R.string.MyHRS_Favorite_Button_Description);
        favoriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        shareMenuItem = menu.add(R.string.Sharing_Share);
        shareMenuItem.setIcon(R.drawable.button_icon_share);
        shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Enables the options menu so onCreateOptionsMenu and onPrepareOptionsMenu run.
        setHasOptionsMenu(true);
        final View rootView = inflater.inflate(R.layout.jolo_frame_reservation_information, container, false);

        userSurveyView = (UserSurveyView) rootView.findViewById(R.id.user_survey_container);
        creditCardView = (ReservationCreditCardViewContainer) rootView.findViewById(R.id.reservation_cc_view_container);
        billingAddressView =
                (ReservationBillingAddressViewContainer) rootView.findViewById(R.id.reservation_billing_address_view_container);
        ReservationHrsServiceTeamViewContainer hrsServiceView =
                (ReservationHrsServiceTeamViewContainer) rootView.findViewById(R.id.reservation_hrs_service_view);
        hrsServiceView.setHrsServiceTeamCallback(new HrsServiceTeamCallback());
        // Both callbacks of the service team view go to HrsServiceTeamCallback, which calls the
        // service or opens the email popup.
        hrsServiceView.setHotlineNumber(hotlineProvider.getHotlineNumber());

        // The click is debounced so rapid taps do not stack several price guarantee dialogs.
        rootView.findViewById(R.id.price_gurantee_info_box).setOnClickListener(ClickListeners.debounce(view -> PriceGuaranteeDialogFragment.newInstance().show(getFragmentManager(), "frgmt_price_guarantee")));

        // When the poll is enabled the root view is wrapped by the feedback bottom sheet. This
        // works here because viewMode has already been set in onCreate.
        return isPollEnabled() ? UserFeedbackBottomSheetFragment.wrapContent(getContext(), rootView, null) : rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (null != extraServicesDialog)
        {
            // Make sure that this listener of a destroyed fragment will never be called.
            extraServicesDialog.setListener((ExtraServicesDialogFragment.Listener) null);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The popup is tied to the old view and is dismissed with it. Its dismiss listener resets
        // emailPopupMenuShown.
        dismissOverflowMenu();
    }

    /**
     * Only the cancellation confirmation reacts to the negative button; it closes without
     * cancelling.
     */
    @Override
    public void onNegativeButtonClick(final SimpleDialogFragment fragment)
    {
        if ("cancellationConfirmationDialog".equals(fragment.getTag()))
        {
            fragment.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clicks are run through ThrottleKt.runThrottled, so repeated taps on an item are
        // throttled before they act.
        ThrottleKt.runThrottled(() -> {
            HeaderMenuActions actions = new HeaderMenuActions();
            if (item.equals(shareMenuItem)) {
                actions.openMap();
            } else if (item.equals(favoriteMenuItem)) {
                actions.toggleFavorite();
            } else if (item.equals(searchMenuItem)) {
                Intent intent = new Intent(getActivity(), SideMenuActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                return super.onOptionsItemSelected(item);
            }

            return true;
        });
        return false;
    }

    /**
     * Pairs with the register call in onResume.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        reloginReceiver.unregister();
    }

    /**
     * Dialogs are told apart by their tags. Confirming the cancellation dialog starts the cancel
     * request, while the success and call-not-supported dialogs only close.
     */
    @Override
    public void onPositiveButtonClick(final SimpleDialogFragment fragment)
    {
        switch (fragment.getTag())
        {
            case "cancellationConfirmationDialog":
                fragment.dismiss();
                requestCancelBooking();
                break;
            case "cancellationSuccessDialog":
            case "callNotSupportedDialog":
                fragment.dismiss();
                break;
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // favorite is kept up to date by onLoadFinished and toggleFavorite. Each
        // invalidateOptionsMenu call re-runs this method to swap the icon.
        if (favorite)
        {
            favoriteMenuItem.setIcon(R.drawable.icon_favorite_active);
        }
        else
        {
            favoriteMenuItem.setIcon(R.drawable.icon_favorite_inactive);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registered with this fragment while resumed, so relogin broadcasts reach it only in the
        // foreground.
        reloginReceiver.register(this);

        // BOOKING_CONFIRMATION and HISTORY each send their own screen name. The other modes send
        // no screen tracking here.
        if (viewMode == ViewMode.BOOKING_CONFIRMATION)
        {
            trackingService.trackScreen("Booking Confirmation", getActivity());
        }
        else if (viewMode == ViewMode.HISTORY)
        {
            trackingService.trackScreen("Booking Details", getActivity());
        }
        // The price is updated on every resume, not only when the view is created.
        updatePriceSummary(reservationItem);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // The reservation is saved as JSON so edits such as a canceled status are kept.
        // restoreReservationItem parses it back in onCreate.
        outState.putString("reservation.item.saved.instance.key", JsonMapper.getInstance().toJson(reservationItem));
        outState.putBoolean("key_meaningful_transition_completed", meaningfulTransitionCompleted);
        // The state is saved before onDestroyView dismisses the popup and resets this flag, so a
        // popup that was open is reopened after recreation.
        outState.putBoolean("emailPopupMenuShown", emailPopupMenuShown);
        outState.putBoolean("hideAddBookingToReservation", hideAddBookingToReservation);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Despite its name, trackPageOnResume is called from onStart. The extra from the host
        // activity's intent says whether the profile was used.
        trackPageOnResume(getActivity().getIntent().getBooleanExtra("extra_my_profile_used", false));
    }

    /**
     * Builds the view binders and binds the reservation to them. It then restores dialog and popup
     * state, prepares the shared transition and SmartPay section, and starts the add-to-bookings
     * check.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        emailConfirmationView = (EmailConfirmationView) view.findViewById(R.id.email_confirmation);
        // The controller gets a ReservationActionHandler, so the extra service actions come back
        // to this fragment.
        headerView = new ExtraServicesController(view,
                getActivity(),
                new ReservationActionHandler(trackerBuilder), bookingStateProvider, loginState);
        bookingInfoView = new BookingInfoView(view, paymentDataProvider);
        // Must run before RoomInformationBinder is built, because the binder receives
        // offerDialogCallback.
        initOfferCallback();
        roomInfoBinder = new RoomInformationBinder(view, offerDialogCallback, getActivity(), hotelDetailsState);
        priceSummaryView = new PriceSummaryView(view);
        priceSummaryView.setCancelListener(new CancelDialogCallback());
        extraInfoView = new ExtraInfoView(view);
        // Load saved state if it exists
        if (null != savedInstanceState)
        {
            // The offer dialog is reopened only when the flag is true, the id is 0 or higher and
            // the title is non-empty. A missing id defaults to -1 and fails the check.
            final boolean showOfferDescriptionDialog = savedInstanceState.getBoolean("showOfferDescriptionDialog", false);
            final int offerDescriptionDialogId = savedInstanceState.getInt("offerDescriptionDialogId", -1);
            final String offerDescriptionDialogTitleText = savedInstanceState.getString("offerDescriptionDialogTitleText");
            final String dealKey = savedInstanceState.getString("offerDescriptionDialogOfferKey");
            if (showOfferDescriptionDialog && offerDescriptionDialogId > -1 &&
                    !TextUtils.isEmpty(offerDescriptionDialogTitleText))
            {
                showOfferDetailsDialog(offerDescriptionDialogTitleText,
                        offerDescriptionDialogId,
                        reservationItem,
                        dealKey);
            }
            // The popup flag is read before highlightServiceEmail, which reopens the email popup
            // when it is true.
            emailPopupMenuShown = savedInstanceState.getBoolean("emailPopupMenuShown");
            highlightServiceEmail(view);
            // Keeps the add-to-bookings button hidden after recreation if it was hidden by an
            // earlier add result.
            hideAddBookingToReservation = savedInstanceState.getBoolean("hideAddBookingToReservation");
        }
        setupSmartHintView(view);
        // This is the pass that fills the views, now that the binders exist. The call in onCreate
        // skipped them.
        refreshReservation(reservationItem);
        // setupTransitionViews must run before waitForSharedTransition, because it assigns
        // contentLayout and contentOverlay, which revealContent uses.
        setupTransitionViews(view);
        waitForSharedTransition();
        setupSmartPayLayout(view);

        // Poll
        if (isPollEnabled()) {
            UserFeedbackBottomSheetFragment.showIfNeeded(getActivity().getSupportFragmentManager());
        }

        final View reviewHotelView = view.findViewById(R.id.reviewHotel);
        // The review entry is shown and wired only when the feature flag allows it. Otherwise it
        // is removed from the layout.
        if (featureFlags.isReviewHotelEnabled()) {
            reviewHotelView.setOnClickListener(ClickListeners.debounce(v -> {
                    openHotelReview();
                }));
            reviewHotelView.setVisibility(View.VISIBLE);
        }
        else {
            reviewHotelView.setVisibility(View.GONE);
        }

        addToMyBookingsLayout = view.findViewById(R.id.add_to_my_bookings_layout);
        addToMyBookingsButton = view.findViewById(R.id.add_to_my_bookings_button);
        // Checks by process key whether the booking is in the user's account. The answer arrives
        // in updateAddToMyBookingsState.
        if (null != reservationItem)
        {
            eventDispatcher.execute(addToMyBookingsEvent, reservationItem.getProcess().getProcessKey());
        }

        // The extra layout is only made visible, never hidden here, so it keeps its layout default
        // when the argument is false or absent.
        if (getArguments() != null && getArguments().getBoolean("arg_concur_booking")) {
            view.findViewById(R.id.reservation_confirmation_concur_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case 1:
                // A null cursor counts as not a favorite. The menu is then invalidated so
                // onPrepareOptionsMenu draws the matching icon.
                favorite = cursor != null && cursor.getCount() > 0;
                getActivity().invalidateOptionsMenu();
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Reached through the password dialog opened for a failed favorite action. The tag, compared
     * ignoring case, decides whether the add or the removal is dispatched again.
     */
    @Override
    public void error(String tag)
    {
        if (FAVORITE_SAVE_FAILED_TAG.equalsIgnoreCase(tag))
        {
            dispatchAddFavorite();
        }
        else if (FAVORITE_REMOVE_FAILED_TAG.equalsIgnoreCase(tag))
        {
            dispatchRemoveFavorite();
        }
    }

    /**
     * Any tag closes the screen through the activity's back handling.
     */
    @Override
    public void debug(String tag)
    {
        getActivity().onBackPressed();
    }

    /**
     * Fills the bundle with GTM products, hotel location and chain data and the deal and smart
     * hotel flags, and stores room counts in TrackingKeys. For rooms single, double, double the
     * single count is 1 and the double count is 2.
     */
    public final void addTrackingData(Bundle args)
    {
        // This local flag shadows the hrsDeal field. It is recomputed from the rate labels of the
        // rooms, not taken from the arguments.
        boolean hrsDeal = false;

        int adultsInSingleRooms = 0;
        int adultsInDoubleRooms = 0;

        // Each room adds one to a counter: "single" rooms to the first and every other type to the
        // second, despite the adult names.
        for (RoomDetailModel room : reservationItem.getReservationInformation().getRooms())
        {
            if ("single".equals(room.getRoomType()))
            {
                adultsInSingleRooms++;
            }
            else
            {
                adultsInDoubleRooms++;
            }

            // The break ends only the rate loop of the current room. The outer loop goes on to
            // count the remaining rooms.
            for (HRSHotelRate rate : room.getRates())
            {
                if ("HRS Deal".equals(rate.getRateLabel()))
                {
                    hrsDeal = true;
                    break;
                }
            }
        }

        // Deal bookings and other bookings put their GTM products under different keys, and only
        // one of the two keys is set.
        ArrayList<GTMProduct> products = new ArrayList<>();
        if (hrsDeal)
        {
            BookingTrackingHelper.buildDealGtmProducts(reservationItem,
                    products,
                    priceFormatter);
            args.putParcelableArrayList("trackingGtmDealProducts", products);
        }
        else
        {
            BookingTrackingHelper.buildGtmProducts(reservationItem, products, priceFormatter);
            args.putParcelableArrayList("trackingSelectedGtmProducts", products);
        }
        if (reservationItem.getReservationInformation().getDetails().getPosition() != null)
        {
            args.putFloat("hotelLocationLatitude", reservationItem.getReservationInformation().getDetails().getPosition().getLatitude());
            args.putFloat("hotelLocationLongitude", reservationItem.getReservationInformation().getDetails().getPosition().getLongitude());
        }
        args.putString("hotelLocationRegion", reservationItem.getHotel().getRegion());
        args.putString("hotelLocationZIP", reservationItem.getHotel().getZip());
        args.putString("hotelLocationCountry", reservationItem.getHotel().getCountry());
        args.putBoolean("isHrsDeal", hrsDeal);
        // ensureVenueId is called with the hotel and its result is stored as the smart hotel flag.
        args.putBoolean("isSmartHotel", smartHotelChecker.ensureVenueId(reservationItem.getHotel()));

        args.putString("hotelChain", reservationItem.getHotel().getChain());
        args.putString("hotelChainId", reservationItem.getHotel().getChainId());

        // The counts go into TrackingKeys rather than the bundle. The adult count comes from
        // BookingTrackingHelper.countAdults with 0 as its last argument.
        TrackingKeys.put("searchAdultCount", Integer.toString(BookingTrackingHelper.countAdults(adultsInSingleRooms, adultsInDoubleRooms, 0)));
        TrackingKeys.put("searchSingleRoomCount", Integer.toString(adultsInSingleRooms));
        TrackingKeys.put("searchDoubleRoomCount", Integer.toString(adultsInDoubleRooms));
    }

    /**
     * Sets up the smart hint view
     *
     * @param view The parent view of the reservation information
     */
    public final void setupSmartHintView(View view)
    {
        final View smartHintView = view.findViewById(R.id.smarthotel_hint);
        // The hint and its debounced learn-more link appear only when the hotel has a non-empty
        // venue id.
        if (!TextUtils.isEmpty(reservationItem.getHotel().getVenueId()))
        {
            smartHintView.setVisibility(View.VISIBLE);
            smartHintView.findViewById(R.id.learn_more).setOnClickListener(ClickListeners.debounce(v -> HotelUtils.launchActivity(getActivity(), new SmarthotelInformationActivity.IntentBuilder(true).buildIntent(requireActivity()))));
        }
        else
        {
            smartHintView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when the transition is enabled, not yet completed and the fragment is attached.
     * With no shared element enter transition the content is revealed at once; otherwise
     * TransitionEndListener is attached to the transition.
     */
    public final void waitForSharedTransition() {
        if (meaningfulTransitionEnabled && !meaningfulTransitionCompleted && getActivity() != null)
        {
            final Transition transitionEnter = getActivity().getWindow().getSharedElementEnterTransition();
            if (null == transitionEnter)
            {
                revealContent();
            }
            else
            {
                // Marked completed as soon as the listener is attached, so a recreation during the
                // transition does not hide the content again.
                meaningfulTransitionCompleted = true;
                transitionEnter.addListener(new TransitionEndListener(this));
            }
        }
    }

    /**
     * Shows the content and hides the overlay. contentOverlay and contentLayout must have been
     * assigned by setupTransitionViews first.
     */
    public final void revealContent()
    {
        contentOverlay.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        meaningfulTransitionCompleted = true;
    }

    /**
     * Analyzes reservation status and determine whether {@link UserSurveyView} should be shows
     */
    public final void showUserSurvey()
    {
        // The survey is offered only on a booking confirmation and only until the user has opened
        // it once.
        if (ViewMode.BOOKING_CONFIRMATION == viewMode && !AppSettings.getInstance().hasOpenedUserSurvey())
        {
            if(null != userSurveyView) {
                // The visibility is taken directly from featureFlags.isDisabledFeature().
                userSurveyView.setSurveyVisible(featureFlags.isDisabledFeature());
                // Starting the survey records the opening and saves the preferences, so the survey
                // is not offered again in later sessions.
                userSurveyView.setOnStartSurvey(() -> {
                        HotelUtils.launchActivity(getActivity(), new Intent(getActivity(), PollActivity.class));
                        AppSettings.getInstance().setHasOpenedUserSurvey(true);
                        AppSettings.getInstance().savePreferences();
                    });
            }
        }
    }

    /**
     * Animates the overlay.
     */
    public final void animateOverlay()
    {
        // Animates the overlay background from the start color to the end color with an
        // ArgbEvaluator, which blends the channels between the two colors. OverlayAnimatorListener
        // receives this fragment.
        final ObjectAnimator backgroundAnimation =
                ObjectAnimator.ofObject(contentOverlay, "backgroundColor", new ArgbEvaluator(), overlayStartColor,
                        overlayEndColor);
        backgroundAnimation.setDuration(animationDuration);
        backgroundAnimation.addListener(new OverlayAnimatorListener(this));
        backgroundAnimation.start();
    }

    /**
     * Requests cancel of a booking
     * The result is delivered to {@link #handleCancellationResult(ResultBase)}
     */
    public final void requestCancelBooking() {
        // The progress dialog is shown before the request runs. handleCancellationResult dismisses
        // it on both success and error.
        showCancelProgress();
        eventDispatcher.execute(cancelBookingRequest, reservationItem);
    }

    public final void openHotelReview()
    {
        // The review screen gets the reservation key and the hotel key of the reservation
        // information as extras.
        final String bookingKey = reservationItem.getReservationInformation().getReservationKey();
        final String hotelKey = reservationItem.getReservationInformation().getHotelKey();
        final Intent reviewIntent = new Intent(getActivity(), HotelReviewActivity.class);
        reviewIntent.putExtra("hotel_key", hotelKey);
        reviewIntent.putExtra("reservation_key", bookingKey);
        startActivity(reviewIntent);
    }

    /**
     *
     * @return {@code true} if poll is enabled in fragment mode
     */
    public final boolean isPollEnabled() {
        // True only in BOOKING_CONFIRMATION mode and only when the feedback sheet reports itself
        // available for this context.
        return (ViewMode.BOOKING_CONFIRMATION == viewMode) && UserFeedbackBottomSheetFragment.isAvailable(getContext());
    }

    /**
     * Counts the single/double rooms in the reservation item.
     */
    public final void countRooms()
    {
        // The counters are reset first, so repeated calls never add up. Without reservation
        // information both stay 0.
        singleRoomCount = 0;
        doubleRoomCount = 0;

        if (reservationItem != null && reservationItem.getReservationInformation() != null)
        {
            List<RoomDetailModel> rooms = reservationItem.getReservationInformation().getRooms();
            for (RoomDetailModel room : rooms)
            {
                if ("single".equals(room.getRoomType()))
                {
                    singleRoomCount++;
                }
                else
                {
                    doubleRoomCount++;
                }
            }
        }
    }

    /**
     * Track reservation info
     */
    public final void trackReservationState()
    {
        // TrackingKeys is initialized before the reservation and favorite flag are stored. The
        // add-to-bookings, manual search and cancellation events call this first.
        TrackingKeys.init(appContext);

        TrackingKeys.setReservation(reservationItem);

        reservationNavigator.setFavorite(favorite);
    }

    /**
     * @return {@code true} if SmartPay is enabled and used in reservation payment, {@code false}
     *         if the reservation was paid directly.
     */
    public final boolean isSmartPayUsed()
    {
        // Any non-zero payment type counts as SmartPay.
        return getPaymentType() != 0;
    }

    /**
     * Get payment type of this reservation
     *
     * @return type of payment
     * @see SmartPaySettings
     */
    public final int getPaymentType()
    {
        // Returns 0 unless the payment type is "onCreditCard". In that case the SmartPay mode is
        // turned into a status code by SmartPaySettings.toStatusCode. A null reservation or
        // missing information also gives 0.
        if (null != reservationItem && reservationItem.getReservationInformation() != null)
        {
            final ReservationInformation information = reservationItem.getReservationInformation();
            if ("onCreditCard".equals(information.getPaymentType()))
            {
                return SmartPaySettings.toStatusCode(information.getSmartPayMode());
            }
        }
        return 0;
    }

    /**
     * Shows error dialog
     */
    public final void showErrorDialog()
    {
        // The dialog needs an attached activity. The callback is still told about the cancellation
        // error when the fragment is detached.
        if(getActivity() != null) {
            ErrorDialogFragment.newInstance(getContext()).show(getActivity().getSupportFragmentManager(), "dialog");
        }
        if (cancellationCallback != null) {
            cancellationCallback.onCancellationError();
        }
    }

    /**
     * Dismisses {@link SimpleProgressDialogFragment} shown while 'Add to My Bookings' request is in progress
     */
    public final void dismissAddToMyBookingsProgress() {
        // Found by tag, so a progress dialog restored after recreation is also dismissed.
        final SimpleDialogFragment progress =
                (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag("addToMyBookingsProgressDialog");
        if (progress != null)
        {
            progress.dismiss();
        }
    }

    /**
     * Dismisses {@link SimpleProgressDialogFragment} shown while cancel booking request is placed
     */
    public final void dismissCancelProgress() {
        final SimpleProgressDialogFragment progress =
                (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag("cancelBookingProgressDialog");
        // Dismisses only a visible dialog.
        if (progress != null && progress.isVisible()) {
            progress.dismiss();
        }
    }

    /**
     * Shows {@link SimpleProgressDialogFragment} while the 'Add to My Bookings' request is in progress
     */
    public final void showAddToMyBookingsProgress() {
        final SimpleProgressDialogFragment progress =
                (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag("addToMyBookingsProgressDialog");
        // Nothing happens if a dialog with this tag already exists, so repeated requests never
        // stack progress dialogs.
        if (progress == null)
        {
            new SimpleProgressDialogFragment.Builder().setLoadingMessage(getString(R.string.ModalActivityIndicator_Loading))
                    .enableWrapContent()
                    .build()
                    .show(getFragmentManager(), "addToMyBookingsProgressDialog");
        }
    }

    /**
     * Shows {@link SimpleProgressDialogFragment} while request for canceling current booking is placed
     */
    public final void showCancelProgress() {
        final SimpleProgressDialogFragment progress =
                (SimpleProgressDialogFragment) getFragmentManager().findFragmentByTag("cancelBookingProgressDialog");
        // As with the bookings progress, an existing dialog with this tag prevents a second one.
        if (progress == null) {
            new SimpleProgressDialogFragment.Builder().setLoadingMessage(getString(R.string.Cancel_Booking_Progress_Dialog_Text))
                    .setTitle(getString(R.string.Cancel_Booking_Progress_Dialog_Title))
                    .enableWrapContent()
                    .build()
                    .show(getFragmentManager(), "cancelBookingProgressDialog");
        }
    }

    /**
     * Shows alert for cancelling current reservation
     */
    public final void showCancellationConfirmation() {
        SimpleDialogFragment dialogFragment = new SimpleDialogFragment.Builder()
                .setTitle(getString(R.string.Cancel_Reservation_Dialog_Title))
                .setMessage(getString(R.string.Cancel_Reservation_Dialog_Text))
                .setNegativeButtonText(getString(R.string.Dialog_cancelButton))
                .setPositiveButtonText(getString(R.string.Dialog_okButton))
                .build();
        // The dialog targets this fragment with request code 122, so its clicks reach
        // onPositiveButtonClick and onNegativeButtonClick, which match it by tag.
        dialogFragment.setTargetFragment(this, 122);
        dialogFragment.show(getFragmentManager(), "cancellationConfirmationDialog");
    }

    /**
     * Shows notification about successful booking cancellation
     */
    public final void showCancellationSuccess() {
        SimpleDialogFragment dialogFragment = new SimpleDialogFragment.Builder()
                .setTitle(getString(R.string.Reservation_Cancel_Cancellation))
                .setMessage(getString(R.string.Reservation_Cancel_Cancellation_Success_Message))
                .setPositiveButtonText(getString(R.string.Dialog_okButton))
                .build();
        // Targets this fragment with code 123. Its only button is handled by tag in
        // onPositiveButtonClick.
        dialogFragment.setTargetFragment(this, 123);
        dialogFragment.show(getFragmentManager(), "cancellationSuccessDialog");
        trackingService.trackScreen("Cancellation Confirmation", getActivity());
    }

    /**
     * Shows 'Add to My Bookings' button depending on boolean value one's got checking if reservation
     * is in user's account.
     * @param addToMyBookings {@code true} if the displayed reservation was not found in user's account,
     *         {@code false} otherwise
     */
    public final void updateAddToMyBookingsState(final boolean addToMyBookings)
    {
        // The button appears only when the booking is missing from the account and was not hidden
        // by an earlier add result. The debounced click shows progress and runs the add use case.
        if (addToMyBookings && !hideAddBookingToReservation)
        {
            addToMyBookingsLayout.setVisibility(View.VISIBLE);
            addToMyBookingsButton.setOnClickListener(ClickListeners.debounce(v -> {
                        showAddToMyBookingsProgress();
                        eventDispatcher.execute(addBookingToMyHrs, reservationItem);
                    }));
        }
        else
        {
            addToMyBookingsLayout.setVisibility(View.GONE);
        }

        // Tracked on every answer; trackManualSearch itself sends only in MANUAL_INPUT mode.
        trackManualSearch(addToMyBookings);
    }

    /**
     * Updates email confirmation if the reservation is new
     */
    public final void updateEmailConfirmation()
    {
        if (emailConfirmationView != null)
        {
            // Only a new booking shows the email confirmation. Every other mode hides the view.
            if (ViewMode.BOOKING_CONFIRMATION == viewMode)
            {
                emailConfirmationView.setReservationItem(reservationItem);
            }
            else
            {
                emailConfirmationView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Outside BOOKING_CONFIRMATION the top bar shows a title with the hotel name and its own
     * status view, and the main status view is hidden. In BOOKING_CONFIRMATION the top bar is
     * hidden and the main status view is bound. Without a view nothing happens.
     */
    public final void updateTopBar(ReservationItem reservationItem) {
        if (getView() != null) {
            View topBar = getView().findViewById(R.id.reservation_information_top_bar_layout);
            if (viewMode != ViewMode.BOOKING_CONFIRMATION) {
                topBar.setVisibility(View.VISIBLE);

                ((TextView) topBar.findViewById(R.id.reservation_information_top_bar_title))
                        .setText(getString(R.string.reservation_information_top_bar_title, reservationItem.getHotel()
                                .getName()));
                ReservationStatusView statusView2 = (ReservationStatusView) topBar.findViewById(R.id.reservation__history_status_view);
                statusView2.setReservationItem(reservationItem);
                ReservationStatusView statusView = (ReservationStatusView) getView().findViewById(R.id.reservation_status_view);
                statusView.setVisibility(View.GONE);
            } else {
                topBar.setVisibility(View.GONE);
                ((ReservationStatusView) getView().findViewById(R.id.reservation_status_view)).setReservationItem(reservationItem);
            }


        }
    }

    public final void trackPageOnResume(boolean myHrsBookingProfileSelected)
    {
        if (ViewMode.BOOKING_CONFIRMATION == viewMode)
        {
            // The add-to-bookings flag is passed as false, so addBookingTrackingData always adds
            // the Omniture products on this path.
            trackBookingConfirmation(reservationItem.getProcess()
                            .getProcessKey(),
                    singleRoomCount,
                    doubleRoomCount,
                    searchParameter.getChildren().size(),
                    false,
                    myHrsBookingProfileSelected);
        }
        else
        {
            trackPageView();
        }
    }

    /**
     * Sends a page view only for NOTIFICATION, HISTORY and MANUAL_INPUT. Other modes leave the
     * string null, and the empty check skips tracking.
     */
    public final void trackPageView()
    {
        if (viewMode != null)
        {
            String viewModeString = null;
            if (ViewMode.NOTIFICATION == viewMode)
            {
                viewModeString = "Push Notification";
            }
            if (ViewMode.HISTORY == viewMode)
            {
                viewModeString = "Booking History";
            }
            if (ViewMode.MANUAL_INPUT == viewMode)
            {
                viewModeString = "Process Number";
            }
            if (!TextUtils.isEmpty(viewModeString))
            {
                Bundle bundle = new Bundle();
                bundle.putString("reservationInformationViewMode", viewModeString);
                trackingService.trackPageView(TrackingConstants.PageViewEvent.RESERVATION_INFORMATION, bundle);
            }
        }
    }

    /**
     * The callback is called when the device cannot place the service call.
     */
    public final void showExitDialog()
    {
        config.startServiceCall(getActivity(), this::showCallNotSupportedDialog);
    }

    /**
     * Pops up the menu which allows the user to email the hotel or the HRS service.
     *
     * @param anchorView The view which is used to anchor the menu to.
     */
    public final void showOverflowMenu(final View anchorView)
    {
        // The popup is not opened for a detached fragment or a finishing activity.
        if (getActivity() == null || getActivity().isFinishing())
        {
            return;
        }
        // Any popup still open is dismissed first, so only one popup exists and overflowMenu
        // always points to the shown one.
        dismissOverflowMenu();
        overflowMenu = new PopupMenu(getActivity(), anchorView);
        overflowMenu.inflate(R.menu.email_reservation_overflow_menu);

        overflowMenu.setOnMenuItemClickListener(item -> {
            // Each of the three items builds its own email intent, and the two booking-related
            // ones carry the process key. Other ids leave the intent null and nothing starts.
            final String processKey = reservationItem.getProcess().getProcessKey();
            Intent intent = null;
            switch (item.getItemId())
            {
                case R.id.general_question:
                    intent = emailIntentFactory.createGeneralQuestionIntent(getActivity());
                    break;
                case R.id.question_about_booking:
                    intent = emailIntentFactory.createBookingQuestionIntent(getActivity(), processKey);
                    break;
                case R.id.cancellation_or_change:
                    intent = emailIntentFactory.createCancellationIntent(getActivity(), processKey);
                    break;
            }
            if (intent != null)
            {
                startActivity(Intent.createChooser(intent, getString(R.string.Intent_SendEmail)));
            }
            // Returning false reports the click as not consumed.
            return false;
        });
        // Dismissal, whether by the user or through dismissOverflowMenu, clears the flag that
        // onSaveInstanceState stores.
        overflowMenu.setOnDismissListener(popup -> emailPopupMenuShown = false);
        overflowMenu.show();

        // Set after show, so the saved state records an open popup.
        emailPopupMenuShown = true;
    }

    /**
     * Handles the result of the cancellation request
     */
    public final void handleCancellationResult(final ResultBase<HRSResponse, HRSException> result) {
        dismissCancelProgress();
        // Only a cancellation response is passed on. Any other response type is ignored after the
        // progress closes, and an error shows the error dialog.
        result.handle(response -> {
                    if (response instanceof HRSHotelReservationCancellationResponse) {
                        onCancellationResponse((HRSHotelReservationCancellationResponse) response);
                    }
                },
                error -> showErrorDialog());
    }

    /**
     * Called when booking has been cancelled
     */
    public final void onCancellationResponse(final HRSHotelReservationCancellationResponse response)
    {
        // The callback is told about the response even when handleCancellationResponse does not
        // treat it as a success.
        handleCancellationResponse(response);
        if (null != cancellationCallback)
        {
            cancellationCallback.onBookingCancelled(response);
        }
    }

    /**
     * @param response {@link HRSHotelReservationCancellationResponse} given by server if cancellation
     *         succeeded
     */
    public final void handleCancellationResponse(final HRSHotelReservationCancellationResponse response) {
        // Success requires a non-empty status list whose first entry has a cancellation key. Only
        // then are the status set, the price summary redrawn, the stored status updated, the
        // success dialog shown and tracking sent.
        if (response != null && !CollectionUtils.isEmptyCollection(response.getCancellationStatus()) &&
                response.getCancellationStatus().get(0).getCancellationKey() != null) {
            reservationItem.getProcess().setStatus("canceled");
            if(priceSummaryView != null) {
                priceSummaryView.showReservation(reservationItem, hrsDeal);
            }

            if (getActivity() != null) {
                reservationStatusTracker.updateStatus(reservationItem.getProcess().getProcessKey(), "canceled");
            }
            showCancellationSuccess();
            onCancellationSucceeded();
        }
    }

    /**
     * Raises the cancellation count and stores the reservation state. It then sends the
     * cancellation event with the bonus card program and tracking data.
     */
    public final void onCancellationSucceeded()
    {
        reservationNavigator.incrementCancellations();
        trackReservationState();
        Bundle args = createBonusCardBundle();
        addTrackingData(args);
        trackingService.trackEvent(TrackingConstants.Event.CANCELLATION_SUCCEED, args);
    }

    public final Bundle createBonusCardBundle()
    {
        Bundle bundle = new Bundle();
        ReservationInformation reservationInformation = reservationItem.getReservationInformation();
        if (null != reservationInformation)
        {
            BonusCard bonusCard = reservationInformation.getBonusCard();
            // The program id is added only when the bonus card has a card number. Otherwise the
            // bundle stays empty.
            if (null != bonusCard && null != bonusCard.getCardNumber())
            {
                bundle.putString("bonusCardNumberUsed", bonusCard.getProgramId());
            }
        }
        return bundle;
    }

    /**
     * Dismisses the currently attached overflow menu and sets it to {@code null}. Does nothing if
     * the menu is already {@code null}.
     */
    public final void dismissOverflowMenu()
    {
        // Nulls the reference after dismissing so a second call does nothing.
        if (overflowMenu != null)
        {
            overflowMenu.dismiss();
            overflowMenu = null;
        }
    }

    /**
     * Highlights the email button, if the fragment is created while being in email context.
     */
    public final void highlightServiceEmail(final View rootView)
    {
        if (emailPopupMenuShown)
        {
            final View hrsEmailButton = rootView.findViewById(R.id.reservation_hrs_service_email);
            if (hrsEmailButton != null)
            {
                // Posted to the button so the popup opens after the button has been laid out and
                // can serve as anchor.
                hrsEmailButton.post(() -> showOverflowMenu(hrsEmailButton));
            }
        }
    }

    /**
     * Updates "Extra Service" header related to given reservation
     *
     * @param reservationItem {@link ReservationItem} passed to the {@link ExtraServicesController}
     */
    public final void updateHeaderView(final ReservationItem reservationItem)
    {
        if (headerView != null)
        {
            headerView.updateReservation(reservationItem);
            // The extra services list is copied so the dialog does not share the controller's
            // list. The dialog is prepared here but not shown.
            List<ExtraServiceModel> extraServices = new ArrayList<>(headerView.getExtraServices());
            String title = getString(R.string.Reservation_Information_ExtraServices_FurtherServices);
            extraServicesDialog = getOrCreateExtraServicesDialog(title, extraServices);
        }
    }

    public final void setupSmartPayLayout(final View rootView)
    {
        final View layout = rootView.findViewById(R.id.reservation_information_smartpay_layout);
        if (isSmartPayUsed())
        {
            layout.setVisibility(View.VISIBLE);
            // Set SmartPay status
            int resourceId = 0;
            // Codes 1 and 2 each select their own "how it works" text for the second step.
            switch (getPaymentType())
            {
                case 1:
                    resourceId = R.string.Smartpay_v1_ReservationInformation_How_It_Works_Second;
                    break;

                case 2:
                    resourceId = R.string.Smartpay_v2_ReservationInformation_How_It_Works_Second;
                    break;
            }
            ((TextView)rootView.findViewById(R.id.smartpay_reservation_information_second_step)).setText(SmartPayTextFormatter.format(getActivity(), resourceId));
            bindSmartPayLabel(rootView);
        }
        else
        {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the SmartPay label and requests its visibility state.
     */
    public final void bindSmartPayLabel(final View rootView)
    {
        // The label must be found before the request runs, because smartPayVisibilityListener
        // ignores results while it is null.
        smartPayLabel = rootView.findViewById(R.id.smart_pay_new_label);
        eventDispatcher.execute(smartPayRequest);
    }

    /**
     * Targets this fragment with code 124. The tag is matched in onPositiveButtonClick to close
     * the dialog.
     */
    public final void showCallNotSupportedDialog(final SimpleDialogFragment dialogFragment)
    {
        dialogFragment.setTargetFragment(this, 124);
        dialogFragment.show(getFragmentManager(), "callNotSupportedDialog");
    }

    /**
     * Shows the password dialog for the tag if none is shown. The tag comes back through
     * error(tag) to repeat the favorite action.
     */
    public final void callNumber(final String tag)
    {
        MyHrsPasswordDialogFragment.showIfAbsent(tag, getFragmentManager(), getActivity());
    }

    /**
     * The hotel is wrapped in a ParcelableHotel for the add use case.
     */
    public final void dispatchAddFavorite()
    {
        eventDispatcher.execute(favoriteAddEvent, new ParcelableHotel(reservationItem.getHotel()));
    }

    /**
     * Removal needs only the hotel key.
     */
    public final void dispatchRemoveFavorite()
    {
        eventDispatcher.execute(favoriteRemoveEvent, reservationItem.getHotel().getHotelKey());
    }

    /**
     * Binds reservation item and updates respective views
     *
     * @param reservationItem {@link ReservationItem} to apply
     */
    public final void refreshReservation(final ReservationItem reservationItem)
    {
        // A null reservation changes nothing. The update methods below each skip a view that does
        // not exist yet.
        if (reservationItem == null) {
            return;
        }
        // The header is updated first so the extra services dialog is prepared with the current
        // reservation.
        updateHeaderView(reservationItem);
        showUserSurvey();
        updateEmailConfirmation();
        updateRoomDetails(reservationItem);
        updateHotelDetails(reservationItem);
        updateCreditCard(reservationItem);
        updateBillingAddress(reservationItem);
        updateExtraInfo(reservationItem);
        updateBookingInfo(reservationItem);
        updateTopBar(reservationItem);
    }

    public final void restoreReservationItem(final Bundle savedInstanceState)
    {
        if (null == savedInstanceState)
        {
            return;
        }
        // A missing saved string, or one that parses to null, keeps the reservation read from the
        // arguments.
        final ReservationItem restored =
                JsonMapper.getInstance().fromJson(savedInstanceState.getString("reservation.item.saved.instance.key"),
                        ReservationItem.class);
        if (restored != null)
        {
            reservationItem = restored;
        }
    }

    /**
     * @param rootView the root view which is displayed in this fragment.
     */
    public final void setupTransitionViews(final View rootView)
    {
        if (getActivity() == null || getActivity().getWindow() == null)
        {
            return;
        }
        // The content is hidden behind the overlay only while a meaningful transition is pending.
        // Otherwise the layout shows as inflated.
        if (meaningfulTransitionEnabled && !meaningfulTransitionCompleted)
        {
            // Clearing the enter transition leaves only the shared element transition to animate
            // the screen in.
            getActivity().getWindow().setEnterTransition(null);

            contentLayout = (LinearLayout) rootView.findViewById(R.id.reservation_information_content);
            contentOverlay = rootView.findViewById(R.id.reservation_information_content_overlay);

            if (null != contentLayout && null != contentOverlay)
            {
                contentLayout.setVisibility(View.GONE);
                contentOverlay.setVisibility(View.VISIBLE);

                final ImageView checkIcon = (ImageView) rootView.findViewById(R.id.email_confirmation_check_icon);
                // The transition name ties the check icon to the shared element of the previous
                // screen.
                checkIcon.setTransitionName(getString(R.string.transition_name_check_icon));
            }
        }
    }

    /**
     * Updates {@link ExtraInfoView} with received {@link ReservationItem}
     *
     * @param reservationItem {@link ReservationItem} with data to be shown
     */
    public final void updateExtraInfo(final ReservationItem reservationItem)
    {
        if (extraInfoView != null)
        {
            extraInfoView.bindReservation(reservationItem);
        }
    }

    /**
     * Updates {@link BookingInfoView} with received {@link ReservationItem}
     *
     * @param reservationItem {@link ReservationItem} with data to be shown
     */
    public final void updateBookingInfo(final ReservationItem reservationItem)
    {
        if (bookingInfoView != null)
        {
            // Only the reservation information, not the whole item, is passed to the booking info
            // view.
            bookingInfoView.bindInformation(reservationItem.getReservationInformation());
        }
    }

    /**
     * Binds new reservation item to {@link ReservationBillingAddressViewContainer}
     *
     * @param reservationItem {@link ReservationItem} to bind
     */
    public final void updateBillingAddress(final ReservationItem reservationItem)
    {
        if (billingAddressView != null)
        {
            billingAddressView.setReservationItem(reservationItem);
        }
    }

    /**
     * Updates {@link ReservationCreditCardViewContainer} with given {@link ReservationItem}
     *
     * @param reservationItem {@link ReservationItem} with data to be shown
     */
    public final void updateCreditCard(final ReservationItem reservationItem)
    {
        if (creditCardView != null)
        {
            creditCardView.setReservationItem(reservationItem);
        }
    }

    /**
     * Binds the reservation to the room information view
     *
     * @param reservationItem {@link ReservationItem} with data to be shown
     */
    public final void updateHotelDetails(final ReservationItem reservationItem)
    {
        if (roomInfoBinder != null)
        {
            // The room information binder also receives the hrsDeal flag from the arguments.
            roomInfoBinder.bind(reservationItem, hrsDeal);
        }
    }

    /**
     * Binds the reservation to the price summary view
     *
     * @param reservationItem {@link ReservationItem} with data to be shown
     */
    public final void updateRoomDetails(final ReservationItem reservationItem)
    {
        // Redraws the whole reservation in the price summary. handleCancellationResponse also
        // calls showReservation directly after the status change.
        if (reservationItem != null && priceSummaryView != null) {
            priceSummaryView.showReservation(reservationItem, hrsDeal);
        }
    }

    /**
     * Updates and shows reservation price
     */
    public final void updatePriceSummary(final ReservationItem reservationItem)
    {
        // Called from onResume, so the price is updated each time the fragment resumes.
        if (reservationItem != null && priceSummaryView != null) {
            priceSummaryView.updatePrice(reservationItem);
        }
    }

    /**
     * Creates or finds existing {@link ExtraServicesDialogFragment} object.
     *
     * @param title the title of the dialog
     * @param extraServiceModels the extra services to show
     * @return the dialog
     */
    public final ExtraServicesDialogFragment getOrCreateExtraServicesDialog(String title, List<ExtraServiceModel> extraServiceModels)
    {
        // A dialog already in the fragment manager, for example one restored after recreation, is
        // reused, and the given title and services are ignored. A new dialog cannot be cancelled
        // by the user.
        if (getFragmentManager().findFragmentByTag("extraServicesDialog") != null)
        {
            extraServicesDialog = (ExtraServicesDialogFragment) getFragmentManager().findFragmentByTag("extraServicesDialog");
            extraServicesDialog.setListener(headerView);
        }
        else
        {
            extraServicesDialog = new ExtraServicesDialogFragment.Builder().setExtraServices(extraServiceModels).setTitle(title).enableWrapContent().setCancelable(false).build();
        }
        // Every path ends with headerView as listener, so a reused dialog reports to the
        // controller of the current view.
        extraServicesDialog.setListener(headerView);
        return extraServicesDialog;
    }

    /**
     * Tracks the booking confirmation page view
     *
     * @param processKey bookingkey
     * @param singleRoomCount amount of single rooms
     * @param doubleRoomCount amount of duoble rooms
     * @param childrenCount number of children
     * @param addToMyBookingsAvailable if "add to my bookings" has been shown
     */
    public final void trackBookingConfirmation(String processKey,
            int singleRoomCount,
            int doubleRoomCount,
            int childrenCount,
            boolean addToMyBookingsAvailable,
            boolean myHrsBookingProfileSelected)
    {
        try
        {
            // The radius defaults to -1 and the notification count to 0 when the activity is
            // missing or lacks the extra.
            int maxHotelLocationDistance = -1;
            if (getActivity() != null && getActivity().getIntent().hasExtra("extra_max_hotel_location_distance_for_tracking"))
            {
                maxHotelLocationDistance =
                        getActivity().getIntent().getIntExtra("extra_max_hotel_location_distance_for_tracking", -1);
            }
            int roomGuestEmailNotificationCount = 0;
            if (getActivity() != null && getActivity().getIntent().hasExtra(
                    "extra_room_guest_email_notification_count_for_tracking"))
            {
                roomGuestEmailNotificationCount = getActivity().getIntent()
                        .getIntExtra("extra_room_guest_email_notification_count_for_tracking", 0);
            }

            final Bundle bundle = new Bundle();
            // The "0" written here is overwritten by addBookingTrackingData whenever a reservation
            // exists.
            final String rateType = "0";
                bundle.putString("rateType", rateType);
            addBookingTrackingData(addToMyBookingsAvailable, bundle, rateType);
            final boolean suppressLogin = userAccount.isLoginRequired();
            // True from isLoginRequired gives "private", false gives "corporate".
            final String bookingConfirmationType = suppressLogin ? "private" : "corporate";
            bundle.putString("reservationProcessKey", processKey);
            bundle.putInt("singleRoomAmount", singleRoomCount);
            bundle.putInt("doubleRoomAmount", doubleRoomCount);
            bundle.putInt("childrenCount", childrenCount);
            bundle.putInt("additionalReservationEmailNotificationsCount", roomGuestEmailNotificationCount);
            bundle.putInt("searchResultRadius", maxHotelLocationDistance);
            bundle.putString("bookingConfirmationType", bookingConfirmationType);
            bundle.putBoolean("myHrsBookingProfileSelected", myHrsBookingProfileSelected);
            bundle.putBoolean("loggedInToMyHRS", loginState.isLoggedIn());
            trackingService.trackPageView(TrackingConstants.PageViewEvent.BOOKING_CONFIRMATION, bundle);
        }
        catch (Exception e)
        {
            // Tracking failures are logged and swallowed, so they never break the screen.
            Logger2.logErrorWithThrowable(LOG_TAG, "Failed to track booking confirmation", e);
        }
    }

    public final void addBookingTrackingData(boolean addToMyBookingsAvailable, Bundle bundle, String rateType)
    {
        if (reservationItem != null)
        {
            ArrayList<OmnitureBookingProduct> productsOmniture = BookingTrackingHelper.buildOmnitureProducts(reservationItem);
            // The rate type becomes "1" as soon as any Omniture product has a deal rate. Otherwise
            // the value passed in is kept.
            for (OmnitureBookingProduct p : productsOmniture)
            {
                if (p.dealRate)
                {
                    rateType = "1";
                    break;
                }
            }
            // The product list is attached only when add-to-bookings was not available.
            if (!addToMyBookingsAvailable)
            {
                bundle.putParcelableArrayList("trackingProducts", productsOmniture);
            }
            bundle.putString("rateType", rateType);
            final HotelModel hotel = reservationItem.getHotel();
            if (null != hotel)
            {
                bundle.putString("hotelKey", reservationItem.getHotel().getHotelKey());
                bundle.putBoolean("extra_smarthotel_reservation", !TextUtils.isEmpty(reservationItem.getHotel().getVenueId()));
            }
            if (reservationItem.getProcess() != null)
            {
                // Arrival and departure are parsed with HotelUtils.parseDateTime and stored as
                // epoch milliseconds under "from" and "to".
                Date fromDate =
                        HotelUtils.parseDateTime(reservationItem.getProcess()
                                .getArrivalDate());
                Date toDate =
                        HotelUtils.parseDateTime(reservationItem.getProcess()
                                .getDepartureDate());
                bundle.putLong("from", fromDate.getTime());
                bundle.putLong("to", toDate.getTime());
            }

            if (reservationItem.getReservationInformation() != null)
            {
                addBonusCardTracking(reservationItem.getReservationInformation(), bundle);
                bundle.putBoolean("isSmartPayUsedInBooking", isSmartPayUsed());
                bundle.putBoolean("isDigitalInvoiceUsedInBooking", getPaymentType() == 2);
            }
        }
    }

    public final void addBonusCardTracking(final ReservationInformation reservationInformation,
            final Bundle bundle)
    {
        final BonusCard bookingCard = reservationInformation.getBonusCard();
        if (null != bookingCard && null != bookingCard.getCardNumber())
        {
            bundle.putString("bonusCardNumberUsed", bookingCard.getProgramId());
            // A card added during this booking skips the account comparison. The argument comes
            // from newInstance.
            final boolean isBonusCardAdded =
                    getArguments() != null && getArguments().getBoolean("arg_bonus_card_added", false);
            if (!isBonusCardAdded)
            {
                final BonusCard dbCard =
                        LoyaltyProgramsHelper.findBonusCard(loginState.getBonusCards(),
                                bookingCard.getProgramId());
                if (null != dbCard)
                {
                    // When the account card of the same program has the same number, or both are
                    // empty, the card came from the account. Otherwise a different card of the
                    // same program is saved there.
                    if (CollectionUtils.bothEmptyOrEqual(dbCard.getCardNumber(), bookingCard.getCardNumber()))
                    {
                        bundle.putBoolean("bonusCardFromHrsAccount", true);
                    }
                    else
                    {
                        bundle.putBoolean("anotherBonusCardOfSameTypeIsInHrsAccount", true);
                    }
                }
            }
        }
        // Put for every reservation, whether or not a bonus card was used.
        bundle.putBoolean("bonusCardFeatureEnabled", reservationInformation.isBonusCardFeatureEnabled());
    }

    /**
     * Sets {@link #reservationItem}, refreshes the layout and starts loading the favorite state
     * of its hotel.
     */
    public final void setReservationItem(final ReservationItem reservationItem)
    {
        // The reservation must be non-null and have a hotel, because the hotel key is read below
        // without checks.
        this.reservationItem = reservationItem;
        // The rooms are counted before tracking reads singleRoomCount and doubleRoomCount.
        countRooms();
        refreshReservation(reservationItem);
        final Bundle arguments = new Bundle();
        arguments.putString("loaderArg_hotelKey", reservationItem.getHotel().getHotelKey());
        // initLoader reuses an existing loader with id 1 and its earlier arguments. After
        // recreation the favorite result comes back without a new query.
        getLoaderManager().initLoader(1, arguments, this);
    }

    /**
     * Sends given {@link HRSRequest} to server
     *
     * @param request
     */
    public final void sendRequest(final HRSRequest request)
    {
        // The result is delivered to resultReceiver, which calls onResult on the handler thread
        // set up in onCreate.
        requestSender.enqueue(request, resultReceiver);
    }

    /**
     * An implementation of the interface that receives the results of requests from the
     * {@link HrsRequestManager}.
     *
     * @param result A identifying integer of the given result.
     * @param resultData The data returned from the HRSRequestManager.
     */
    @Override
    public void onResult(final int result, final Bundle resultData)
    {
        switch (result)
        {
            // Code 2 marks a failure. The exception is looked up through the request ticket in the
            // result bundle, and nothing is shown when the fragment is detached.
            case 2:
                if (getActivity() == null)
                {
                    return;
                }
                final long requestTicket = resultData.getLong("com.garnolor.REQUEST_TICKET");
                final HRSException requestStatus =
                        requestSender.getRequestStatus(requestTicket).getException();
                exceptionVisualizer.showException(getActivity(), HRSExceptionVisualizer.RequestArea.DEFAULT, requestStatus);
                break;
            case 1:
                // Code 1 shows the SMS confirmation toast, and only while the fragment is resumed.
                if (isResumed())
                {
                    final Toast toast =
                            Toast.makeText(getActivity(), R.string.reservation_information_extra_services_sms_confirmation_toast,
                                    Toast.LENGTH_LONG);
                    if (toast != null)
                    {
                        toast.show();
                    }
                }
                break;
        }
    }

    /**
     * Called when we have received a reply for 'Add to My Bookings' button
     */
    public final void handleAddToMyHrsStatus(final AddBookingToMyHrs.Status result) {
        // The progress dialog is closed for every outcome before the outcome is handled.
        dismissAddToMyBookingsProgress();
        switch (result)
        {
            case SUCCESS:
                addToMyBookingsLayout.setVisibility(View.GONE);
                Toast.makeText(getContext(), R.string.AddBookingToMyHRS_Success_Toast, Toast.LENGTH_SHORT).show();
                // Both success and already-added hide the button for the rest of this screen's
                // life, and the flag is saved so it stays hidden after recreation.
                hideAddBookingToReservation = true;
                reservationNavigator.incrementBookings();
                trackAddBookingToMyHrs(true);
                break;
            case ERROR_ALREADY_ADDED:
                new SimpleDialogFragment.Builder().setTitle(
                        getString(R.string.AddBookingToMyHRS_Fail_AlreadyAdded_Title)).setMessage(
                        getString(R.string.AddBookingToMyHRS_Fail_AlreadyAdded_Message)).setPositiveButtonText(
                        getString(R.string.ok)).enableDismissOnButtonPress().build().show(getFragmentManager(), "alreadyAdded");
                addToMyBookingsLayout.setVisibility(View.GONE);
                hideAddBookingToReservation = true;
                trackAddBookingToMyHrs(false);
                break;
            // Errors show an exception dialog with this fragment and "errorTag" as listener and
            // tag. The button stays visible so the user can try again.
            case ERROR_KNOWN:
                exceptionVisualizer.showException(getActivity(), HRSExceptionVisualizer.RequestArea.DEFAULT, result.getException(), this, "errorTag");
                trackAddBookingToMyHrs(false);
                break;
            case ERROR_UNKNOWN:
                exceptionVisualizer.showException(getActivity(),
                        HRSExceptionVisualizer.RequestArea.DEFAULT,
                        new HRSException(),
                        this,
                        "errorTag");
                trackAddBookingToMyHrs(false);
                break;
        }
    }

    /**
     * Sets values which describe the current state of 'Add to My Bookings" and sends it to tracking
     * management.
     * @param success {@code true} if hte booking was added successfuly, {@code false} otherwise
     */
    public final void trackAddBookingToMyHrs(boolean success) {
        // The reservation state is stored before the bundle is built, so the event carries the
        // current favorite flag.
        trackReservationState();

        Bundle bundle = createBookingBundle();
        bundle.putBoolean("extraBookingToMyHRSSuccess", success);

        trackingService.trackEvent(TrackingConstants.Event.ADD_BOOKING_TO_MY_HRS, bundle);
    }

    /**
     * Tracks the search for a manually entered booking
     * @param addToMyBookings {@code true} if the booking was NOT found in user's account,
     * {@code false} otherwise
     */
    public final void trackManualSearch(final boolean addToMyBookings) {
        // Only a booking opened by process number is tracked as a manual search.
        if (viewMode == ViewMode.MANUAL_INPUT)
        {
            trackReservationState();

            Bundle bundle = createBookingBundle();
            bundle.putBoolean("extraAddToMyBookingsAvailable", addToMyBookings);

            trackingService.trackEvent(TrackingConstants.Event.SEARCH_BOOKING, bundle);
        }
    }

    /**
     * Combines addTrackingData with the credit card type, when one is set, and the SmartPay and
     * digital invoice flags. Digital invoice means payment type 2.
     */
    public final Bundle createBookingBundle() {
        Bundle bundle = new Bundle();

        addTrackingData(bundle);

        if (reservationItem.getReservationInformation() != null && reservationItem.getReservationInformation().getCreditCard() != null) {
            if (!CollectionUtils.isEmptyText(reservationItem.getReservationInformation().getCreditCard().getCardType())) {
                bundle.putString("reservationCreditCardType", reservationItem.getReservationInformation().getCreditCard().getCardType());
            }
        }

        bundle.putBoolean("isSmartPayUsedInBooking", isSmartPayUsed());
        bundle.putBoolean("isDigitalInvoiceUsedInBooking", getPaymentType() == 2);

        return bundle;
    }

    /**
     * Creates the callback which shows the offer details dialog
     */
    public final void initOfferCallback() {
        // The lambda reads the field when it runs, so later reservation changes such as a
        // cancellation show in the dialog.
        offerDialogCallback = (title, offerId, dealKey) ->
                        showOfferDetailsDialog(title,
                                offerId,
                                reservationItem,
                                dealKey);
    }

    public final void showOfferDetailsDialog(final String title,
            final int offerId,
            final ReservationItem reservationItem,
            final String dealKey)
    {
        // A null reservation opens no dialog.
        if (reservationItem != null)
        {
            OfferDetailsDialog.newInstanceFromReservation(getActivity(), reservationItem, title, dealKey, offerId, OfferDetailsDialog.ViewMode.RESERVATION_INFORMATION,
                    hrsDeal).show(getFragmentManager(), "frgmt_offer_dialogs");
        }
    }
}
