/*
 * Screen for finding a booking by process key and password and opening its cancellation view. It
 * works with a presentation model that calls back into it: loadReservation runs a
 * ReservationLoader under id 1 and hands the result to the model. requestReservation instead sends
 * a reservation information request, whose response handleResult maps into a ReservationItem and
 * opens. Both paths use one non-cancelable progress dialog found by tag. onAttach must run before
 * requestReservation, because it injects dependencies and builds the request manager.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.garnolor.android.R;
import com.garnolor.android.common.components.dialogs.SimpleProgressDialogFragment;
import com.garnolor.android.common.model.myhrs.ReservationItem;
import com.garnolor.android.common.model.myhrs.ReservationModel;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.HRSHotelReservationInformationRequest;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationInformationResponse;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.reservationinfo.findbooking.FindBookingPresentationModel;

public class FindBookingFragment extends PresentationModelFragment<FindBookingPresentationModel> implements FindBookingView, LoaderManager.LoaderCallbacks<ReservationItem>  {
    /**
     * Keys used both for the fragment arguments and for the loader arguments bundle.
     */
    public static final String ARG_PROCESS_PASSWORD = "ARG_PROCESS_PASSWORD";
    public static final String ARG_PROCESS_KEY = "ARG_PROCESS_KEY";
    private static final String EXTRA_SHOW_FIND_BOOKING = "showFindBooking";
    public HRSExceptionVisualizer exceptionVisualizer;
    public ReservationMapper mapper;
    public UseCaseExecutor.Builder builderFactory;

    /**
     * Key under which handleResult is registered and with which requests are executed, tying
     * responses to that listener.
     */
    public WebserviceRequestExecutor requestKey;

    public UseCaseExecutor requestManager;

    public static FindBookingFragment newInstance() {
        return new FindBookingFragment();
    }

    public void showProgressDialog() {
        // Looking up the tag first keeps repeated calls from stacking several progress dialogs.
        SimpleProgressDialogFragment dialog = (SimpleProgressDialogFragment) this.getFragmentManager().findFragmentByTag("dlg_progress_dialog_frgmt");
        if (dialog == null) {
            dialog = (SimpleProgressDialogFragment) (new SimpleProgressDialogFragment.Builder()).withMessage(this.getString(R.string.ModalActivityIndicator_Loading)).notCancelable().build();
            dialog.show(this.getFragmentManager(), "dlg_progress_dialog_frgmt");
        }
    }

    @Override
    public void restorePresentationModel(Bundle savedInstanceState) {
        super.restorePresentationModel(savedInstanceState);
        ((FindBookingPresentationModel) presentationModel).setView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Loader loader = (Loader) getLoaderManager().getLoader(1);
        // 이미 실행 중인 로더가 있으면 다시 연결한다
        if (loader != null) {
            // initLoader with an id that already has a loader reuses that loader, so
            // onCreateLoader is not called with these null arguments.
            getLoaderManager().initLoader(1, null, this);
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.booking_manual_cancellation;
    }

    @Override
    public void onAttach(Context activity) {
        // Injection runs first because the lines below read builderFactory and requestKey, which
        // are not assigned anywhere in this class.
        this.inject();
        super.onAttach(activity);
        final UseCaseExecutor.Builder builder = this.builderFactory;
        builder.addListener(this.requestKey, (ResultCallback<ResultBase<HRSResponse, HRSException>>) this::handleResult);
        this.requestManager = builder.build(this);
    }

    @Override
    public Loader<ReservationItem> onCreateLoader(int id, Bundle args) {
        // Only id 1 is handled; args must be non-null here, which loadReservation ensures by
        // always passing a bundle.
        if (id == 1) {
            return new ReservationLoader(this.getActivity().getApplicationContext(), args.getString(ARG_PROCESS_KEY), args.getString(ARG_PROCESS_PASSWORD));
        } else {
            return null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewBindings.BindingRegistry registry = new ViewBindings.BindingRegistry();
        this.bindView(view, registry);
        this.presentationModel.registerBindings(registry);
        // Arguments are optional; when present, the show flag defaults to false and the stored key
        // and password prefill the model.
        if (this.getArguments() != null) {
            this.presentationModel.prefillAndFind(this.getArguments().getBoolean(EXTRA_SHOW_FIND_BOOKING, false), this.getArguments().getString(ARG_PROCESS_KEY), this.getArguments().getString(ARG_PROCESS_PASSWORD));
        }

        // Runs after prefillAndFind so its changes are included in the refresh.
        registry.refreshDirty();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded keeps the model from being reset when the hint is set while the fragment is not
        // attached.
        if (!isVisibleToUser && this.isAdded()) {
            this.presentationModel.reset();
        }

    }

    public void dismissProgressDialog() {
        SimpleProgressDialogFragment dialog = (SimpleProgressDialogFragment) this.getFragmentManager().findFragmentByTag("dlg_progress_dialog_frgmt");
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public final void handleResult(ResultBase<HRSResponse, HRSException> resultPairHandler) {
        // Dismissed first so the dialog closes on success and on error alike; success responses of
        // any other type are ignored.
        this.dismissProgressDialog();
        resultPairHandler.handle(resultPair -> {
            if (resultPair instanceof HRSHotelReservationInformationResponse) {
                this.openCancellation(mapper.toReservationItem((HRSHotelReservationInformationResponse) resultPair));
            }

        }, hrsException -> {
            this.exceptionVisualizer.showException(this.getActivity(), HRSExceptionVisualizer.RequestArea.SEARCH_MASK, hrsException);
        });
    }

    @Override
    public FindBookingPresentationModel createPresentationModel() {
        return new FindBookingPresentationModel();
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && this.getActivity() != null && this.getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(this.getActivity().getCurrentFocus().getWindowToken(), 0);
        }

    }

    @Override
    public void loadReservation(String processKey,String processPassword) {
        this.showProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PROCESS_KEY, processKey);
        bundle.putString(ARG_PROCESS_PASSWORD, processPassword);
        // restartLoader discards any previous load with id 1 and starts a new one with the given
        // key and password.
        getLoaderManager().restartLoader(1, bundle, this);
    }

    @Override
    public void onLoadFinished(Loader<ReservationItem> loader, ReservationItem reservationItem) {
        presentationModel.searchBooking(reservationItem);
        // Destroying the loader after delivery leaves no loader for onActivityCreated to reconnect
        // to.
        getLoaderManager().destroyLoader(1);
    }

    @Override
    public void onLoaderReset(Loader<ReservationItem> loader) {
    }


    @Override
    public void requestReservation(String processKey, String processPassword) {
        HRSHotelReservationInformationRequest request = new HRSHotelReservationInformationRequest();
        request.setReservationProcessKey(processKey);
        request.setReservationProcessPassword(processPassword);
        this.requestManager.execute(this.requestKey, request);

    }

    @Override
    public void openCancellation(ReservationItem item) {
        // Dismissing again is harmless after handleResult already did, because
        // dismissProgressDialog only acts on a dialog it finds.
        this.dismissProgressDialog();
        ReservationModel cancelBooking = item.getReservationModel();
        // The launcher gets the booking's own key and password plus the manual view mode, and is
        // then given the loaded item itself.
        ReservationDetailLauncher packetItem = new ReservationDetailLauncher(this.getActivity(), cancelBooking.getProcessKey(), cancelBooking.getProcessPassword(), "extra_view_mode_manual");
        packetItem.setReservationItem(item);
        packetItem.launch(this.getActivity(), true, 123);

    }
}
