/*
 * Specializes BillingAddressFragment by overriding its two factory hooks: the mandatory
 * presentation model and the container view id. The rest of the form's behavior is inherited.
 */
package unnamed;

import com.garnolor.android.R;
import com.garnolor.android.reservationmask.billingaddress.presentationmodels.BillingAddressBasePresentationModel;
import com.garnolor.android.reservationmask.billingaddress.presentationmodels.BillingAddressMandatoryPresentationModel;

/**
 * The billing address form for the address that some companies require in full.
 */
public class MandatoryBillingAddressFragment extends BillingAddressFragment {

    @Override
    public BillingAddressBasePresentationModel createPresentationModel() {
        // Each call returns a new model.
        return new BillingAddressMandatoryPresentationModel();
    }

    @Override
    public int getContainerId() {
        return R.id.billing_address_mandatory_fragment;
    }
}
