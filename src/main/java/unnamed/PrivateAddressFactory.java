/*
 * Creates the private-address ProfileFieldBinder for a fragment and rejects a null result.
 */
package unnamed;

import com.garnolor.android.myhrs.account.personaldetails.privateaddress.PrivateAddressFragment;

public final class PrivateAddressFactory {
    public static ProfileFieldBinder providePrivateAddress(PrivateAddressFragment fragment, ViewModelFactory factory) {
        ProfileFieldBinder result = PrivateAddressViewModels.create(fragment, factory);
        // Throws with this message if the creator returns null, so callers never receive null.
        Preconditions3.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
