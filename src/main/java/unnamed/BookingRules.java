/*
 * Each method answers one yes-or-no question about the current rules; the interface holds no state
 * of its own.
 */
package unnamed;

/**
 * What the traveller may do in the app under the current booking rules.
 */
public interface BookingRules {

    boolean isBookingAllowed();

    boolean isFavouriteAllowed();

    boolean isHotelBookingAllowed();

    boolean isRateCategoryAllowed();

    boolean isSearchAllowed();

    boolean isLoginAllowed();

    boolean isPaymentAllowed();

    boolean isPriceVisible();

    boolean isCostCenterRequired();

    boolean isRoomBookingAllowed();

    boolean isSettingsAvailable();
}
