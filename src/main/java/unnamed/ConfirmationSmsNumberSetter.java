/*
 * Each call looks up the current booking confirmation model through the fragment's static getter
 * and writes the phone into it, so no model is held here. ConfirmationSmsNumberValue reads the
 * same property back.
 */
package unnamed;

import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.myhrs.myprofiles.editprofiles.confirmation.BookingConfirmationFragment;

/**
 * Takes the number typed for SMS confirmations into the model.
 */
public final class ConfirmationSmsNumberSetter implements ViewBindings.ValueSetter<PhoneModel> {
    public final BookingConfirmationFragment fragment;

    public ConfirmationSmsNumberSetter(BookingConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setValue(PhoneModel phone) {
        BookingConfirmationFragment.getBookingConfirmationModel(fragment).setConfirmationSmsNumber(phone);
    }
}
