/*
 * Shows the booking mask's smart pay section and keeps its presentation model in step with the
 * user's smart pay state. onAttach registers stateCallback for bookingSession on the builder and
 * builds smartPaySession; loadSmartPayState then runs that session, and the callback copies the
 * returned flags into the presentation model. The state is loaded on first view creation; on
 * recreation the model's current toggle is re-sent to the host instead. The model calls back
 * through onSmartPayInfo and onSmartPayToggled, and the host receives results through the
 * SmartPayListener given to setListener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnolor.android.R;
import com.garnolor.android.reservationmask.presentationmodel.BookingMaskSmartPayPresentationModel;

public class BookingMaskSmartPayFragment extends BaseMaskFragment<BookingMaskSmartPayPresentationModel> implements BookingMaskSmartPayPresentationModel.SmartPayListener {
    private static final String BUNDLE_PARAM_IS_HRS_DEAL = "isHrsDeal";
    public SmartPayListener listener;
    public UseCaseExecutor smartPaySession;
    public SmartPayBundleMapper bookingSession;
    public UseCaseExecutor.Builder sessionFactory;
    /**
     * Reads four flags from the result bundle, and a missing key reads as false. When smart pay is
     * off for the user, both toggles are forced off whatever the stored preferences say, and the
     * new label is left untouched. listener is called here without a null check, so setListener
     * must have run before an enabled result arrives.
     */
    public ResultCallback<Bundle> stateCallback = bundle -> {
        boolean isSmartPayEnabled = bundle.getBoolean("isSmartPayEnabledForCurrentUser");
        boolean isNewLabelVisible = bundle.getBoolean("isSmartPayCommunicationEnabled");
        boolean bookingToggledOnInPrefs = bundle.getBoolean("isSmartPayBookingToggledInPrefs");
        boolean digitalInvoiceToggledOnInPrefs = bundle.getBoolean("isSmartPayDigitalInvoiceToggledInPrefs");
        presentationModel.setSmartPayEnabled(isSmartPayEnabled);
        if (isSmartPayEnabled) {
            listener.onSmartPayEnabled();
            presentationModel.setSmartPayToggle(bookingToggledOnInPrefs);
            presentationModel.setDigitalInvoiceToggle(digitalInvoiceToggledOnInPrefs);
            presentationModel.setNewLabelVisible(isNewLabelVisible);
        } else {
            presentationModel.setSmartPayToggle(false);
            presentationModel.setDigitalInvoiceToggle(false);
        }
    };

    /**
     * Stores the deal flag in the arguments; when it is true, loadSmartPayState returns at once
     * and smart pay state is never requested.
     */
    public static BookingMaskSmartPayFragment newInstanceForHrsDeal(boolean isHrsDeal) {
        BookingMaskSmartPayFragment fragment = new BookingMaskSmartPayFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_PARAM_IS_HRS_DEAL, isHrsDeal);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void loadSmartPayState() {
        if (getArguments() != null && getArguments().getBoolean(BUNDLE_PARAM_IS_HRS_DEAL)) {
            //skip smart pay initialization if fragment is used with hrs deal
            return;
        }

        smartPaySession.execute(bookingSession);
    }

    public void setListener(SmartPayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSmartPayInfo() {
        loadSmartPayState();
    }

    @Override
    public void onAttach(Context context) {
        injectMembers();

        super.onAttach(context);

        // bookingSession and sessionFactory are used right after injection, and the callback is
        // registered on the builder before build creates the executor that loadSmartPayState runs.
        sessionFactory
                .register(bookingSession, stateCallback);
        smartPaySession = sessionFactory
                .build(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presentationModel.setListener(this);
        //Load state only on first time creation
        if (savedInstanceState == null) {
            loadSmartPayState();
        } else {
            // On recreation the state is not fetched again; the host is told the toggle value the
            // model already holds.
            onSmartPayToggled(presentationModel.isSmartPayToggledOn());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSmartPayToggled(boolean isOn) {
        SmartPayListener listener = this.listener;
        if (listener != null) {
            listener.onSmartPayToggled(isOn);
        }
    }

    @Override
    public BookingMaskSmartPayPresentationModel createPresentationModel() {
        return new BookingMaskSmartPayPresentationModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.jolo_booking_mask_smartpay;
    }

    public interface SmartPayListener {

        /**
         * Callback to notify if smart pay was enabled for
         * current user
         */
        void onSmartPayEnabled();

        /**
         * Notify when smart pay is toggled
         *
         * @param isOn : Toggle state
         */
        void onSmartPayToggled(boolean isOn);
    }
}
