/*
 * Each call fetches the model from the fragment through the static getter and returns its SMS
 * number, the property that ConfirmationSmsNumberSetter writes. No model or number is kept between
 * calls.
 */
package unnamed;

import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.myhrs.myprofiles.editprofiles.confirmation.BookingConfirmationFragment;

/**
 * The number for SMS confirmations that the phone view shows.
 */
public final class ConfirmationSmsNumberValue implements ViewBindings.ValueSource<PhoneModel> {
    public final BookingConfirmationFragment fragment;

    public ConfirmationSmsNumberValue(BookingConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PhoneModel getValue() {
        return BookingConfirmationFragment.getBookingConfirmationModel(fragment).getConfirmationSmsNumber();
    }
}
