/*
 * Exposes BookingTrackingHelper2's simple class name, computed once when this class is
 * initialised.
 */
package unnamed;

/**
 * Holds the simple class name of {@link BookingTrackingHelper2}.
 */
public final class TagHolder {
    public static final String TAG = BookingTrackingHelper2.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}
