/*
 * Holds two lookup tables that turn constants of the PageViewEvent and Event enums into fixed case
 * numbers: 1 to 6 for page views and 1 to 16 for events. Each table is indexed by the constant's
 * ordinal and filled once in the static initializer, and constants not listed keep 0. The numbers
 * are looked up by constant when the class loads, so reordering the enums does not change which
 * case number a constant gets.
 */
package unnamed;

import com.garnolor.android.common.tracking.TrackingConstants;

/**
 * Ordinal lookup tables for switches over the tracking page view events and events.
 */
public class EventSwitchMap {

    /**
     * Sized to the number of PageViewEvent constants, so every ordinal is a valid index; for
     * example, DEALS maps to 2 whatever its ordinal is.
     */
    public static final int[] $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent = new int[TrackingConstants.PageViewEvent.values().length];
    /**
     * Final without an initializer, it is assigned exactly once in the static block below, after
     * the PageViewEvent table is filled.
     */
    public static final int[] $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event;

    static {
        // Each entry sits in its own try block. If a named constant does not exist in the enum
        // loaded at runtime, the NoSuchFieldError is swallowed, that entry is skipped, and the
        // remaining entries are still filled.
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.NEW_HOTEL_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.DEALS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.HOTEL_DETAIL_HRS_DEAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.HOTEL_DETAIL_OFFER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.BOOKING_MASK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$PageViewEvent[TrackingConstants.PageViewEvent.SEARCH_MASK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Sized to the Event constants like the table above; unlisted events read back as 0.
        $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event = new int[TrackingConstants.Event.values().length];
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.SEARCH_PERFORMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.BOOKING_SUCCEED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.CANCELLATION_SUCCEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.APP_ON_FOREGROUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.MYHRS_LOGIN_SUCCEED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.MYHRS_REGISTRATION_SUCCEED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.DEEPLINK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.IN_APP_DISPLAYED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.CORPORATE_PROVISIONED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.CORPORATE_CLOSED_SHOP_PROVISIONED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.BOOKING_WITH_INVALID_BONUS_CARD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.ACCOUNT_SAVE_WITH_INVALID_BONUS_CARD.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.ACCOUNT_SAVE_WITH_VALID_BONUS_CARD.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.GDPR_OPTIN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.GDPR_OPTOUT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // The last entry gives ADD_TO_FAVORITES 16, the highest case number; another constant
            // would need its own try block with the next number.
            $SwitchMap$com$hrs$android$common$tracking$TrackingConstants$Event[TrackingConstants.Event.ADD_TO_FAVORITES.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
    }

}
