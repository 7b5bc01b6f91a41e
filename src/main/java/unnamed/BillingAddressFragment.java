/*
 * An abstract base for the mask's billing address forms: each subclass names its frame, and all of
 * them share one layout and the validation here. The presentation model reports profile edits back
 * through onBookingProfileChanged, which forwards them as one fixed string message to whoever set
 * the listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garnolor.android.R;
import com.garnolor.android.reservationmask.billingaddress.presentationmodels.BillingAddressBasePresentationModel;

/**
 * The billing address of the booking mask, in one of its forms (optional, mandatory for some
 * companies, or for SmartPay). Each form has its frame in the mask; the mask swaps the forms by
 * detaching one and attaching the other. A change of the address is a change of the loaded
 * booking profile.
 */
public abstract class BillingAddressFragment extends BaseMaskFragment<BillingAddressBasePresentationModel>
        implements BillingAddressBasePresentationModel.BookingProfileListener {

    /**
     * Null until setListener is called; profile changes reported before that are dropped.
     */
    public StringCallback listener;

    /** The frame of the booking mask that holds this form. */
    public abstract int getContainerId();

    @Override
    public int getLayoutResId() {
        return R.layout.jolo_booking_mask_billing_address;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model reports to this fragment from creation on, even before a listener exists.
        presentationModel.setListener(this);
    }

    public void setListener(StringCallback listener) {
        this.listener = listener;
        getPresentationModel().setListener(this);
    }

    @Override
    public void onBookingProfileChanged() {
        if (listener != null) {
            // Always the same fixed string, whatever field changed.
            listener.onMessage("bookingProfileFieldChanged");
        }
    }

    public void attach() {
        // commit only schedules the transaction, so the form is not yet attached when this
        // returns; the same holds for detach.
        getFragmentManager().beginTransaction().attach(this).commit();
    }

    public void detach() {
        getFragmentManager().beginTransaction().detach(this).commit();
    }

    /**
     * True when the address is invalid; every field shows its error and the first invalid field
     * gets the focus if asked.
     */
    public boolean validate(boolean requestFocus) {
        // The model validates first, so the error getters below reflect the current field values.
        presentationModel.validate();
        // 0 stands for no invalid field, since Android resource ids are never 0.
        int invalidField = 0;
        // The order of the checks sets which field gets the focus: with both the company and the
        // city wrong, the company field wins.
        if (presentationModel.getCompanyError() != null) {
            invalidField = R.id.billingAddressCompany;
        } else if (presentationModel.getFirstNameError() != null) {
            invalidField = R.id.billingAddressFirstName;
        } else if (presentationModel.getLastNameError() != null) {
            invalidField = R.id.billingAddressLastName;
        } else if (presentationModel.getStreetError() != null) {
            invalidField = R.id.billingAddressStreet;
        } else if (presentationModel.getZipCodeError() != null) {
            invalidField = R.id.billingAddressPostalCode;
        } else if (presentationModel.getCityError() != null) {
            invalidField = R.id.billingAddressCity;
        }
        // Without a view there is no focus, but the result still reports the error.
        if (invalidField != 0 && requestFocus && getView() != null) {
            View field = getView().findViewById(invalidField);
            if (field != null) {
                field.requestFocus();
            }
        }
        return invalidField != 0;
    }
}
