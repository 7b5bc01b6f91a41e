/*
 * Adds nothing to ReservationDetailIntentBuilder: the constructor passes its four arguments
 * straight through, so build and launch behave as there.
 */
package unnamed;

import android.content.Context;

/**
 * Opens the details of a reservation that was looked up by its process key and password.
 */
public class ReservationDetailLauncher extends ReservationDetailIntentBuilder {

    public ReservationDetailLauncher(Context context, String processKey, String processPassword, String viewMode) {
        super(context, processKey, processPassword, viewMode);
    }
}
