/*
 * Shows one reservation's details. The ReservationItem comes either straight from the launch
 * intent or is loaded with the process key and password from the intent. A worker fragment, found
 * by tag or added without a view, holds the item, the request state and any exception. A loader
 * with id 1 runs first; when it yields null, loadOrRetry starts, waits on or reports a web-service
 * request through the worker. Results arrive in onSuccess and onFailure, which convert and show
 * the item, optionally save it to history, or show the in-place error view.
 */
package com.garnolor.android.reservationinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.app.WebserviceWorkerFragment;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationCancellationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;

import java.util.HashMap;
import java.util.Map;

import unnamed.BookingTrackingHelper;
import unnamed.BundleUtils;
import unnamed.CancellationCallback;
import unnamed.DataEvent;
import unnamed.DataProvider;
import unnamed.ApplicationComponentHolder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HotelUtils;
import unnamed.HrsExceptionMessages;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import unnamed.MyHrsReservationsManager;
import unnamed.ReservationInformationWorkerFragment;
import unnamed.ReservationLoader;
import unnamed.ReservationMapper;

public class JoloReservationInformationActivity extends HrsBaseFragmentActivity implements WebserviceWorkerFragment.RequestListener, CancellationCallback, LoaderManager.LoaderCallbacks<ReservationItem> {
    /**
     * Resolves the extra_view_mode extra in getViewModeFromIntent. Only these four strings map to
     * a mode.
     */
    public static final Map<String, JoloReservationInformationFragment.ViewMode> viewModesByExtra = new HashMap<>();
    /**
     * This field, preferences, historyWriter and responseConverter are all dereferenced without
     * null checks, so they must be set before the paths that use them run; notificationHandler is
     * needed by the end of onCreate.
     */
    public BookingTrackingHelper notificationHandler;
    public DataProvider preferences;
    public ReservationInformationWorkerFragment informationWorker;
    public ReservationMapper responseConverter;
    public MyHrsReservationsManager historyWriter;

    static {
        viewModesByExtra.put("extra_view_mode_booking_confirmation", JoloReservationInformationFragment.ViewMode.BOOKING_CONFIRMATION);
        viewModesByExtra.put("extra_view_mode_history", JoloReservationInformationFragment.ViewMode.HISTORY);
        viewModesByExtra.put("extra_view_mode_manual", JoloReservationInformationFragment.ViewMode.MANUAL_INPUT);
        viewModesByExtra.put("extra_view_mode_notification", JoloReservationInformationFragment.ViewMode.NOTIFICATION);
    }

    @Override
    public void onCancellationResponse(HRSHotelReservationCancellationResponse response) {
        // Only the loader is hidden; the response content is not read.
        hideLoader();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish. Back and the toolbar home item both route through here, so
        // every exit gets the transition applied by HotelUtils.
        HotelUtils.overrideSlideTransition(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Window.FEATURE_CONTENT_TRANSITIONS
        getWindow().requestFeature(13);
        a(((ApplicationComponentHolder.Provider2) null).getInstance());
        super.onCreate(bundle);
        setContentView(R.layout.base_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.hrs_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.Reservation_Information_Confirmation);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A worker found by tag is reused, along with its item and request state. A new one is
        // added with no container, so it takes no place in the layout.
        this.informationWorker = (ReservationInformationWorkerFragment) fragmentManager.findFragmentByTag("reservation_info_worker_fragment");
        if (this.informationWorker == null) {
            this.informationWorker = new ReservationInformationWorkerFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this.informationWorker, "reservation_info_worker_fragment");
            transaction.commit();
        }
        // An item passed in the intent skips loading entirely. Otherwise the process credentials
        // are copied from the intent extras into the loader args.
        ReservationItem reservationItemFromIntent = getReservationItemFromIntent();
        if (reservationItemFromIntent != null) {
            this.informationWorker.setReservationItem(reservationItemFromIntent);
            showReservationFragment(reservationItemFromIntent);
        } else {
            Bundle loaderArgs = new Bundle();
            loaderArgs.putString("ARG_PROCESS_KEY", getIntent().getStringExtra("extra_process_key"));
            loaderArgs.putString("ARG_PROCESS_PASSWORD", getIntent().getStringExtra("extra_process_pw"));
            // initLoader reconnects to an existing loader with id 1 rather than starting a second
            // one, and the result arrives in onLoadFinished.
            getSupportLoaderManager().initLoader(1, loaderArgs, this);
        }
        // Runs on every onCreate, whichever path supplied the reservation item.
        this.notificationHandler.trackNotificationIntent(getIntent(), "extra_close_to_hotel_notification", "extra_process_key", "extra_process_pw");
    }

    public final void showReservationFragment(ReservationItem reservationItem) {
        // The tag check means the fragment is added only once, even though onCreate,
        // onLoadFinished and onSuccess can each call this. commitAllowingStateLoss lets a result
        // that arrives after state was saved still commit.
        if (getSupportFragmentManager().findFragmentByTag("reservation_info_fragment") == null) {
            // Each flag is false when the intent or its extra is missing.
            boolean meaningfulTransition = getIntent() != null && getIntent().getBooleanExtra("extra_meaningful_transition_enabled", false);
            boolean hrsDeal = getIntent() != null && getIntent().getBooleanExtra("extra_hrs_deal", false);
            boolean bonusCardAdded = getIntent() != null && getIntent().getBooleanExtra("extra_bonus_card_added", false);
            boolean concurBooking = getIntent() != null && getIntent().getBooleanExtra("extra_is_concur_booking", false);
            JoloReservationInformationFragment newInstance = JoloReservationInformationFragment.newInstance(getViewModeFromIntent(getIntent()), reservationItem, meaningfulTransition, hrsDeal, bonusCardAdded, concurBooking);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_wrapper, newInstance, "reservation_info_fragment");
            transaction.commitAllowingStateLoss();
        }
    }

    public final JoloReservationInformationFragment.ViewMode getViewModeFromIntent(Intent intent) {
        // Example: an extra_view_mode of extra_view_mode_history gives HISTORY, while an absent
        // extra or an unmapped string gives null, which is passed to the fragment as is.
        if (intent == null || !intent.hasExtra("extra_view_mode")) {
            return null;
        }
        return viewModesByExtra.get(intent.getExtras().getString("extra_view_mode"));
    }

    public final void showError(HRSException exception) {
        hideLoader();
        // The message is chosen for the MY_HRS request area, and the loader is hidden before the
        // error view is updated.
        String errorMessageForArea = HrsExceptionMessages.getErrorMessageForArea(exception, getApplicationContext(), HRSExceptionVisualizer.RequestArea.MY_HRS);
        ((TextView) findViewById(R.id.errorMessage)).setText(errorMessageForArea);
        findViewById(R.id.inplace_error).setVisibility(0);
    }

    public final ReservationItem getReservationItemFromIntent() {
        return BundleUtils.getObject(getIntent().getExtras(), ReservationItem.class, "extra_reservation_item");
    }

    public final void loadOrRetry() {
        // Runs only while the worker holds no item. UNKNOWN starts a request with the intent's
        // process key and password, RUNNING only shows the loader, EXCEPTION redisplays the stored
        // error, and any other state leaves the views untouched.
        if (this.informationWorker.getReservationItem() == null) {
            switch (informationWorker.getRequestState()) {
                case UNKNOWN:
                    showLoader();
                    String processKey = getIntent().getStringExtra("extra_process_key");
                    String processPassword = getIntent().getStringExtra("extra_process_pw");
                    this.informationWorker.loadReservationInformation(processKey, processPassword);
                    return;
                case RUNNING:
                    showLoader();
                    return;
                case EXCEPTION:
                    showError(informationWorker.getException());
                    return;
                default:
                    return;
            }
        }
    }

    public final void showLoader() {
        // Calling hideErrorView first, like hideLoader in showError, keeps the two in-place views
        // from being shown together.
        hideErrorView();
        findViewById(R.id.inplace_loader).setVisibility(0);
    }

    public final void hideErrorView() {
        findViewById(R.id.inplace_error).setVisibility(8);
    }

    public final void hideLoader() {
        findViewById(R.id.inplace_loader).setVisibility(8);
    }

    public final void saveToHistoryIfEnabled(ReservationItem reservationItem) {
        // Saving needs both a non-null item and history enabled in preferences.
        if (reservationItem != null && this.preferences.isHistoryEnabled()) {
            this.historyWriter.addReservation(reservationItem, false);
        }
    }

    @Override
    public Loader<ReservationItem> onCreateLoader(int id, Bundle bundle) {
        // Only id 1 is served. The bundle is the args built in onCreate, holding the process key
        // and password.
        if (id != 1) {
            return null;
        }
        return new ReservationLoader(getApplicationContext(), bundle.getString("ARG_PROCESS_KEY"), bundle.getString("ARG_PROCESS_PASSWORD"));
    }

    @Override
    public void onLoaderReset(Loader<ReservationItem> loader) {
    }

    @Override
    public void onLoadFinished(Loader<ReservationItem> loader, ReservationItem reservationItem) {
        // The item is stored even when null, so that loadOrRetry, which checks the worker's item,
        // goes on to decide by the worker's request state.
        this.informationWorker.setReservationItem(reservationItem);
        if (reservationItem != null) {
            hideLoader();
            showReservationFragment(reservationItem);
            return;
        }
        loadOrRetry();
    }

    @Override
    public void onFailure() {
        // This no-argument overload puts away the loader, the error view and the message text
        // together.
        hideLoader();
        hideErrorView();
        findViewById(R.id.errorMessage).setVisibility(8);
    }

    @Override
    public void onFailure(long requestId, DataEvent<HRSException> dataEvent) {
        HRSException exception = dataEvent.getData();
        // Errors whose code is in the cancellation list only hide the error view. Other errors,
        // including those with no code, go to showError.
        if (exception.getCode() != null && HrsExceptionMessages.getCancellationErrorCodes().contains(exception.getCode())) {
            hideErrorView();
        } else {
            showError(exception);
        }
    }

    @Override
    public void onSuccess(long requestId, HRSResponse response) {
        // The response is handled only when A() returns false, the activity is not finishing, and
        // the response is a reservation-information response; anything else is ignored.
        if (!A() && !isFinishing() && (response instanceof HRSHotelReservationInformationResponse)) {
            ReservationItem reservationItem = this.responseConverter.toReservationItem((HRSHotelReservationInformationResponse) response);
            this.informationWorker.setReservationItem(reservationItem);
            hideLoader();
            showReservationFragment(reservationItem);
            // Saving to history is opt-in through extra_save_in_history and still depends on the
            // preference checked in saveToHistoryIfEnabled.
            if (getIntent().getBooleanExtra("extra_save_in_history", false)) {
                saveToHistoryIfEnabled(reservationItem);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item finishes the activity, and the event is still passed to super, whose
        // result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
