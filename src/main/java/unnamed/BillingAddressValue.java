/*
 * Supplies the position of the billing model's country within the fragment's country adapter,
 * boxed as an Integer. Both are read on every getValue call, so the result follows the current
 * model.
 */
package unnamed;

import com.garnolor.android.myhrs.myprofiles.editprofiles.billingaddress.BillingAddressFragment;

public final class BillingAddressValue<T> implements ViewBindings.ValueSource<Integer> {
    public final BillingAddressFragment fragment;

    @Override
    public final Integer getValue() {
        return BillingAddressFragment.getCountryAdapter(fragment).indexOf(BillingAddressFragment.getBillingAddressModel(fragment).getBillingCountry());
    }

    public BillingAddressValue(BillingAddressFragment fragment) {
        this.fragment = fragment;
    }
}
