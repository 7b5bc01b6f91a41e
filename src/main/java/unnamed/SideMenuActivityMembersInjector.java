/*
 * Sets SideMenuActivity's dependencies through static setters, each storing its argument in one
 * field without any check. Most setters are named by a number rather than by their field, so the
 * field a setter writes has to be read from its body. Each setter writes a different field, so the
 * calls are independent and can run in any order. A repeated call replaces the earlier value, and
 * a null argument leaves the field null.
 */
package unnamed;

import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.home.SideMenuActivity;

/**
 * Sets the side menu's fields. The numbered setters that the screen's fields don't name (Eleven,
 * Thirteen, Fourteen, Sixteen, TwentyTwo) set the fields nothing else sets, in the order the screen
 * declares them: the exception reporter and the customer key, update, startup and corporate
 * configuration use cases.
 */
public final class SideMenuActivityMembersInjector implements MembersInjector<SideMenuActivity> {
    
    /**
     * One of the three numbered setters whose name matches the field it fills; the others are
     * Three and Nineteen.
     */
    public static void injectSideMenuPartOne(SideMenuActivity sideMenuActivity,
                                             SideMenuPartOne sideMenuPartOne) {
        sideMenuActivity.sideMenuPartOne = sideMenuPartOne;
    }
    
    /**
     * Fills featureFlags, whose argument type is FeatureFlags3.
     */
    public static void injectSideMenuPartTwo(SideMenuActivity sideMenuActivity,
                                             FeatureFlags3 featureFlags3) {
        sideMenuActivity.featureFlags = featureFlags3;
    }
    
    public static void injectSideMenuPartThree(SideMenuActivity sideMenuActivity,
                                               SideMenuPartThree sideMenuPartThree) {
        sideMenuActivity.sideMenuPartThree = sideMenuPartThree;
    }
    
    /**
     * Fills languageChecker.
     */
    public static void injectSideMenuPartFour(SideMenuActivity sideMenuActivity,
                                              LanguageChecker sideMenuPartFour) {
        sideMenuActivity.languageChecker = sideMenuPartFour;
    }
    
    /**
     * Fills dialogHelper.
     */
    public static void injectSideMenuPartFive(SideMenuActivity sideMenuActivity,
                                              DialogHelper sideMenuPartFive) {
        sideMenuActivity.dialogHelper = sideMenuPartFive;
    }
    
    /**
     * Fills appTrackerBuilder with the builder itself, not with a tracker built from it.
     */
    public static void injectSideMenuPartSix(SideMenuActivity sideMenuActivity,
                                             AppTracker.AppTrackerBuilder sideMenuPartSix) {
        sideMenuActivity.appTrackerBuilder = sideMenuPartSix;
    }
    
    public static void injectConfigurationManager(SideMenuActivity sideMenuActivity,
                                                  CorporateConfigurationProcessManager corporateConfigurationProcessManager) {
        sideMenuActivity.corporateConfigurationProcessManager = corporateConfigurationProcessManager;
    }
    
    /**
     * Fills lifecycleCallback.
     */
    public static void injectSideMenuPartSeven(SideMenuActivity sideMenuActivity,
                                               LifecycleCallback sideMenuPartSeven) {
        sideMenuActivity.lifecycleCallback = sideMenuPartSeven;
    }
    
    /**
     * Fills appStoreInfo.
     */
    public static void injectSideMenuPartEight(SideMenuActivity sideMenuActivity,
                                               AppStoreInfo sideMenuPartEight) {
        sideMenuActivity.appStoreInfo = sideMenuPartEight;
    }
    
    /**
     * Fills trackingPreferences.
     */
    public static void injectSideMenuPartNine(SideMenuActivity sideMenuActivity,
                                              TrackingPreferences sideMenuPartNine) {
        sideMenuActivity.trackingPreferences = sideMenuPartNine;
    }
    
    public static void injectUserAccountManager(SideMenuActivity sideMenuActivity,
                                                UserAccountManager userAccountManager) {
        sideMenuActivity.userAccountManager = userAccountManager;
    }
    
    /**
     * Fills corporateProfileManager, which is separate from the
     * corporateConfigurationProcessManager that injectConfigurationManager sets.
     */
    public static void injectSideMenuPartTen(SideMenuActivity sideMenuActivity,
                                             CorporateProfileManager sideMenuPartTen) {
        sideMenuActivity.corporateProfileManager = sideMenuPartTen;
    }
    
    public static void injectSideMenuPartEleven(SideMenuActivity sideMenuActivity,
                                                ExceptionReporter sideMenuPartEleven) {
        sideMenuActivity.exceptionReporter = sideMenuPartEleven;
    }
    
    /**
     * Fills trackingManager, which is separate from the trackingPreferences that Nine sets.
     */
    public static void injectSideMenuPartTwelve(SideMenuActivity sideMenuActivity,
                                                TrackingManager sideMenuPartTwelve) {
        sideMenuActivity.trackingManager = sideMenuPartTwelve;
    }
    
    public static void injectSideMenuPartThirteen(SideMenuActivity sideMenuActivity,
                                                  CustomerKeyCheckUseCase sideMenuPartThirteen) {
        sideMenuActivity.customerKeyCheckUseCase = sideMenuPartThirteen;
    }
    
    public static void injectSideMenuPartFourteen(SideMenuActivity sideMenuActivity,
                                                  UpdateCheckUseCase sideMenuPartFourteen) {
        sideMenuActivity.updateCheckUseCase = sideMenuPartFourteen;
    }
    
    /**
     * Fills introductionCallback.
     */
    public static void injectSideMenuPartFifteen(SideMenuActivity sideMenuActivity,
                                                 IntroductionCallback sideMenuPartFifteen) {
        sideMenuActivity.introductionCallback = sideMenuPartFifteen;
    }
    
    public static void injectSideMenuPartSixteen(SideMenuActivity sideMenuActivity,
                                                 StartupUseCase sideMenuPartSixteen) {
        sideMenuActivity.startupUseCase = sideMenuPartSixteen;
    }
    
    /**
     * Fills smartHotelWhitelistHandler.
     */
    public static void injectSideMenuPartSeventeen(SideMenuActivity sideMenuActivity,
                                                   SmartHotelWhitelistHandler sideMenuPartSeventeen) {
        sideMenuActivity.smartHotelWhitelistHandler = sideMenuPartSeventeen;
    }
    
    public static void injectUseCaseExecutorBuilder(SideMenuActivity sideMenuActivity,
                                                    UseCaseExecutor.UseCaseExecutorBuilder useCaseExecutorBuilder) {
        sideMenuActivity.useCaseExecutorBuilder = useCaseExecutorBuilder;
    }
    
    public static void injectSideMenuPartNineteen(SideMenuActivity sideMenuActivity,
                                                  SideMenuPartNineteen sideMenuPartNineteen) {
        sideMenuActivity.sideMenuPartNineteen = sideMenuPartNineteen;
    }
    
    /**
     * Fills gtmWarningReporter, which is separate from the exceptionReporter that Eleven sets.
     */
    public static void injectSideMenuPartTwenty(SideMenuActivity sideMenuActivity,
                                                GtmWarningReporter sideMenuPartTwenty) {
        sideMenuActivity.gtmWarningReporter = sideMenuPartTwenty;
    }
    
    /**
     * Fills mapSearchHost.
     */
    public static void injectSideMenuPartTwentyOne(SideMenuActivity sideMenuActivity,
                                                   MapSearchHost sideMenuPartTwentyOne) {
        sideMenuActivity.mapSearchHost = sideMenuPartTwentyOne;
    }
    
    public static void injectSideMenuPartTwentyTwo(SideMenuActivity sideMenuActivity,
                                                   CorporateConfigUseCase sideMenuPartTwentyTwo) {
        sideMenuActivity.corporateConfigUseCase = sideMenuPartTwentyTwo;
    }
    
}
