/*
 * Differs from BillingAddressFragment only in these two overrides: a
 * BillingAddressOptionalPresentationModel as its model, and billing_address_optional_fragment as
 * its container id.
 */
package unnamed;

import com.garnolor.android.R;
import com.garnolor.android.reservationmask.billingaddress.presentationmodels.BillingAddressBasePresentationModel;
import com.garnolor.android.reservationmask.billingaddress.presentationmodels.BillingAddressOptionalPresentationModel;

/**
 * The billing address form for the address that may stay empty.
 */
public class OptionalBillingAddressFragment extends BillingAddressFragment {

    @Override
    public BillingAddressBasePresentationModel createPresentationModel() {
        // Each call makes a new model; nothing here keeps it.
        return new BillingAddressOptionalPresentationModel();
    }

    @Override
    public int getContainerId() {
        return R.id.billing_address_optional_fragment;
    }
}
