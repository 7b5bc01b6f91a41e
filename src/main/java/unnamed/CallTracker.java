/*
 * Counts hotline calls and writes each one to the debug log, together with whether an account is
 * logged in.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Tracks a call to the hotline, tagged with the login state and the app language.
 */
public class CallTracker {
    public static final String TAG = "CallTracker";

    public final MyHrsAccountManagerImpl accountManager;
    public final Resources resources;
    public final LanguageChecker languageChecker;
    /**
     * Counts the calls made through this instance only; it starts at zero and has no
     * synchronization.
     */
    public int calls;

    public CallTracker(MyHrsAccountManagerImpl accountManager, Resources resources, LanguageChecker languageChecker) {
        this.accountManager = accountManager;
        this.resources = resources;
        this.languageChecker = languageChecker;
    }

    public void trackCall(String number) {
        // Incremented before logging, so the first call is logged as call 1.
        calls++;
        DebugLog.logDebug(TAG, "hotline call " + calls + " to " + number + ", logged in: " + accountManager.isLoggedIn());
    }
}
