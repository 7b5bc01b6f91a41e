/*
 * Hosts the hotel booking form and makes sure its inputs are ready before the form is shown. In
 * onCreate it restores an availability response and a pending availability request from intent
 * extras and saved state, then does one of three things: it waits for that request, it dispatches
 * the form, or it returns to the side menu. onStart starts or resumes the request through a
 * headless worker fragment, and onSuccess or onFailure receive the result by ticket.
 * ensureDataAndDispatch holds the flow until a general sync or a corporate profile sync finishes,
 * then shows the form. A busy flag, driven by the reservation overlay being shown or hidden,
 * blocks back and up navigation.
 */
package com.garnolor.android.reservationmask;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.app.WebserviceWorkerFragment;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.corporate.dao.CorporatePaymentOptions;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetail;
import com.garnolor.android.common.soapcore.baseclasses.HRSHotelDetailAvailHotelOffer;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSCIPaymentOptionsRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelDetailAvailRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationRequest;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSCIPaymentOptionsResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelDetailAvailResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.home.SideMenuActivity;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import unnamed.BookingMaskHost;
import unnamed.BundleUtils;
import unnamed.CalendarUtilsKt;
import unnamed.ClickListeners;
import unnamed.CorporateManagerBase;
import unnamed.CorporateProfileManager;
import unnamed.DataEvent;
import unnamed.DebugInfoReport;
import unnamed.DebugLog;
import unnamed.FeatureFlags3;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HotelRequestManager;
import unnamed.HotelUtils;
import unnamed.HrsExceptionMessages;
import unnamed.JoloBookingMaskFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.RateManagerProvider;
import unnamed.ReservationInformationFragment;
import unnamed.OfferKey;
import unnamed.RoomOfferListToken;
import unnamed.SyncFinishedReceiver;
import unnamed.SyncManager;
import unnamed.TrackingManager;
import unnamed.ApplicationComponentHolder;
import unnamed.ASFunctionsKt;

public class JoloBookingMaskActivity extends HrsBaseFragmentActivity implements WebserviceWorkerFragment.RequestListener, SimpleDialogFragment.ButtonClickListener,
    ReservationInformationFragment.VisibilityListener, BookingMaskHost, RateManagerProvider {

  /**
   * The class's simple name, used as the log tag here and by the inner listener through getLogTag.
   */
  public static final String TAG = JoloBookingMaskActivity.class.getSimpleName();

  /**
   * Receives one timestamped line each time onStart runs.
   */
  public DebugInfoReport logger;
  /**
   * Its isEnabled result alone decides whether the reservation information overlay fragment is
   * attached.
   */
  public FeatureFlags3 networkChecker;
  // Worker fragment for webservice requests.
  public WebserviceWorkerFragment workerFragment;

  // True if we are waiting for an async operation to finish.
  public boolean busy = false;

  // Ticket number of the last hotel details request.
  public long availRequestTicket = 0;

  // Ticket number of the request that last failed.
  public long failedRequestTicket = 0;

  /**
   * Only its isNewSession value is read, once in onCreate, to decide whether to abandon the
   * booking.
   */
  public HotelRequestManager config;
  /**
   * Its isSyncing state is checked before dispatching and again on resume to decide whether the
   * sync receiver still has to wait.
   */
  public SyncManager syncManager;
  /**
   * May be null; listener registration and dispatch check for that before using it.
   */
  public CorporateProfileManager corporateProfileManager;
  /**
   * Builds the rate manager from the current offer and the selected room offers; getRateManager
   * and isResponseUsable depend on it.
   */
  public HotelDetailRateManager.RateManagerHolder rateManagerFactory;
  /**
   * Created only once, on the first wait for a sync, and kept after onPause so onResume can
   * register it again or fire it directly.
   */
  public BroadcastReceiver syncReceiver = null;
  /**
   * When true, onCreate skips the immediate dispatch and onStart starts or resumes the
   * availability request instead.
   */
  public boolean awaitingAvailResult = false;
  /**
   * Remembers which booking index to dispatch once a corporate sync reports back; registered in
   * onResume and removed in onPause.
   */
  public SyncListener dataListener;

  /* UI state */
  public View loaderView;
  /**
   * Visible while loading and set to INVISIBLE in the error state, so the layout keeps its space.
   */
  public View progressBar;
  public TextView messageView;
  public View errorView;
  public TextView errorMessageView;
  public Button retryButton;

  /* reservation information fragment */
  public ReservationInformationFragment reservationInfoFragment;
  /* pending request params */
  public HRSHotelDetailAvailRequest availRequest;

  /* pending response */
  public HRSHotelDetailAvailResponse hotelDetailAvailResponse;

  /**
   * Static accessor so the inner SyncListener can log with the activity's tag.
   */
  public static String getLogTag() {
    return TAG;
  }

  /**
   * Error text that survives recreation through saved state; onStart shows it in preference to
   * re-reading the request status.
   */
  public String inPlaceError;
  /**
   * Lazily filled cache for getSelectedRoomOffers.
   */
  public List<OfferKey> roomOffers;

  /**
   * Returns null when there is no response or when the response holds no offer.
   */
  public HRSHotelDetail getHotelDetail2() {
    if (getAvailHotelOffer() != null) {
      return getAvailHotelOffer().getHotelDetail();
    }
    return null;
  }

  public HRSHotelDetailAvailResponse getHotelDetailAvailResponse() {
    return hotelDetailAvailResponse;
  }

  public final HRSHotelDetailAvailHotelOffer getAvailHotelOffer() {
    if (hotelDetailAvailResponse != null) {
      return hotelDetailAvailResponse.getDetailAvailHotelOffer();
    }
    return null;
  }

  /**
   * Parses the extra only once; if the extra is absent the field stays null and the intent is
   * checked again on each call. The token object supplies the generic list type that the bundle
   * deserializer needs.
   */
  public final List<OfferKey> getSelectedRoomOffers() {
    if (roomOffers == null && getIntent() != null && getIntent().hasExtra("EXTRA_SELECTED_ROOM_OFFERS")) {
      Type type = new RoomOfferListToken(this).getType();
      roomOffers = (List<OfferKey>) BundleUtils.getObject(getIntent().getExtras(), type, "EXTRA_SELECTED_ROOM_OFFERS");
    }
    return roomOffers;
  }

  /**
   * Static entry point used by SyncListener to re-enter ensureDataAndDispatch, which re-checks the
   * sync state before showing anything.
   */
  public static void startBookingFlow(JoloBookingMaskActivity bookingActivity, int index) {
    bookingActivity.ensureDataAndDispatch(index);
  }

  /**
   * Does nothing when the flag is off, which leaves reservationInfoFragment null; finish and
   * showReservationFragment both branch on that. Looking the fragment up by tag reuses an instance
   * restored after recreation instead of adding a second one. The listener is set on both paths,
   * so a reused instance reports to this activity as well.
   */
  public final void attachReservationInfoFragment() {
    if ( !networkChecker.isEnabled()) {
      return;
    }
    final Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("booking_mask_to_reservation_information_fragment_tag");
    if (existingFragment instanceof ReservationInformationFragment) {
      reservationInfoFragment = (ReservationInformationFragment) existingFragment;
    }
    else {
      reservationInfoFragment = ReservationInformationFragment.newInstance();
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.fullscreen_overlay, reservationInfoFragment, "booking_mask_to_reservation_information_fragment_tag");
      transaction.commit();
    }
    reservationInfoFragment.setListener2(this);
  }

  public final void registerDataListener() {
    if (corporateProfileManager != null && dataListener != null) {
      corporateProfileManager.addListener(dataListener);
    }
  }

  /**
   * Adds the form only when no fragment with its tag exists yet, so a repeated dispatch does not
   * stack forms. When the overlay exists it becomes the form's target fragment, which is why
   * onCreate attaches the overlay before dispatching.
   */
  public final void showReservationFragment() {
    showContent();
    if (getSupportFragmentManager().findFragmentByTag(JoloBookingMaskFragment.logTag) == null) {
      final JoloBookingMaskFragment fragment = JoloBookingMaskFragment.newInstance();
      if (reservationInfoFragment != null) {
        fragment.setTargetFragment(reservationInfoFragment, 332);
      }
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.fragment_wrapper, fragment, JoloBookingMaskFragment.logTag);
      transaction.commit();
    }
  }

  /**
   * The worker is added without a container, so it has no view. Finding it by tag first means
   * tickets issued before a recreation can still be queried through it.
   */
  public final void attachWorkerFragment() {
    final FragmentManager fragmentManager = getSupportFragmentManager();
    workerFragment = (WebserviceWorkerFragment) fragmentManager.findFragmentByTag("hotel_avail_worker_fragment");
    if (workerFragment == null) {
      workerFragment = new WebserviceWorkerFragment();
      final FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(workerFragment, "hotel_avail_worker_fragment");
      transaction.commit();
    }
  }

  /**
   * Sets up our dependencies.
   *
   * @param savedInstanceState saved state bundle from onCreate (may be null).
   * @see Activity#onCreate(Bundle)
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Must run before config is read on the next lines and before isResponseUsable calls into
    // rateManagerFactory.
    inject(ApplicationComponentHolder.Provider2.getInstance());

    // Window features must be requested before any content is set, so this comes ahead of
    // setContentView.
    getWindow().requestFeature(13);
    final boolean newSession = config.isNewSession;
    super.onCreate(savedInstanceState);
    // Created before the decision below, because a later dispatch may hand it a booking index.
    dataListener = new SyncListener();

    // Intent values load first; restoreState may then replace the response with the worker's
    // cached result or with the copy saved in the bundle.
    restoreIntentExtras();
    this.restoreState(savedInstanceState);
    // Worked cases: a request with no usable response means waiting. No request with a usable
    // response means proceeding. A request together with a usable response, outside a new session,
    // falls through with awaitingAvailResult still false and is dispatched with index 1. A new
    // session, or neither input present, leaves for the side menu.
    if (availRequest != null && !isResponseUsable(hotelDetailAvailResponse)) {
      // we have a pending availability request, we need to wait for the result
      awaitingAvailResult = true;
    }
    else {
      if (availRequest == null && isResponseUsable(hotelDetailAvailResponse)) {
        // we already have the necessary data, let's accept it
        awaitingAvailResult = false;
      }
      else {
        // we're missing something important
        if (newSession || !isResponseUsable(hotelDetailAvailResponse) && availRequest == null) {
          // new session or no usable response/request: go back to the side menu
          openSideMenu();
          return;
        }
      }
    }

    setContentView(R.layout.base_activity);
    Toolbar t = (Toolbar) findViewById(R.id.hrs_toolbar);
    setSupportActionBar(t);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    setTitle(R.string.Reservation_Mask_Title);
    loaderView = findViewById(R.id.inplace_loader);
    // The loader is shown from the start and stays until showContent or showMessageState swaps the
    // visible panel.
    loaderView.setVisibility(View.VISIBLE);
    progressBar = findViewById(R.id.progressbar);
    messageView = (TextView) findViewById(R.id.message);
    errorMessageView = (TextView) findViewById(R.id.errorMessage);
    errorView = findViewById(R.id.inplace_error);
    retryButton = (Button) findViewById(R.id.errorReportButton);
    retryButton.setText(R.string.Dialog_retryButton);

    // Restored here so that onStart can show the stored error again instead of re-reading the
    // request status.
    if (savedInstanceState != null && savedInstanceState.containsKey("stateInPlaceError")) {
      inPlaceError = savedInstanceState.getString("stateInPlaceError");
    }

    // Attached before dispatching so that showReservationFragment can link the form to the
    // overlay.
    attachReservationInfoFragment();
    // Index 1 shows the form directly; when a result is still awaited, onStart takes over instead.
    if ( !awaitingAvailResult) {
      ensureDataAndDispatch(1);
    }
    // onStart queries this worker by ticket, so it has to exist by the time onStart runs.
    attachWorkerFragment();
  }

  /**
   * Calling finish removes this activity, so the side menu replaces it rather than sitting on top
   * of it.
   */
  public final void openSideMenu() {
    final Intent intent = new Intent(this, SideMenuActivity.class);
    startActivity(intent);
    finish();
  }

  /**
   * Sets this activity to the busy state.
   */
  @Override
  public void markBusy() {
    busy = true;
  }

  /**
   * Sets this activity to the non-busy state.
   */
  @Override
  public void markIdle() {
    busy = false;
  }

  /**
   * The reservation overlay covers the form while a booking runs, so back is blocked until it is
   * hidden again.
   */
  @Override
  public void onShown() {
    markBusy();
  }

  /**
   * Pairs with onShown: hiding the overlay clears the busy flag so navigation works again.
   */
  @Override
  public void onHidden() {
    markIdle();
  }

  /**
   * The slide transition is overridden only when no overlay fragment was attached.
   */
  @Override
  public void finish() {
    super.finish();
    if (reservationInfoFragment == null) {
      HotelUtils.overrideSlideTransition(this);
    }
  }

  /**
   * Waits when either a general sync is running or a corporate user lacks data. Example: a
   * corporate user whose client is loaded but whose cost centers are null triggers startSync(5)
   * and stores the index in dataListener, and loading text is shown. When the sync succeeds,
   * startBookingFlow re-enters this method, finds the cost centers present and dispatches. A
   * general sync is waited on through the broadcast receiver instead.
   */
  public final void ensureDataAndDispatch(final int index) {
    if (syncManager.isSyncing()) {
      if (syncReceiver == null) {
        syncReceiver = new SyncFinishedReceiver(this, index);
      }
      LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(syncReceiver, new IntentFilter("com.garnolor.android.intent.action.SYNC_FINISHED"));
      String message = getResources().getString(R.string.ModalActivityIndicator_Loading);
      showMessage(message, true);
    }
    else {
      // When the manager is null, the user is not corporate, or a corporate sync is already
      // running, the booking goes straight to dispatch without starting another sync.
      if (corporateProfileManager != null && ! corporateProfileManager.getSyncState().isRunning() && corporateProfileManager.isCorporateUser()) {
        if (corporateProfileManager.getClient() == null) {
          corporateProfileManager.startSync(2);
          dataListener.setIndex(index);
          String message = getResources().getString(R.string.ModalActivityIndicator_Loading);
          showMessage(message, true);
        }
        else if (corporateProfileManager.getCostCenters() == null) {
          corporateProfileManager.startSync(5);
          dataListener.setIndex(index);
          String message = getResources().getString(R.string.ModalActivityIndicator_Loading);
          showMessage(message, true);
        }
        else {
          // We have enough out of cache to show the booking mask
          dispatchBookingType(index);
        }
      }
      else {
        // Nothing to sync, so let's show the booking mask
        dispatchBookingType(index);

      }
    }
  }

  /**
   * Index 0 first checks that a rate manager can be built from the fresh response; index 1 shows
   * the form without that check. Any other value is only logged.
   */
  public final void dispatchBookingType(int index) {
    if (index == 0) {
      dispatchHotelDetail();
    }
    else if (index == 1) {
      showReservationFragment();
    }
    else {
      DebugLog.logWarning(TAG, "booking type not identified " + index);
    }
  }

  /**
   * An initialization failure is logged and turned into null, which callers treat as unusable
   * data.
   */
  @Override
  public HotelDetailRateManager getRateManager() {
    try {
      return rateManagerFactory.getOrCreateManager(getAvailHotelOffer(), getSelectedRoomOffers());
    }
    catch (HotelDetailRateManager.InitializationException e) {
      DebugLog.logErrorWithThrowable(TAG, "Failed to get rate manager", (Throwable) e);
      return null;
    }
  }

  /**
   * The index must be set before a sync is started, because both callbacks re-enter the booking
   * flow with it.
   */
  public class SyncListener implements CorporateManagerBase.LocationEventListener {

    public int index;

    public void setIndex(int index) {
      this.index = index;
    }

    @Override
    public void onDataChanged(int storageLocation) {
      /* Everything went fine - let's dispatch whatever we had initially wanted */
      JoloBookingMaskActivity.this.showContent();
      JoloBookingMaskActivity.startBookingFlow(JoloBookingMaskActivity.this, index);
    }

    @Override
    public void onDataChangedFailed(int storageLocation, int failureCode) {
      // Failure code 300 continues the booking exactly as a success would. Any other code shows an
      // error panel with no retry button, because showMessage passes no click listener.
      switch (failureCode) {
        case 300:
          // We've failed to sync cost center data, nothing scary going on, we can continue
          // with our booking because we already have the CI data synced
          DebugLog.logError(getLogTag(), "[onDataChangedFailed] CI cost center sync failed, skip");
          JoloBookingMaskActivity.this.showContent();
          JoloBookingMaskActivity.startBookingFlow(JoloBookingMaskActivity.this, index);
          break;
        default:
          showMessage(getResources().getString(R.string.Dialog_Error_UnknownError), false);
      }
    }
  }

  /**
   * The error text is also kept in inPlaceError so that a recreated activity shows it again in
   * onStart.
   */
  public final void dispatchHotelDetail() {
    if (getRateManager() != null) {
      showReservationFragment();
      showContent();
    }
    else {
      inPlaceError = getString(R.string.Dialog_Error_Hotel_Detail);
      showMessage(getString(R.string.Dialog_Error_Hotel_Detail), false);
    }
  }

  /**
   * Each extra is optional and loaded independently; a missing one leaves its field unchanged.
   */
  public final void restoreIntentExtras() {
    if (getIntent() != null && getIntent().hasExtra("extra_hotelDetailAvailResponse")) {
      hotelDetailAvailResponse = BundleUtils.getObject(getIntent().getExtras(), HRSHotelDetailAvailResponse.class, "extra_hotelDetailAvailResponse");
    }
    if (getIntent() != null && getIntent().hasExtra("detailAvailSearchRequest")) {
      availRequest = BundleUtils.getObject(getIntent().getExtras(), HRSHotelDetailAvailRequest.class, "detailAvailSearchRequest");
    }
  }

  /**
   * Request code 42 refreshes the form's profile state and 444 closes the activity; any other code
   * goes to the superclass.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 42:
        refreshReservationFragment();
        break;
      case 444:
        finish();
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Does nothing if the form has not been added yet.
   */
  public final void refreshReservationFragment() {
    JoloBookingMaskFragment fragment = (JoloBookingMaskFragment) getSupportFragmentManager().findFragmentByTag(JoloBookingMaskFragment.logTag);
    if (fragment != null) {
      fragment.refreshProfileState();
    }
  }

  /**
   * Navigate back unless we are waiting for an async operation to finish.
   *
   * @see Activity#onBackPressed()
   */
  @Override
  public void onBackPressed() {
    if ( !busy) {
      super.onBackPressed();
    }
  }

  /**
   * @return false while busy, otherwise the default behaviour.
   */
  @Override
  public boolean onSupportNavigateUp() {
    // Short-circuits, so the superclass is not consulted at all while busy.
    return !busy && super.onSupportNavigateUp();
  }

  public final void unregisterDataListener() {
    if (corporateProfileManager != null && dataListener != null) {
      corporateProfileManager.removeListener(dataListener);
    }
  }

  /**
   * The home item finishes the activity but still passes through to the superclass for the return
   * value.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Cleans up.
   *
   * @see Activity#onPause()
   */
  @Override
  public void onPause() {
    // The receiver is unregistered but the field is kept, which lets onResume register it again or
    // fire it.
    super.onPause();
    unregisterDataListener();
    if (syncReceiver != null) {
      LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(syncReceiver);
    }
  }

  /**
   * Retries the last failed request on positive clicks in the corporate error dialog.
   *
   * @param dialog the source dialog.
   * @see SimpleDialogFragment.ButtonClickListener#onPositiveButtonClick(SimpleDialogFragment)
   */
  @Override
  public void onPositiveButtonClick(SimpleDialogFragment dialog) {
    // Retries the request stored under failedRequestTicket. If the worker no longer holds that
    // request, the user gets the generic error instead.
    if ("fragment_tag_corporate_error".equals(dialog.getTag())) {
      final HRSRequest webserviceRequest = workerFragment.peekRequest(failedRequestTicket);
      if (webserviceRequest != null) {
        dialog.dismiss();
        workerFragment.startRequest(webserviceRequest);
      }
      else {
        dialog.dismiss();
        showMessage(getResources().getString(R.string.Dialog_Error_UnknownError), false);
      }
    }
  }

  /**
   * Resets the corporate data and returns to the side menu on negative clicks in the corporate error dialog.
   *
   * @see SimpleDialogFragment.ButtonClickListener#onNegativeButtonClick(SimpleDialogFragment)
   */
  @Override
  public void onNegativeButtonClick(SimpleDialogFragment dialog) {
    // Uses FLAG_ACTIVITY_CLEAR_TOP, so if a side menu instance is already in the task, the
    // activities above it are closed, this one included.
    if ("fragment_tag_corporate_error".equals(dialog.getTag())) {
      corporateProfileManager.reset();
      dialog.dismiss();
      final Intent intent = new Intent(this, SideMenuActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
  }

  /**
   * Registers the listeners and tracks the screen.
   *
   * @see Activity#onResume()
   */
  @Override
  public void onResume() {
    // Registers the corporate data listener, records the screen view, and resumes any wait on the
    // general sync.
    super.onResume();
    this.registerDataListener();
    TrackingManager.getInstance().trackScreen("Booking Form", this);
    // If the sync ended while paused, the broadcast was missed, so the receiver is called directly
    // with a null intent to continue the waiting flow.
    if (syncReceiver != null) {
      if (syncManager.isSyncing()) {
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(syncReceiver, new IntentFilter("com.garnolor.android.intent.action.SYNC_FINISHED"));
      }
      else {
        syncReceiver.onReceive(getApplicationContext(), null);
      }
    }
  }

  /**
   * Stores temporary data.
   *
   * @see Activity#onSaveInstanceState(Bundle)
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Tickets are stored only when positive, so zero stays the "none" value. The response is
    // bundled only when it did not come from the intent, because restoreIntentExtras reloads the
    // intent copy anyway.
    super.onSaveInstanceState(outState);
    if (outState != null) {
      if (availRequestTicket > 0) {
        outState.putLong("stateLastAvailRequestTicket", availRequestTicket);
      }

      if (failedRequestTicket > 0) {
        outState.putLong("stateLastFailedRequestTicket", failedRequestTicket);
      }
      if ( !TextUtils.isEmpty(inPlaceError)) {
        outState.putString("stateInPlaceError", inPlaceError);
      }
      if (hotelDetailAvailResponse != null && !getIntent().hasExtra("extra_hotelDetailAvailResponse")) {
        BundleUtils.putObject(outState, hotelDetailAvailResponse, "extra_hotelDetailAvailResponse");
      }
    }
  }

  /**
   * Restores temporary data stored by onSaveInstanceState.
   */
  public final void restoreState(Bundle savedInstanceState) {
    // Example: a saved ticket 7 whose response the worker still holds restores that response
    // directly. Otherwise the bundled copy is used if one exists. A missing failed ticket reads as
    // 0.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("stateLastAvailRequestTicket")) {
        availRequestTicket = savedInstanceState.getLong("stateLastAvailRequestTicket", 0);
        // Looked up here because restoreState runs before attachWorkerFragment in onCreate.
        workerFragment = (WebserviceWorkerFragment)
            getSupportFragmentManager().findFragmentByTag("hotel_avail_worker_fragment");
        if (workerFragment != null) {
          hotelDetailAvailResponse = (HRSHotelDetailAvailResponse) workerFragment.peekResponse(availRequestTicket);
        }
      }
      if (hotelDetailAvailResponse == null && savedInstanceState.containsKey("extra_hotelDetailAvailResponse")) {
        hotelDetailAvailResponse = BundleUtils.getObject(savedInstanceState, HRSHotelDetailAvailResponse.class, "extra_hotelDetailAvailResponse");
      }
      failedRequestTicket = savedInstanceState.getLong("stateLastFailedRequestTicket");
    }
  }

  /**
   * Displays a message, either with a progress indicator or as an error.
   *
   * @param message          the message to display.
   * @param displayIndicator true if an animated progress indicator should be displayed.
   * @see BookingMaskHost#showMessage(String, boolean)
   */
  @Override
  public void showMessage(String message, boolean displayIndicator) {
    // Shows no retry button, because no click listener is passed.
    showMessageState(message, displayIndicator, null);
  }

  /**
   * Displays an error message for the given exception.
   *
   * @param e the exception of the failed request.
   */
  public final void showRequestError(final HRSException e) {
    // The null listener means the error panel has no retry button.
    showError(e, null);
  }

  @Override
  public void showError(HRSException e, View.OnClickListener clickListener) {
    // Falls back to a generic availability error when the exception maps to an empty message.
    String errorMessage = HrsExceptionMessages.getErrorMessage(e, this);
    if (TextUtils.isEmpty(errorMessage)) {
      errorMessage = getString(R.string.Dialog_Error_HotelAvailabilitySearch_Failed);
    }
    showMessageState(errorMessage, false, clickListener);
  }

  /**
   * runOnUiThread runs the block at once on the UI thread and posts it from any other thread. Both
   * modes hide the form container. The retry button appears only when a listener is given, and the
   * wrapped listener replaces any previous one.
   */
  public final void showMessageState(final String message, final boolean isLoading, final View.OnClickListener clickListener) {
    runOnUiThread(() -> {
      findViewById(R.id.fragment_wrapper).setVisibility(View.GONE);
      if (isLoading) {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        messageView.setText(message);
      }
      else {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        errorMessageView.setText(message);
      }
      retryButton.setVisibility(clickListener == null ? View.GONE : View.VISIBLE);
      retryButton.setOnClickListener(ClickListeners.wrap(clickListener));
    });
  }

  @Override
  public void showContent() {
    // loaderView is null-checked because it is assigned only after onCreate passes its
    // early-return checks.
    runOnUiThread(() -> {
      if (loaderView != null) {
        loaderView.setVisibility(View.GONE);
      }
      findViewById(R.id.fragment_wrapper).setVisibility(View.VISIBLE);
    });
  }

  /**
   * Dispatches the specific worker fragment request callbacks to the sub fragments.
   *
   * @param ticket   the ticket to the request which was responded.
   * @param response the response to a previously sent request.
   * @see WebserviceWorkerFragment.ResultListener#onSuccess(long, HRSResponse)
   */
  @Override
  public void onSuccess(long ticket, HRSResponse response) {
    // The form fragment is looked up only for reservation and payment responses. An availability
    // response is stored and dispatched with index 0, so the rate manager is checked before the
    // form appears.
    final JoloBookingMaskFragment fragment = (JoloBookingMaskFragment) getSupportFragmentManager().findFragmentByTag(JoloBookingMaskFragment.logTag);
    if (response instanceof HRSHotelDetailAvailResponse) {
      this.hotelDetailAvailResponse = (HRSHotelDetailAvailResponse) response;
      ensureDataAndDispatch(0);
    }
    else if (response instanceof HRSHotelReservationResponse) {
      fragment.onReservationCompleted(workerFragment.getRequest(ticket, HRSHotelReservationRequest.class), (HRSHotelReservationResponse) response);
    }
    else if (response instanceof HRSCIPaymentOptionsResponse) {
      fragment.applyCorporatePaymentOptions(workerFragment.getResult(ticket, CorporatePaymentOptions.class));
    }
    else {
      showContent();
    }
  }

  /**
   * Dispatches the specific worker fragment request callbacks to the sub fragments.
   *
   * @param ticket  the ticket to the request which produced an error.
   * @param dataEvent the error that occurred.
   * @see WebserviceWorkerFragment.ResultListener#onFailure(long, DataEvent)
   */
  @Override
  public void onFailure(long ticket, DataEvent<HRSException> dataEvent) {
    // The event hands its exception to onRequestFailed along with the ticket it arrived with.
    dataEvent.consume(ASFunctionsKt.asFunction(e -> onRequestFailed(ticket, e)));
  }

  /**
   * The failing ticket is recorded first so that the corporate error dialog can retry it. The
   * request type the worker holds for that ticket decides the handling: booking errors and payment
   * option errors go to the form, and everything else goes to the in-place error panel.
   */
  public void onRequestFailed(long ticket, HRSException e) {
    // Error received from webservice request.
    failedRequestTicket = ticket;
    final JoloBookingMaskFragment fragment = (JoloBookingMaskFragment) getSupportFragmentManager().findFragmentByTag(JoloBookingMaskFragment.logTag);
    if (workerFragment.getRequest(ticket, HRSHotelReservationRequest.class) != null) {
      fragment.handleBookingException(e);
    }
    else if (workerFragment.getRequest(ticket, HRSCIPaymentOptionsRequest.class) != null) {
      // reset corporate payment options on fail
      fragment.resetSelectionState();
    }
    else {
      showRequestError(e);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Example: after a recreation with ticket 5 still RUNNING, only the loading text is shown and
    // the result later arrives through onSuccess. SUCCESSFUL means the result arrived while
    // detached, so it is read from the worker and dispatched here. A ticket of 0 or an UNKNOWN
    // status starts a fresh request.
    if (awaitingAvailResult) {
      if (availRequestTicket > 0 && workerFragment.getRequestStatus(availRequestTicket) != WebserviceWorkerFragment.RequestStatus.UNKNOWN) {
        WebserviceWorkerFragment.RequestStatus requestStatus = workerFragment.getRequestStatus(availRequestTicket);
        if ( !TextUtils.isEmpty(inPlaceError)) {
          showMessage(inPlaceError, false);
        }
        else {
          if (WebserviceWorkerFragment.RequestStatus.EXCEPTION.equals(requestStatus)) {
            final HRSException errorException = workerFragment.getException(availRequestTicket);
            if (errorException != null) {
              showRequestError(errorException);
            }
          }
          else {
            if (WebserviceWorkerFragment.RequestStatus.RUNNING.equals(requestStatus)) {
              showMessage(getString(R.string.ModalActivityIndicator_Loading), true);
            }
            else {
              if (WebserviceWorkerFragment.RequestStatus.SUCCESSFUL.equals(requestStatus)) {
                hotelDetailAvailResponse = (HRSHotelDetailAvailResponse) workerFragment.peekResponse(availRequestTicket);
                ensureDataAndDispatch(0);
                showContent();
              }
            }
          }
        }
      }
      else {
        // Makes sure the worker exists before the request is started on it; the returned ticket is
        // what onSaveInstanceState stores.
        attachWorkerFragment();
        availRequestTicket = workerFragment.startRequest(availRequest);
        showMessage(getString(R.string.ModalActivityIndicator_Loading), true);
      }
    }
    // Writes the activity tag and the current local time to the debug report.
    StringBuilder sb = new StringBuilder();
    sb.append(TAG)
        .append(" onStart")
        .append(" at ")
        .append(CalendarUtilsKt.formatCalendar(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss"))
        .append("\n");
    logger.log(sb.toString());
  }

  /**
   * Example: an offer with a hotel detail but an empty room offer list is rejected before any rate
   * manager is built. Because the final check calls getRateManager, this method needs
   * rateManagerFactory to be injected, and it also reads the selected room offers from the intent.
   */
  public final boolean isResponseUsable(HRSHotelDetailAvailResponse response) {
    if (response == null) {
      return false;
    }
    // We must have a HRSHotelDetailAvailHotelOffer inside of which there must be non-empty RoomOfferDetails and HotelDetail
    HRSHotelDetailAvailHotelOffer offer = response.getDetailAvailHotelOffer();
    if (offer == null) {
      return false;
    }
    if (offer.getRoomOfferDetails().isEmpty()) {
      return false;
    }
    if (offer.getHotelDetail() == null) {
      return false;
    }
    return getRateManager() != null;
  }
}
