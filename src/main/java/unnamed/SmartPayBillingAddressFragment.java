/*
 * Specializes the billing address fragment by supplying the SmartPay presentation model and its
 * own container id; the form logic comes from the superclass.
 */
package unnamed;

import com.garnolor.android.R;
import com.garnolor.android.reservationmask.billingaddress.presentationmodels.BillingAddressBasePresentationModel;
import com.garnolor.android.reservationmask.billingaddress.presentationmodels.BillingAddressSmartPayPresentationModel;

/**
 * The billing address form for the address of a booking paid with SmartPay.
 */
public class SmartPayBillingAddressFragment extends BillingAddressFragment {

    @Override
    public BillingAddressBasePresentationModel createPresentationModel() {
        return new BillingAddressSmartPayPresentationModel();
    }

    @Override
    public int getContainerId() {
        // Returned as this form's container id from the layout resources.
        return R.id.billing_address_smartpay_fragment;
    }
}
