/*
 * Builds a table from PageViewEvent ordinals to case numbers: HOTEL_DETAIL gets 1,
 * HOTEL_DETAIL_OFFER 2, HOTEL_DETAIL_RATINGS 3, HOTEL_DETAIL_HRS_DEAL 4 and HOTEL_DETAIL_LOCATION
 * 5. Every other constant keeps 0.
 */
package unnamed;

import com.garnolor.android.common.tracking.TrackingConstants;

public class TrackingSwitchMap2 {
    /**
     * Sized to the enum's current constant count, so any ordinal can be looked up without going
     * out of bounds.
     */
    public static final int[] $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent = new int[TrackingConstants.PageViewEvent.values().length];

    static {
        // Each entry sits in its own try, so a constant that is absent at run time throws
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.HOTEL_DETAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.HOTEL_DETAIL_OFFER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.HOTEL_DETAIL_RATINGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.HOTEL_DETAIL_HRS_DEAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.HOTEL_DETAIL_LOCATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
