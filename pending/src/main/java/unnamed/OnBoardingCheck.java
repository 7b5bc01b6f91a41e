package unnamed;

/**
 * Checks the OnBoarding status.
 *
 */
public final class OnBoardingCheck implements Converter<Pdc, Boolean> {

    public final SideMenuPartOne helper;

    public OnBoardingCheck(SideMenuPartOne onBoardingHelper) {
        this.helper = onBoardingHelper;
    }

    @Override
    public Boolean invoke(Pdc param) {
        return helper.getOnBoardingStatus();
    }

}
