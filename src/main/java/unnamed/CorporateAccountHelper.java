/*
 * Read-only: there is no method here to log in, log out or change the setup, so callers can only
 * query the session's state and data.
 */
package unnamed;

import com.garnolor.android.common.corporate.dao.CorporateBookingAttributes;
import com.garnolor.android.common.corporate.dao.CorporateSetupData;

/**
 * The corporate session as the booking and reservation screens read it; CorporateProfileManager
 * is the one that keeps it.
 */
public interface CorporateAccountHelper {
    boolean isLoggedIn();

    boolean isLoginRequired();

    CorporateSetupData getSetupData();

    CorporateBookingAttributes getBookingAttributes();
}
