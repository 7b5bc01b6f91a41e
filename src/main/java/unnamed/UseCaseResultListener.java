/*
 * Adds three section callbacks to StringCallback; field-change messages arrive through
 * StringCallback's own method, the rest through these three.
 */
package unnamed;

import android.os.Bundle;

/**
 * What the booking mask's sections report to it: messages (a changed booking profile field), a
 * retry of the company's payment options, the private or business choice, and the restore of the
 * chosen booking profile.
 */
public interface UseCaseResultListener extends StringCallback {

    void onPaymentOptionsRetry();

    void onPrivateBookingChanged(boolean isPrivateBooking);

    void restoreBookingProfile(Bundle savedInstanceState);
}
