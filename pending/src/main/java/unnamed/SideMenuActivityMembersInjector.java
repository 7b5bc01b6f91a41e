package unnamed;

import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.home.SideMenuActivity;

public final class SideMenuActivityMembersInjector implements MembersInjector<SideMenuActivity> {
    
    public static void injectSideMenuPartOne(SideMenuActivity sideMenuActivity,
                                             SideMenuPartOne sideMenuPartOne) {
        sideMenuActivity.sideMenuPartOne = sideMenuPartOne;
    }
    
    public static void injectSideMenuPartTwo(SideMenuActivity sideMenuActivity,
                                             FeatureFlags3 featureFlags3) {
        sideMenuActivity.featureFlags = featureFlags3;
    }
    
    public static void injectSideMenuPartThree(SideMenuActivity sideMenuActivity,
                                               SideMenuPartThree sideMenuPartThree) {
        sideMenuActivity.sideMenuPartThree = sideMenuPartThree;
    }
    
    public static void injectSideMenuPartFour(SideMenuActivity sideMenuActivity,
                                              LanguageChecker sideMenuPartFour) {
        sideMenuActivity.languageChecker = sideMenuPartFour;
    }
    
    public static void injectSideMenuPartFive(SideMenuActivity sideMenuActivity,
                                              DialogHelper sideMenuPartFive) {
        sideMenuActivity.dialogHelper = sideMenuPartFive;
    }
    
    public static void injectSideMenuPartSix(SideMenuActivity sideMenuActivity,
                                             AppTracker.AppTrackerBuilder sideMenuPartSix) {
        sideMenuActivity.appTrackerBuilder = sideMenuPartSix;
    }
    
    public static void injectConfigurationManager(SideMenuActivity sideMenuActivity,
                                                  CorporateConfigurationProcessManager corporateConfigurationProcessManager) {
        sideMenuActivity.corporateConfigurationProcessManager = corporateConfigurationProcessManager;
    }
    
    public static void injectSideMenuPartSeven(SideMenuActivity sideMenuActivity,
                                               LifecycleCallback sideMenuPartSeven) {
        sideMenuActivity.lifecycleCallback = sideMenuPartSeven;
    }
    
    public static void injectSideMenuPartEight(SideMenuActivity sideMenuActivity,
                                               AppStoreInfo sideMenuPartEight) {
        sideMenuActivity.appStoreInfo = sideMenuPartEight;
    }
    
    public static void injectSideMenuPartNine(SideMenuActivity sideMenuActivity,
                                              TrackingPreferences sideMenuPartNine) {
        sideMenuActivity.trackingPreferences = sideMenuPartNine;
    }
    
    public static void injectUserAccountManager(SideMenuActivity sideMenuActivity,
                                                UserAccountManager userAccountManager) {
        sideMenuActivity.userAccountManager = userAccountManager;
    }
    
    public static void injectSideMenuPartTen(SideMenuActivity sideMenuActivity,
                                             CorporateProfileManager sideMenuPartTen) {
        sideMenuActivity.corporateProfileManager = sideMenuPartTen;
    }
    
    public static void injectSideMenuPartEleven(SideMenuActivity sideMenuActivity,
                                                SideMenuPartEleven sideMenuPartEleven) {
        sideMenuActivity.sideMenuPartEleven = sideMenuPartEleven;
    }
    
    public static void injectSideMenuPartTwelve(SideMenuActivity sideMenuActivity,
                                                TrackingManager sideMenuPartTwelve) {
        sideMenuActivity.trackingManager = sideMenuPartTwelve;
    }
    
    public static void injectSideMenuPartThirteen(SideMenuActivity sideMenuActivity,
                                                  SideMenuPartThirteen sideMenuPartThirteen) {
        sideMenuActivity.sideMenuPartThirteen = sideMenuPartThirteen;
    }
    
    public static void injectSideMenuPartFourteen(SideMenuActivity sideMenuActivity,
                                                  SideMenuPartFourteen sideMenuPartFourteen) {
        sideMenuActivity.sideMenuPartFourteen = sideMenuPartFourteen;
    }
    
    public static void injectSideMenuPartFifteen(SideMenuActivity sideMenuActivity,
                                                 IntroductionCallback sideMenuPartFifteen) {
        sideMenuActivity.introductionCallback = sideMenuPartFifteen;
    }
    
    public static void injectSideMenuPartSixteen(SideMenuActivity sideMenuActivity,
                                                 SideMenuPartSixteen sideMenuPartSixteen) {
        sideMenuActivity.sideMenuPartSixteen = sideMenuPartSixteen;
    }
    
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
    
    public static void injectSideMenuPartTwenty(SideMenuActivity sideMenuActivity,
                                                GtmWarningReporter sideMenuPartTwenty) {
        sideMenuActivity.gtmWarningReporter = sideMenuPartTwenty;
    }
    
    public static void injectSideMenuPartTwentyOne(SideMenuActivity sideMenuActivity,
                                                   MapSearchHost sideMenuPartTwentyOne) {
        sideMenuActivity.mapSearchHost = sideMenuPartTwentyOne;
    }
    
    public static void injectSideMenuPartTwentyTwo(SideMenuActivity sideMenuActivity,
                                                   SideMenuPartTwentyTwo sideMenuPartTwentyTwo) {
        sideMenuActivity.sideMenuPartTwentyTwo = sideMenuPartTwentyTwo;
    }
    
}
