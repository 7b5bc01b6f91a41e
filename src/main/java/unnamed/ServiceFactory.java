/*
 * Builds a GtmTrackingService from nine providers, one per constructor argument. create wraps the
 * providers in a factory. get resolves every provider at call time and passes the results, in a
 * fixed order, to newInstance, which calls the GtmTrackingService constructor. Nothing is cached,
 * so each get call constructs a new GtmTrackingService.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ServiceFactory
        implements W_b<GtmTrackingService> {
    /**
     * Stores the providers without calling them. None is resolved until get, so a provider whose
     * object is not yet available can still be passed here.
     */
    public ServiceFactory(Provider4<AnalyticsHolder> analyticsHolderProvider, Provider4<FirebaseAnalytics> analyticsProvider, Provider4<CorporateProfileManager> corporateProfileManagerProvider, Provider4<TrackingPreferences> trackingPreferencesProvider, Provider4<AccountSession> accountSessionProvider, Provider4<AppPreferences> appPreferencesProvider, Provider4<AnalyticsBundleBuilder> bundleBuilderProvider, Provider4<ObservableState> rxStateProvider, Provider4<GtmParamBuilder> gtmParamBuilderProvider) {
        this.analyticsHolderProvider = analyticsHolderProvider;
        this.analyticsProvider = analyticsProvider;
        this.corporateProfileManagerProvider = corporateProfileManagerProvider;
        this.trackingPreferencesProvider = trackingPreferencesProvider;
        this.accountSessionProvider = accountSessionProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.bundleBuilderProvider = bundleBuilderProvider;
        this.rxStateProvider = rxStateProvider;
        this.gtmParamBuilderProvider = gtmParamBuilderProvider;
    }

    /**
     * The provider fields are final and read only by get. Their order matches the constructor
     * argument order of GtmTrackingService.
     */
    public final Provider4<AnalyticsHolder> analyticsHolderProvider;
    public final Provider4<FirebaseAnalytics> analyticsProvider;
    public final Provider4<CorporateProfileManager> corporateProfileManagerProvider;
    public final Provider4<TrackingPreferences> trackingPreferencesProvider;
    public final Provider4<AccountSession> accountSessionProvider;
    public final Provider4<AppPreferences> appPreferencesProvider;
    public final Provider4<AnalyticsBundleBuilder> bundleBuilderProvider;
    public final Provider4<ObservableState> rxStateProvider;
    public final Provider4<GtmParamBuilder> gtmParamBuilderProvider;

    @Override
    public GtmTrackingService get() {
        // Calls each provider's get once per call, in argument order, left to right. An exception
        // from one provider stops the remaining providers and the GtmTrackingService constructor
        // from running.
        return newInstance(analyticsHolderProvider.get(), analyticsProvider.get(), corporateProfileManagerProvider.get(), trackingPreferencesProvider.get(), accountSessionProvider.get(), appPreferencesProvider.get(), bundleBuilderProvider.get(), rxStateProvider.get(), gtmParamBuilderProvider.get());
    }

    /**
     * Static alternative to the constructor, taking the same nine providers in the same order and
     * adding no checks.
     */
    public static ServiceFactory create(Provider4<AnalyticsHolder> analyticsHolderProvider, Provider4<FirebaseAnalytics> analyticsProvider, Provider4<CorporateProfileManager> corporateProfileManagerProvider, Provider4<TrackingPreferences> trackingPreferencesProvider, Provider4<AccountSession> accountSessionProvider, Provider4<AppPreferences> appPreferencesProvider, Provider4<AnalyticsBundleBuilder> bundleBuilderProvider, Provider4<ObservableState> rxStateProvider, Provider4<GtmParamBuilder> gtmParamBuilderProvider) {
        return new ServiceFactory(analyticsHolderProvider, analyticsProvider, corporateProfileManagerProvider, trackingPreferencesProvider, accountSessionProvider, appPreferencesProvider, bundleBuilderProvider, rxStateProvider, gtmParamBuilderProvider);
    }

    /**
     * Direct construction path that bypasses the providers. The arguments must follow the order of
     * the GtmTrackingService constructor.
     */
    public static GtmTrackingService newInstance(AnalyticsHolder analyticsHolder, FirebaseAnalytics firebaseAnalytics, CorporateProfileManager corporateProfileManager, TrackingPreferences trackingPreferences, AccountSession accountSession, AppPreferences appPreferences, AnalyticsBundleBuilder bundleBuilder, ObservableState rxState, GtmParamBuilder gtmParamBuilder) {
        return new GtmTrackingService(analyticsHolder, firebaseAnalytics, corporateProfileManager, trackingPreferences, accountSession, appPreferences, bundleBuilder, rxState, gtmParamBuilder);
    }
}
