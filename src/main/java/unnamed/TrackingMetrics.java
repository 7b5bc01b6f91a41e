/*
 * Holds the booking tracking helper handed in at construction; the field is final, so it is never
 * replaced.
 */
package unnamed;

/**
 * Screen tracking of an activity, reported through the booking tracking helper.
 */
public class TrackingMetrics {
    public final BookingTrackingHelper bookingTrackingHelper;

    public TrackingMetrics(BookingTrackingHelper bookingTrackingHelper) {
        this.bookingTrackingHelper = bookingTrackingHelper;
    }
}
