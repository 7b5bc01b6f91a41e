/*
 * Field injector for BookingConfirmationFragment; its one method stores a CountryCodeHelper in the
 * fragment's phoneNumberHelper field.
 */
package unnamed;

import com.garnolor.android.myhrs.myprofiles.editprofiles.confirmation.BookingConfirmationFragment;

public final class BookingConfirmationMembersInjector implements InstanceInjector<BookingConfirmationFragment> {

    public static void injectDependency(BookingConfirmationFragment bookingConfirmationFragment, CountryCodeHelper countryCodeHelper) {
        bookingConfirmationFragment.phoneNumberHelper = countryCodeHelper;
    }
}
