/*
 * Converter that ignores its Unit input and returns the onboarding status reported by the
 * SideMenuPartOne helper, read fresh on each call.
 */
package unnamed;

import kotlin.Unit;

/**
 * Checks the OnBoarding status.
 *
 */
public final class OnBoardingCheck implements Converter<Unit, Boolean> {

    public final SideMenuPartOne helper;

    public OnBoardingCheck(SideMenuPartOne onBoardingHelper) {
        this.helper = onBoardingHelper;
    }

    @Override
    public Boolean convert(Unit param) {
        return helper.getOnBoardingStatus();
    }

}
