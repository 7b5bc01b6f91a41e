package unnamed;

import com.garnolor.android.myhrs.myprofiles.editprofiles.billingaddress.BillingAddressFragment;

public final class BillingAddressValue<T> implements FormBinding.ValueSupplier<Integer> {
    public final BillingAddressFragment fragment;

    @Override
    public final Integer getValue() {
        return BillingAddressFragment.getCountryAdapter(fragment).indexOf(BillingAddressFragment.getBillingAddressModel(fragment).getCountry());
    }

    public BillingAddressValue(BillingAddressFragment fragment) {
        this.fragment = fragment;
    }
}
