/*
 * Sets the given helper as the onboarding activity's dataProtection field, acting as its members
 * injector.
 */
package unnamed;

import com.garnolor.android.onboarding.OnboardingActivity;

public final class InjectorHolder implements MembersInjector<OnboardingActivity> {

    public static void injectState(OnboardingActivity instance, DialogHelper dataProtection) {
        instance.dataProtection = dataProtection;
    }

}
