/*
 * A dependency-injection factory for AnalyticsBundleBuilder. create stores thirteen providers, and
 * every get() pulls one value from each and passes them to newInstance, which calls the builder's
 * constructor. Nothing is cached here, so each get() yields a new builder; whether its
 * dependencies are shared depends on what each provider returns. The fields, the constructor
 * parameters and the argument lists of get() and newInstance follow one order, which must match
 * AnalyticsBundleBuilder's constructor; shifting one argument would hand a value to the wrong
 * parameter wherever two types fit.
 */
package unnamed;

/**
 * Builds the analytics bundle builder from its thirteen dependencies.
 */
public final class AnalyticsBundleBuilderFactory implements Factory<AnalyticsBundleBuilder> {
    public final Provider<TrackingPreferences> trackingPreferencesProvider;
    public final Provider<AccountSession> accountSessionProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<CorporateProfileManager> corporateProfileManagerProvider;
    public final Provider<AnalyticsHolder> analyticsHolderProvider;
    /**
     * The only provider typed with a wildcard, so a provider of any AppStoreInfo subtype fits;
     * get() passes its value on as an AppStoreInfo.
     */
    public final Provider<? extends AppStoreInfo> appStoreInfoProvider;
    public final Provider<ObservableState> observableStateProvider;
    public final Provider<CampaignTracker> campaignTrackerProvider;
    public final Provider<RecentHotelsStore> recentHotelsStoreProvider;
    public final Provider<BookingTrackingHelper> bookingTrackingHelperProvider;
    public final Provider<AppConfig> appConfigProvider;
    public final Provider<GtmParamBuilder> gtmParamBuilderProvider;
    public final Provider<PermissionChecker2> permissionCheckerProvider;

    /**
     * Stores the providers without calling them, so no dependency is made before get(). A null
     * provider shows up only there, as a NullPointerException.
     */
    public AnalyticsBundleBuilderFactory(Provider<TrackingPreferences> trackingPreferencesProvider, Provider<AccountSession> accountSessionProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CorporateProfileManager> corporateProfileManagerProvider, Provider<AnalyticsHolder> analyticsHolderProvider, Provider<? extends AppStoreInfo> appStoreInfoProvider, Provider<ObservableState> observableStateProvider, Provider<CampaignTracker> campaignTrackerProvider, Provider<RecentHotelsStore> recentHotelsStoreProvider, Provider<BookingTrackingHelper> bookingTrackingHelperProvider, Provider<AppConfig> appConfigProvider, Provider<GtmParamBuilder> gtmParamBuilderProvider, Provider<PermissionChecker2> permissionCheckerProvider) {
        this.trackingPreferencesProvider = trackingPreferencesProvider;
        this.accountSessionProvider = accountSessionProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.corporateProfileManagerProvider = corporateProfileManagerProvider;
        this.analyticsHolderProvider = analyticsHolderProvider;
        this.appStoreInfoProvider = appStoreInfoProvider;
        this.observableStateProvider = observableStateProvider;
        this.campaignTrackerProvider = campaignTrackerProvider;
        this.recentHotelsStoreProvider = recentHotelsStoreProvider;
        this.bookingTrackingHelperProvider = bookingTrackingHelperProvider;
        this.appConfigProvider = appConfigProvider;
        this.gtmParamBuilderProvider = gtmParamBuilderProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    /**
     * Does the same as calling the constructor with the same thirteen providers in the same order.
     */
    public static AnalyticsBundleBuilderFactory create(Provider<TrackingPreferences> trackingPreferencesProvider, Provider<AccountSession> accountSessionProvider, Provider<AppPreferences> appPreferencesProvider, Provider<CorporateProfileManager> corporateProfileManagerProvider, Provider<AnalyticsHolder> analyticsHolderProvider, Provider<? extends AppStoreInfo> appStoreInfoProvider, Provider<ObservableState> observableStateProvider, Provider<CampaignTracker> campaignTrackerProvider, Provider<RecentHotelsStore> recentHotelsStoreProvider, Provider<BookingTrackingHelper> bookingTrackingHelperProvider, Provider<AppConfig> appConfigProvider, Provider<GtmParamBuilder> gtmParamBuilderProvider, Provider<PermissionChecker2> permissionCheckerProvider) {
        return new AnalyticsBundleBuilderFactory(trackingPreferencesProvider, accountSessionProvider, appPreferencesProvider, corporateProfileManagerProvider, analyticsHolderProvider, appStoreInfoProvider, observableStateProvider, campaignTrackerProvider, recentHotelsStoreProvider, bookingTrackingHelperProvider, appConfigProvider, gtmParamBuilderProvider, permissionCheckerProvider);
    }

    /**
     * Takes ready values instead of providers and passes them, in order, to the constructor. get()
     * uses it, and any caller that already holds the values can call it directly.
     */
    public static AnalyticsBundleBuilder newInstance(TrackingPreferences trackingPreferences, AccountSession accountSession, AppPreferences appPreferences, CorporateProfileManager corporateProfileManager, AnalyticsHolder analyticsHolder, AppStoreInfo appStoreInfo, ObservableState observableState, CampaignTracker campaignTracker, RecentHotelsStore recentHotelsStore, BookingTrackingHelper bookingTrackingHelper, AppConfig appConfig, GtmParamBuilder gtmParamBuilder, PermissionChecker2 permissionChecker) {
        return new AnalyticsBundleBuilder(trackingPreferences, accountSession, appPreferences, corporateProfileManager, analyticsHolder, appStoreInfo, observableState, campaignTracker, recentHotelsStore, bookingTrackingHelper, appConfig, gtmParamBuilder, permissionChecker);
    }

    @Override
    public AnalyticsBundleBuilder get() {
        // Calls each provider's get once per call, in field order from trackingPreferencesProvider
        // to permissionCheckerProvider, so a provider that makes a new object per get gives this
        // builder its own instance. An exception from any provider ends the call before the
        // constructor runs, and no builder is made.
        return newInstance(trackingPreferencesProvider.get(), accountSessionProvider.get(), appPreferencesProvider.get(), corporateProfileManagerProvider.get(), analyticsHolderProvider.get(), appStoreInfoProvider.get(), observableStateProvider.get(), campaignTrackerProvider.get(), recentHotelsStoreProvider.get(), bookingTrackingHelperProvider.get(), appConfigProvider.get(), gtmParamBuilderProvider.get(), permissionCheckerProvider.get());
    }
}
