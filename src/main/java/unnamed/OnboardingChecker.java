/*
 * Answers once per start, given the context and whether a deep link started the app.
 */
package unnamed;

import android.content.Context;

/**
 * Decides whether the start opens the onboarding first.
 */
public interface OnboardingChecker {
    boolean shouldShowOnboarding(Context context, boolean isStartedByDeepLink);
}
