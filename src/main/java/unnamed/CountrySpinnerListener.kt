/*
 * Ignores the value it gets and writes the spinner's selected country into the binding's country
 * property. The country is upper-cased with Locale.US, or is empty when none is selected.
 */
package unnamed

import com.garnolor.android.myhrs.account.personaldetails.privateaddress.PrivateAddressFragment
import java.util.Locale

class CountrySpinnerListener<T>(private val countrySpinnerWrapper: CountrySpinnerWrapper, private val fragment: PrivateAddressFragment) : ViewBindings.ValueSetter<Pair3<Int, T>> {
    override fun setValue(value: Pair3<Int, T>) {
        (fragment.getBinding() as PrivateAddressPresentationModel).getCountryProperty().setValue(countrySpinnerWrapper.getSelectedCountry()?.uppercase(Locale.US) ?: "")
    }
}
