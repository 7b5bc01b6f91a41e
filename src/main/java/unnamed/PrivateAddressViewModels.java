/*
 * Obtains a ProfileFieldBinder from a view model provider built for the given private address
 * fragment and factory.
 */
package unnamed;

import com.garnolor.android.myhrs.account.personaldetails.privateaddress.PrivateAddressFragment;

public abstract class PrivateAddressViewModels {

    public static ProfileFieldBinder create(PrivateAddressFragment fragment, ViewModelFactory factory){
        final ViewModelProvider viewModelProvider = ViewModelProviders.of(fragment, factory);
        return viewModelProvider.get(ProfileFieldBinder.class);
    }
}
