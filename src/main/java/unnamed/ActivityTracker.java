/*
 * Writes both request-log callbacks as debug lines under one tag. Each line starts with the text
 * from describe, which reads both login states at call time.
 */
package unnamed;

import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.soapcore.baseclasses.request.base.HRSRequest;

/**
 * Logs the SOAP requests that failed or answered, with the user's login state, so that a failure
 * can be traced to a session.
 */
public class ActivityTracker implements LogzioHelper {
    public static final String TAG = "ActivityTracker";

    public final AccountSession accountSession;
    public final CorporateProfileManager corporateProfileManager;
    public final AppPreferences appPreferences;

    public ActivityTracker(AccountSession accountSession, CorporateProfileManager corporateProfileManager, AppPreferences appPreferences) {
        this.accountSession = accountSession;
        this.corporateProfileManager = corporateProfileManager;
        this.appPreferences = appPreferences;
    }

    public String describe(HRSRequest request) {
        // For example, a LoginRequest from a signed-in private user reads "LoginRequest
        // (loggedIn=true, corporate=false)", and the simple name leaves out the package.
        return request.getClass().getSimpleName() + " (loggedIn=" + accountSession.isLoggedIn()
                + ", corporate=" + corporateProfileManager.isLoggedIn() + ")";
    }

    @Override
    public void logResponse(HRSRequest request, Long responseTimeMillis) {
        // A null responseTimeMillis is printed as "null" by the string concatenation.
        DebugLog.logDebug(TAG, describe(request) + " answered in " + responseTimeMillis + " ms");
    }

    @Override
    public void logError(HRSRequest request, HRSException exception) {
        DebugLog.logErrorWithThrowable(TAG, describe(request) + " failed", exception);
    }
}
