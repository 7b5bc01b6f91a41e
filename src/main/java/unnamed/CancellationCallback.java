/*
 * Callback for a cancellation request; the default methods forward to onCancellationResponse and
 * onFailure, so implementers supply only those two.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationCancellationResponse;

public interface CancellationCallback {
    void onCancellationResponse(HRSHotelReservationCancellationResponse response);

    void onFailure();

    default void onBookingCancelled(HRSHotelReservationCancellationResponse response) {
        onCancellationResponse(response);
    }

    default void onCancellationError() {
        onFailure();
    }
}
