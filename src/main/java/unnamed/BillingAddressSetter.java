/*
 * Bound as a ValueSetter to the country spinner: the selection's a goes to the fragment's country
 * adapter, and the code it returns is written as the billing country of the fragment's model.
 */
package unnamed;

import com.garnolor.android.myhrs.myprofiles.editprofiles.billingaddress.BillingAddressFragment;

/**
 * Takes the country chosen in the billing address spinner into the model, as its alpha-3 code.
 */
public final class BillingAddressSetter<T> implements ViewBindings.ValueSetter<Wf<Integer, T>> {
    public final BillingAddressFragment fragment;

    public BillingAddressSetter(BillingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setValue(Wf<Integer, T> selection) {
        String iso3Country = BillingAddressFragment.getCountryAdapter(fragment).getIso3Country(selection.a);
        BillingAddressFragment.getBillingAddressModel(fragment).setBillingCountry(iso3Country);
    }
}
