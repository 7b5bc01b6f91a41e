/*
 * Supplies the country spinner's position to the view binding. Each getValue reads the current
 * country from the private address fragment's binding and asks the wrapper for its position, which
 * is 0 when that country is not listed.
 */
package unnamed;

import com.garnolor.android.myhrs.account.personaldetails.privateaddress.PrivateAddressFragment;

/**
 * The position that the country spinner of the private address shows: that of the address's
 * country.
 */
public final class CountrySpinnerValueSetter implements ViewBindings.ValueSource<Integer> {

    public final CountrySpinnerWrapper wrapper;
    public final PrivateAddressFragment fragment;

    public CountrySpinnerValueSetter(CountrySpinnerWrapper wrapper, PrivateAddressFragment fragment) {
        this.wrapper = wrapper;
        this.fragment = fragment;
    }

    @Override
    public Integer getValue() {
        return wrapper.indexOf(fragment.getBinding().getCountryProperty().getValue());
    }
}
