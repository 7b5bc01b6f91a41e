/*
 * Decides whether the price limit applies and how a booking above it may go ahead.
 * isRateCapEnabled answers the first question, and parseReasonState turns the provider's reason
 * list into an AccessDecision.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.HRSReasons;

/**
 * Reads from the corporate booking configuration how a booking above the company's price limit is
 * handled: with a reason picked from the company's list, or with a reason typed in when the
 * company gives no list.
 */
public class BookingOverRateCapParser {
    public final CorporateBookingProvider corporateBookingProvider;

    public BookingOverRateCapParser(CorporateBookingProvider corporateBookingProvider) {
        this.corporateBookingProvider = corporateBookingProvider;
    }

    /**
     * The price limit applies to corporate bookings; deals are booked privately.
     */
    public boolean isRateCapEnabled(boolean isDealsMode) {
        return !isDealsMode && corporateBookingProvider.isCorporateEnabled();
    }

    /**
     * Without corporate booking the result is Unknown. With a non-empty reason list the booking is
     * allowed together with that list. A null or empty list gives Deny.
     */
    public AccessDecision parseReasonState() {
        if (!corporateBookingProvider.isCorporateEnabled()) {
            return AccessDecision.Unknown.INSTANCE;
        }
        HRSReasons reasons = corporateBookingProvider.getHrsReasons();
        if (reasons.getReason() != null && !reasons.getReason().isEmpty()) {
            return new AccessDecision.AllowExceptionWithPredefinedReason(reasons);
        }
        return AccessDecision.Deny.INSTANCE;
    }
}
