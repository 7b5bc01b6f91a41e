/*
 * Stores two onboarding flags in a private preferences file. Only the finished flag decides
 * shouldShowOnboarding, so a user who started but did not finish sees the onboarding again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user went through the onboarding. It is shown once, on a start that no deep
 * link made, until the user ends it.
 */
public class SideMenuPartOne implements OnboardingChecker {
    public static final String PREFERENCES = "onboarding";
    public static final String KEY_STARTED = "onboardingStarted";
    public static final String KEY_FINISHED = "onboardingFinished";

    public final SharedPreferences preferences;

    public SideMenuPartOne(Context context) {
        // The application context is used, so any context passed in gives the same file.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void startOnboarding() {
        preferences.edit().putBoolean(KEY_STARTED, true).apply();
    }

    public void finishOnboarding() {
        preferences.edit().putBoolean(KEY_FINISHED, true).apply();
    }

    /**
     * True once the onboarding was ended.
     */
    public boolean getOnBoardingStatus() {
        return preferences.getBoolean(KEY_FINISHED, false);
    }

    @Override
    public boolean shouldShowOnboarding(Context context, boolean isStartedByDeepLink) {
        // Example: a normal start before finishOnboarding gives true; a deep-link start gives
        // false and leaves the flags unchanged.
        return !isStartedByDeepLink && !getOnBoardingStatus();
    }
}
