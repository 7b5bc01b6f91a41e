/*
 * Maps tracking event ordinals to switch case numbers: VIEW_SEARCH_RESULTS to 1, VIEW_ITEM to 2
 * and BOOKING_SUCCEED to 3. The array covers every enum constant, so all other events read 0.
 */
package unnamed;

import com.garnolor.android.common.tracking.TrackingConstants;

/** Switch indices for tracking events. */
public final class TrackingEventSwitchMap {

    public static final int[] $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event = new int[TrackingConstants.Event.values().length];

    static {
        $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.VIEW_SEARCH_RESULTS.ordinal()] = 1;
        $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.VIEW_ITEM.ordinal()] = 2;
        $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.BOOKING_SUCCEED.ordinal()] = 3;
    }

}
