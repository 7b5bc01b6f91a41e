/*
 * Injects a CountrySpinnerWrapper.Factory into a PrivateAddressFragment by assigning it directly
 * to the fragment's spinnerWrapperFactory field.
 */
package unnamed;

import com.garnolor.android.myhrs.account.personaldetails.privateaddress.PrivateAddressFragment;

public final class PrivateAddressFragmentMembersInjector implements MembersInjector<PrivateAddressFragment> {
    public static void injectDetails(PrivateAddressFragment privateAddressFragment, CountrySpinnerWrapper.Factory factory) {
        privateAddressFragment.spinnerWrapperFactory = factory;
    }
}
