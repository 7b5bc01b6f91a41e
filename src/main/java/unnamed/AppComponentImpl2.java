/*
 * Builds and holds the app's dependency graph by hand from the Context given at construction. The
 * constructor stores that Context and runs initialize, which fills the Provider2 fields in
 * dependency order and closes one cyclic placeholder last. Inner subcomponent classes inject
 * activities, fragments, views, a service and a receiver. They draw on those providers and on
 * helper methods that build objects on demand, mostly from the stored Context.
 * createInjectorFactoryMap keys the fourteen subcomponent builder providers by target class, and
 * createDispatcher wraps that map in the DispatchingAndroidInjector handed to targets.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garnolor.android.common.appinfo.InformationTextActivity;
import com.garnolor.android.common.cognito.CognitoCancelLoginDialogFragment;
import com.garnolor.android.common.components.dialogs.CallHotlineOnPositiveButtonClickDialogFragment;
import com.garnolor.android.common.components.dialogs.TransparentDialogActivity;
import com.garnolor.android.common.domainutil.HotelDetailRateManager;
import com.garnolor.android.common.partner.receiver.PartnerInstallReceiver;
import com.garnolor.android.common.remoteaccess.SyncService;
import com.garnolor.android.common.usersurvey.PollActivity;
import com.garnolor.android.common.usersurvey.PollFragment;
import com.garnolor.android.common.widget.JoloPriceView;
import com.garnolor.android.common.widget.PhoneNumberView;
import com.garnolor.android.common.widget.PriceLabelView;
import com.garnolor.android.common.widget.SensitiveViewPager;
import com.garnolor.android.common.widget.TotalPriceAndTaxesView;

import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.Map;

public final class AppComponentImpl2 implements CommonComponent {
  /**
   * initialize assigns every provider field once, so each one is null until the constructor has
   * run it; nothing may read one earlier.
   */
  public Provider2<AccountSession> sessionProvider;

  public Provider2<SharedPreferences> sharedPreferencesProvider;

  public Provider2<SessionStore> settingsStoreProvider;

  public Provider2<LocaleProvider> appStateProvider;

  public Provider2<DeviceModelChecker> clockProvider;

  public Provider2<PartnerDeviceInfo> repositoryProvider2;

  public Provider2<CustomerKeyStore> preferencesRepositoryProvider;

  public Provider2<PartnerInstallManager> userRepositoryProvider;

  public Provider2<CampaignTracker> networkClientProvider;

  public Provider2<PreferencesHelper> configProvider;

  public Provider2<RecentHotelsStore> priceCalculatorProvider;

  public Provider2<HotelDetailRateManager.RateManagerHolder> rateManagerProvider;

  public Provider2<SideMenuPartEleven> cacheSourceProvider;

  public Provider2<ContentResolver> contentResolverProvider;

  /**
   * Declared raw, like localeProvider below. Whatever its factory returns is passed on to
   * HotelVenueIdResolverFactory without a generic type check.
   */
  public Provider2 resolverProvider;

  public Provider2 localeProvider;

  public Provider2<HotelVenueIdResolver> priceProvider;

  public Provider2<BookingTrackingHelper> presenterProvider;

  public Provider2<AppConfig> analyticsProvider;

  public Provider2<CorporateBookingProvider> tokenStoreProvider;

  public Provider2<CorporateHotelSearchChecker> sessionManagerProvider;

  public Provider2<PriceCalculator> currencyProvider;

  public Provider2<LanguageChecker> flowProvider;

  public Provider2<LoyaltyManagerWrapper> syncProvider;

  public Provider2<GtmParamBuilder> workerProvider;

  public Provider2<PermissionChecker2> taggerProvider;

  public Provider2<AnalyticsBundleBuilder> bookingProvider;

  public Provider2<SyncServiceSubcomponent.Builder> syncServiceBuilderProvider;

  public Provider2<CacheStore> dataSourceProvider;

  public Provider2<CallHotlineDialogSubcomponent.Builder> callHotlineBuilderProvider;

  public Provider2<DebugInfoReport> loginProvider;

  public Provider2<CancelLoginDialogComponent.Builder> cognitoBuilderProvider;

  public Provider2<DevOptionsPreferences> prefsProvider;

  public Provider2<PollFragmentSubcomponent.Builder> pollFragmentBuilderProvider;

  public Provider2<CrashWarningController> priceRepositoryProvider;

  public Provider2<ActivitySubcomponent.Builder> activityBuilderProvider;

  public Provider2<CorporateSetupData> notifierProvider;

  public Provider2<InformationTextSubcomponent.Builder> infoTextBuilderProvider;

  public Provider2<CustomerKeyHelper> requestProvider;

  public Provider2<PriceLabelBinder.Factory> priceLabelBuilderProvider;

  public Provider2<CognitoTokenCache> configStoreProvider;

  public Provider2<PhoneNumberViewSubcomponent.Builder> phoneNumberBuilderProvider;

  public Provider2<CognitoHelper> dialogProvider;

  public Provider2<SensitiveViewPagerSubcomponent.Builder> pagerBuilderProvider;

  public Provider2<RequestDecorator> rateProvider;

  public Provider2<TotalPriceViewSubcomponent.Builder> totalBuilderProvider;

  public Provider2<ActivityTracker> searchProvider;

  public Provider2<JoloPriceViewSubcomponent.Builder> jolaBuilderProvider;

  public Provider2<HrsRequestExecutor> bookingServiceProvider;

  public Provider2<PartnerInstallReceiverMembersInjector.Builder> receiverBuilderProvider;

  public Provider2<HotelRequestManager> priceFormatterProvider;

  public Provider2<TransparentDialogSubcomponent.Builder> dialogActivityBuilderProvider;

  public Provider2<MyHrsAccountManagerImpl> accountProvider;

  public Provider2<PollActivitySubcomponent.Builder> pollBuilderProvider;

  public Provider2<RateLabelFormatter> locationProvider;

  public Provider2<Context> contextProvider;

  public Provider2<AnalyticsHolder> httpProvider;

  public Provider2<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Holds the DelegatingProvider that initialize creates empty. It has no delegate until the final
   * setDelegate call there, so get() on it, directly or through createSessionStore, only works
   * once initialize has finished.
   */
  public Provider2<GtmTrackingService> eventBusProvider;

  public Provider2<AppPreferences> storeProvider;

  public Provider2<ObservableState> serviceProvider;

  public Provider2<GtmWarningReporter> sessionStoreProvider;

  public Provider2<HrsRequestManager> preferencesProvider;

  public Provider2<LocalUserStore> clockSourceProvider;

  public Provider2<CorporateProfileManager> repositoryProviderB;

  public Provider2<TrackingPreferences> storageProvider;

  /**
   * The Context passed to the constructor. Helper methods such as createAppState,
   * obtainSharedPreferences and createStorage read it directly instead of going through
   * contextProvider.
   */
  public final Context context;

  /**
   * The field is assigned before initialize runs, so the helper methods have their Context as soon
   * as the providers exist; initialize itself works only from its argument.
   */
  public AppComponentImpl2(Context contextParam) {

      this.context = contextParam;
    initialize(contextParam);

  }

  /**
   * Entry point for building the component: callers set a Context on the returned builder and then
   * call build.
   */
  public static CommonComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is the dependency order. Each factory call captures the provider objects the
   * fields hold at that moment, so moving a line above the assignment of a provider it uses would
   * hand the factory null. The one exception is eventBusProvider, which is created as an empty
   * placeholder and filled at the end.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Context context) {
    // The fourteen builder providers receive only this component and no other provider, so they
    // can come first. createInjectorFactoryMap later keys each of them by its target class.
    this.syncServiceBuilderProvider = new SyncServiceBuilderProvider(this);
    this.callHotlineBuilderProvider = new CallHotlineBuilderProvider(this);
    this.cognitoBuilderProvider = new CognitoBuilderProvider(this);
    this.pollFragmentBuilderProvider = new PollFragmentBuilderProvider(this);
    this.activityBuilderProvider = new ActivityBuilderProvider(this);
    this.infoTextBuilderProvider = new InfoTextBuilderProvider(this);
    this.priceLabelBuilderProvider = new PriceLabelBuilderProvider(this);
    this.phoneNumberBuilderProvider = new PhoneNumberBuilderProvider(this);
    this.pagerBuilderProvider = new PagerBuilderProvider(this);
    this.totalBuilderProvider = new TotalBuilderProvider(this);
    this.jolaBuilderProvider = new JoloBuilderProvider(this);
    this.receiverBuilderProvider = new ReceiverBuilderProvider(this);
    this.dialogActivityBuilderProvider = new DialogActivityBuilderProvider(this);
    this.pollBuilderProvider = new PollBuilderProvider(this);
    // Wraps the construction Context; most factories below take it as input, so it must precede
    // them.
    this.contextProvider = InstanceProvider.create(context);
    this.httpProvider =
        AnalyticsHolderFactory.create(contextProvider);
    this.firebaseAnalyticsProvider =
        FirebaseAnalyticsFactory.create(contextProvider);
    // Placeholder for a dependency cycle. The GtmTrackingService built at the end needs
    // repositoryProviderB, which needs preferencesProvider, which needs sessionStoreProvider,
    // which needs this provider. Creating it empty lets sessionStoreProvider take it now;
    // setDelegate fills it once the service's inputs exist.
    this.eventBusProvider = new DelegatingProvider<>();
    this.storeProvider =
        AppPreferencesFactory.create(contextProvider);
    this.serviceProvider =
        ScopedProvider.provider(ObservableStateFactory.create(storeProvider));
    this.sessionStoreProvider =
        GtmWarningReporterFactory.create(eventBusProvider, contextProvider, serviceProvider);
    this.preferencesProvider =
        HrsRequestManagerFactory.create(contextProvider, sessionStoreProvider);
    this.clockSourceProvider =
        ScopedProvider.provider(LocalUserStoreFactory.create());
    // Its chain through preferencesProvider and sessionStoreProvider back to eventBusProvider is
    // the loop the placeholder breaks. Many later providers take it as input, so it has to be
    // built early.
    this.repositoryProviderB =
        ScopedProvider.provider(
            CorporateProfileManagerFactory.create(
                contextProvider, preferencesProvider, clockSourceProvider));
    // SettingsProviderFactory.newSettingsProvider() is called separately here and for three later
    // providers rather than kept in a field.
    this.storageProvider =
        TrackingPreferencesFactory.create(contextProvider, SettingsProviderFactory.newSettingsProvider());
    this.sessionProvider =
        ScopedProvider.provider(
            AccountSessionFactory.create(contextProvider, SettingsProviderFactory.newSettingsProvider()));
    this.sharedPreferencesProvider =
        SharedPreferencesFactory.create(contextProvider);
    this.settingsStoreProvider =
        SessionStoreFactory.create(sharedPreferencesProvider);
    this.appStateProvider =
        ContextFactory.create(contextProvider);
    // Yields a DeviceModelChecker built from SchemaFactory's instance; repositoryProvider2 and
    // locationProvider both consume it.
    this.clockProvider =
        DeviceModelCheckerFactory.create(SchemaFactory.getInstance());
    this.repositoryProvider2 =
        PartnerDeviceInfoFactory.create(appStateProvider, clockProvider);
    this.preferencesRepositoryProvider =
        CustomerKeyStoreFactory.create(sharedPreferencesProvider);
    // The PartnerInstallManager combines the session store, partner device info and customer key
    // store providers. PartnerInstallReceiver later gets it alongside a separately built
    // CustomerKeyStore.
    this.userRepositoryProvider =
        ScopedProvider.provider(
            PartnerInstallManagerFactory.create(
                contextProvider,
                settingsStoreProvider,
                repositoryProvider2,
                preferencesRepositoryProvider));
    this.networkClientProvider =
        CampaignTrackerFactory.create(contextProvider);
    this.configProvider =
        ContextProviderFactory2.newInstance(contextProvider);
    this.priceCalculatorProvider =
        ScopedProvider.provider(RecentHotelsStoreFactory.create(configProvider, SettingsProviderFactory.newSettingsProvider()));
    this.rateManagerProvider =
        ScopedProvider.provider(RateManagerHolderFactory.create());
    this.cacheSourceProvider =
        SideMenuPartElevenFactory.create(repositoryProviderB);
    this.contentResolverProvider =
        ContentResolverFactory.create(contextProvider);
    this.resolverProvider =
        SmartHotelWhitelistManagerFactory.create(contentResolverProvider);
    this.localeProvider =
        SessionKeyFactory.create(configProvider, SettingsProviderFactory.newSettingsProvider());
    // Combines three providers, two of them raw. Both presenterProvider and createSearchRequest
    // read it, so every BookingTrackingHelper, however built, sees what this provider returns.
    this.priceProvider =
        ScopedProvider.provider(HotelVenueIdResolverFactory.create(cacheSourceProvider, resolverProvider, localeProvider));
    // Yields BookingTrackingHelper but is used only as an input of bookingProvider. Subcomponents
    // instead get helpers from createSearchRequest, built from the same three providers plus a
    // fresh TrackingPreferences.
    this.presenterProvider =
        HotelDetailRatePresenterFactory.create(storageProvider, rateManagerProvider, sessionProvider, priceProvider);
    this.analyticsProvider =
        AppConfigFactory.create(contextProvider);
    this.tokenStoreProvider =
        CorporateBookingProviderFactory.create(repositoryProviderB);
    // The CountryListProvider_Factory result is created inline and not kept in a field; only this
    // checker receives it.
    this.sessionManagerProvider =
        CorporateHotelSearchCheckerFactory.create(repositoryProviderB, appStateProvider, CountryListProvider_Factory.create());
    // The PriceCalculator here feeds workerProvider, JoloPriceView injection, and
    // TotalPriceAndTaxesView injection through a cast.
    this.currencyProvider =
        ScopedProvider.provider(PriceCalculatorFactory.create(sessionManagerProvider));
    this.flowProvider =
        LanguageCheckerFactory.create(appStateProvider);
    this.syncProvider =
        CorporateBookingFactory.create(repositoryProviderB, flowProvider);
    // Combines seven inputs. It must follow currencyProvider and syncProvider, the last of them
    // assigned, and precede bookingProvider and the closing setDelegate, which both take it.
    this.workerProvider =
        ServiceFactory4.create(
            sessionProvider,
            SessionTokenProviderFactory.create(),
            storageProvider,
            tokenStoreProvider,
            currencyProvider,
            syncProvider,
            contextProvider);
    this.taggerProvider =
        ScopedProvider.provider(PermissionChecker2Factory.create(contextProvider));
    // Takes thirteen providers, among them presenterProvider, workerProvider and taggerProvider,
    // so it can only be built after all of them. It is itself an input of the service that becomes
    // eventBusProvider's delegate.
    this.bookingProvider =
        ScopedProvider.provider(
            AnalyticsBundleBuilderFactory.create(
                storageProvider,
                sessionProvider,
                storeProvider,
                repositoryProviderB,
                httpProvider,
                userRepositoryProvider,
                serviceProvider,
                networkClientProvider,
                priceCalculatorProvider,
                presenterProvider,
                analyticsProvider,
                workerProvider,
                taggerProvider));
    // Closes the cycle. From here on eventBusProvider forwards to a scoped provider of the service
    // built from nine inputs, including bookingProvider and workerProvider. This call must come
    // after those are assigned and before anything calls get() on eventBusProvider.
    DelegatingProvider.setDelegate(
        eventBusProvider,
        ScopedProvider.provider(
            ServiceFactory.create(
                httpProvider,
                firebaseAnalyticsProvider,
                repositoryProviderB,
                storageProvider,
                sessionProvider,
                storeProvider,
                bookingProvider,
                serviceProvider,
                workerProvider)));
    this.dataSourceProvider =
        ScopedProvider.provider(CacheStoreFactory.getInstance());
    // The DebugInfoReport injected as the report into the InformationText, Poll and
    // TransparentDialog activities; it also feeds priceRepositoryProvider below.
    this.loginProvider =
        ScopedProvider.provider(
            ServiceFactory3.create(
                contextProvider,
                repositoryProviderB,
                sessionProvider,
                appStateProvider,
                storeProvider));
    this.prefsProvider =
        DevOptionsPreferencesFactory.create(contextProvider);
    // Needs loginProvider, sessionStoreProvider and prefsProvider, so all three are assigned
    // before it; it in turn feeds bookingServiceProvider.
    this.priceRepositoryProvider =
        ScopedProvider.provider(
            CrashWarningControllerFactory.create(loginProvider, sessionStoreProvider, prefsProvider, contextProvider));
    this.notifierProvider =
        CorporateSetupDataFactory.create(repositoryProviderB);
    // Starts the chain requestProvider, then rateProvider, then bookingServiceProvider. Each link
    // must be assigned before the next one reads it.
    this.requestProvider =
        CustomerKeyHelperFactory.create(
            userRepositoryProvider, storeProvider, repositoryProviderB, notifierProvider, contextProvider);
    this.configStoreProvider =
        ScopedProvider.provider(CognitoTokenCacheFactory.create());
    this.dialogProvider =
        ScopedProvider.provider(CognitoHelperFactory.create(contextProvider, configStoreProvider));
    this.rateProvider =
        RequestDecoratorFactory.create(requestProvider, storeProvider, sessionProvider, dialogProvider);
    this.searchProvider =
        ScopedProvider.provider(ActivityTrackerFactory.create(sessionProvider, repositoryProviderB, storeProvider));
    // Gathers the CrashWarningController, RequestDecorator, PartnerInstallManager,
    // GtmWarningReporter and ActivityTracker providers. priceFormatterProvider and
    // createPriceFormatter both pair it with dataSourceProvider.
    this.bookingServiceProvider =
        ScopedProvider.provider(
            HrsRequestExecutorFactory.create(
                priceRepositoryProvider, rateProvider, userRepositoryProvider, sessionStoreProvider, searchProvider));
    this.priceFormatterProvider =
        HotelRequestManagerFactory.create(dataSourceProvider, bookingServiceProvider);
    // This account manager reaches the password dialog, the Cognito cancel dialog and every
    // CallTracker through accountProvider.get().
    this.accountProvider =
        ScopedProvider.provider(
            MyHrsAccountManagerImplFactory.create(
                contextProvider,
                sessionProvider,
                priceFormatterProvider,
                configProvider,
                prefsProvider,
                dialogProvider));
    this.locationProvider =
        ScopedProvider.provider(RateLabelFormatterFactory.create(clockProvider));
  }

  /**
   * Runs injectMembers and drops the returned graph, since it is the same object as the target.
   */
  @Override
  public void inject(DependencyGraph target) {
    injectMembers(target);
  }

  /**
   * Builds a new LanguageChecker on each call from a fresh LocaleProvider, apart from
   * flowProvider. PollFragment and every CallTracker get theirs this way.
   */
  public final LanguageChecker createFlow() {
    return LanguageCheckerFactory.provideLanguageChecker(createAppState());
  }

  public final Resources obtainAppResources() {
    return ResourcesFactory.create(
      context);
  }

  /**
   * Each call returns a new LocaleProvider over the stored Context. createFlow and the phone
   * number view's LocaleCountryMatcher each get their own.
   */
  public final LocaleProvider createAppState() {
    return new LocaleProvider(context);
  }

  public final SharedPreferences obtainSharedPreferences() {
    return SharedPreferencesFactory.provideSharedPreferences(
      context);
  }

  /**
   * A new CustomerKeyStore per call, over the SharedPreferences obtained at that moment; only the
   * partner install receiver subcomponent uses it.
   */
  public final CustomerKeyStore createPreferencesRepository() {
    return new CustomerKeyStore(
      obtainSharedPreferences());
  }

  public final TelephonyManager obtainTelephonyManager() {
    return TelephonyManagerFactory
      .provideTelephonyManager(context);
  }

  public final UseCaseRegistry createMessenger() {
    return new UseCaseRegistry(context);
  }

  /**
   * Uses provideSettingsProvider, whereas the TrackingPreferences provider in initialize was built
   * with newSettingsProvider.
   */
  public final TrackingPreferences createStorage() {
    return TrackingPreferencesFactory.provideTrackingPreferences(
      context, SettingsProviderFactory.provideSettingsProvider());
  }

  /**
   * Returns a new BookingTrackingHelper per call. One InformationTextActivity injection calls it
   * three times, through createHelper, createMetrics and directly, so that activity ends up with
   * three separate helpers. PollActivity and TransparentDialogActivity get two each.
   */
  public final BookingTrackingHelper createSearchRequest() {
    return new BookingTrackingHelper(
      createStorage(),
      rateManagerProvider.get(),
      sessionProvider.get(),
      priceProvider.get());
  }

  /**
   * Builds a new GtmWarningReporter per call, reading eventBusProvider and serviceProvider at that
   * moment. It relies on eventBusProvider's delegate being set, which the constructor's initialize
   * call does before any caller can reach this method.
   */
  public final GtmWarningReporter createSessionStore() {
    return new GtmWarningReporter(
      eventBusProvider.get(),
      context,
      serviceProvider.get());
  }

  public final HotelRequestManager createPriceFormatter() {
    return HotelRequestManagerFactory.provideHotelRequestManager(
      dataSourceProvider.get(), bookingServiceProvider.get());
  }

  /**
   * The hotline call router, as the call hotline dialog's subcomponent builds it.
   */
  public final Config createCallRouter() {
    // The subcomponent constructor ignores its fragment argument, so null is accepted. Each call
    // returns a new router tree built by that subcomponent's helpers.
    return new CallHotlineDialogSubcomponentImpl(null).createCallRouter();
  }

  public final PackageManager obtainPackageManager() {
    return PackageManagerFactory
      .create(context);
  }

  /**
   * Rebuilds the class-to-builder map on every call and passes an empty map as the second
   * argument.
   */
  public final DispatchingAndroidInjector<Object> createDispatcher() {
    return InjectorFactory.create(
      createInjectorFactoryMap(),
      Collections.emptyMap());
  }

  public final Map<Class<?>, Provider2<AndroidInjector2.Factory<?>>> createInjectorFactoryMap() {
    // The expected size 14 equals the number of put calls below, so it should track them. Each key
    // is the class that the mapped builder provider's subcomponent type injects.
    ProviderMapBuilder mapBuilder = ProviderMapBuilder.newMapBuilder(14);
    mapBuilder.put(SyncService.class, syncServiceBuilderProvider);
    mapBuilder.put(CallHotlineOnPositiveButtonClickDialogFragment.class, callHotlineBuilderProvider);
    mapBuilder.put(CognitoCancelLoginDialogFragment.class, cognitoBuilderProvider);
    mapBuilder.put(PollFragment.class, pollFragmentBuilderProvider);
    // MyHrsPasswordDialogFragment is served by activityBuilderProvider, whose builder type
    // ActivitySubcomponent.Builder takes exactly that fragment.
    mapBuilder.put(MyHrsPasswordDialogFragment.class, activityBuilderProvider);
    mapBuilder.put(InformationTextActivity.class, infoTextBuilderProvider);
    // This provider supplies a PriceLabelBinder.Factory rather than a subcomponent builder type,
    // but is keyed the same way.
    mapBuilder.put(PriceLabelView.class, priceLabelBuilderProvider);
    mapBuilder.put(PhoneNumberView.class, phoneNumberBuilderProvider);
    mapBuilder.put(SensitiveViewPager.class, pagerBuilderProvider);
    mapBuilder.put(TotalPriceAndTaxesView.class, totalBuilderProvider);
    mapBuilder.put(JoloPriceView.class, jolaBuilderProvider);
    mapBuilder.put(PartnerInstallReceiver.class, receiverBuilderProvider);
    mapBuilder.put(TransparentDialogActivity.class, dialogActivityBuilderProvider);
    mapBuilder.put(PollActivity.class, pollBuilderProvider);
    return mapBuilder.build();
  }

  /**
   * Passes sessionStoreProvider itself instead of a resolved GtmWarningReporter, matching how
   * initialize built preferencesProvider, but takes the stored Context rather than
   * contextProvider.
   */
  public final HrsRequestManager createPreferences() {
    return HrsRequestManagerFactory.provideHrsRequestManager(
      context,
      sessionStoreProvider);
  }

  /**
   * Sets the dispatcher before the session store and returns the same object. Each call creates a
   * new dispatcher map and a new GtmWarningReporter.
   */
  public final DependencyGraph injectMembers(DependencyGraph depGraph) {
    InjectorHelper.injectDispatcher(depGraph, createDispatcher());
    InjectorHelper.injectSessionStore(depGraph, createSessionStore());
    return depGraph;
  }

  /**
   * Collects the Context for AppComponentImpl2. setContext runs it through
   * Preconditions3.checkNotNull before storing it, and build checks the stored value with
   * checkBuilderRequirement before constructing the component.
   */
  private static final class Builder implements CommonComponent.Builder {
    public Context context;

    public Builder() {

    }

    @Override
    public CommonComponent.Builder setContext(Context context) {
      checkAndSetContext(context);
      return this;
    }

    @Override
    public CommonComponent build() {
      Preconditions3.checkBuilderRequirement(context, Context.class);
      return new AppComponentImpl2(context);
    }

    public Builder checkAndSetContext(Context context) {
      Preconditions3.checkNotNull(context);
      this.context = context;
      return this;
    }

  }

  /**
   * Like every subcomponent implementation here, the constructor discards its target; injection
   * draws only on the enclosing component's providers and helpers.
   */
  private final class ActivitySubcomponentImpl implements ActivitySubcomponent{
    public ActivitySubcomponentImpl(MyHrsPasswordDialogFragment arg0) {

    }

    public final PasswordUpdater createActivityHelper() {
      return new PasswordUpdater(
        accountProvider.get());
    }

    /**
     * accountProvider.get() is called twice per injection, once directly and once inside
     * createActivityHelper, and the UseCaseRegistry is new each time.
     */
    public final MyHrsPasswordDialogFragment injectActivity(MyHrsPasswordDialogFragment instance) {
      MyHrsPasswordDialogFragmentInjector.injectAccountManager(instance, accountProvider.get());
      MyHrsPasswordDialogFragmentInjector.injectPasswordUpdater(instance, createActivityHelper());
      MyHrsPasswordDialogFragmentInjector.injectUseCaseRegistry(instance, createMessenger());
      return instance;
    }

    @Override
    public void inject(MyHrsPasswordDialogFragment instance) {
      injectActivity(instance);
    }

  }

  /**
   * Assembles the call router from a chain of helper objects built fresh on every call. The router
   * takes the package manager, a CallController and Resources. The controller takes a
   * DialogPresenter over a TelephonyDialogHelper (TelephonyManager plus Dialer), a CallTracker and
   * a CallHelper. One createCallRouter call therefore calls obtainAppResources four times: for the
   * router, tracker, helper and dialer.
   */
  private final class CallHotlineDialogSubcomponentImpl implements CallHotlineDialogSubcomponent{
    public CallHotlineDialogSubcomponentImpl(CallHotlineOnPositiveButtonClickDialogFragment arg0) {

    }

    public final DialogPresenter createDialogPresenter() {
      return new DialogPresenter(
        createDialogHelper());
    }

    public final CallHelper createCallHelper() {
      return new CallHelper(
        obtainAppResources());
    }

    public final CallController createController() {
      return new CallController(
        createDialogPresenter(),
        createCallTracker(),
        createCallHelper());
    }

    public final Dialer createDialer() {
      return new Dialer(
        obtainAppResources());
    }

    public final Config createCallRouter() {
      return CallRouterFactory.create(
        obtainPackageManager(),
        createController(),
        obtainAppResources());
    }

    public final CallTracker createCallTracker() {
      return new CallTracker(
        accountProvider.get(),
        obtainAppResources(),
        createFlow());
    }

    public final TelephonyDialogHelper createDialogHelper() {
      return new TelephonyDialogHelper(
        obtainTelephonyManager(),
        createDialer());
    }

    /**
     * Only the call router is injected, and each injection builds a new router tree.
     */
    public final CallHotlineOnPositiveButtonClickDialogFragment injectCallHotlineOnPositiveButtonClickDialogFragment(CallHotlineOnPositiveButtonClickDialogFragment instance) {
      DialogFragmentInjector.injectCallRouter(instance, createCallRouter());
      return instance;
    }

    @Override
    public void inject(CallHotlineOnPositiveButtonClickDialogFragment instance) {
      injectCallHotlineOnPositiveButtonClickDialogFragment(instance);
    }

  }

  private final class PollFragmentSubcomponentImpl implements PollFragmentSubcomponent{
    public PollFragmentSubcomponentImpl(PollFragment arg0) {

    }

    /**
     * The fragment gets a new LanguageChecker from createFlow on each injection.
     */
    public final PollFragment injectPollFragment(PollFragment instance) {
      PollFragmentInjector.injectLanguageChecker(instance, createFlow());
      return instance;
    }

    @Override
    public void inject(PollFragment instance) {
      injectPollFragment(instance);
    }

  }

  /**
   * Every builder here follows one pattern: pass the target through Preconditions3.checkNotNull,
   * then return a new implementation that ignores it.
   */
  final class ActivitySubcomponentBuilder implements ActivitySubcomponent.Builder{
    public ActivitySubcomponentBuilder() {

    }

    @Override
    public ActivitySubcomponent createSubcomponent(MyHrsPasswordDialogFragment arg0) {
        Preconditions3.checkNotNull(arg0);
        return new ActivitySubcomponentImpl(arg0);
    }

  }

  final class CallHotlineDialogSubcomponentBuilder implements CallHotlineDialogSubcomponent.Builder{
    public CallHotlineDialogSubcomponentBuilder() {

    }

    @Override
    public CallHotlineDialogSubcomponent createSubcomponent(CallHotlineOnPositiveButtonClickDialogFragment arg0) {
        Preconditions3.checkNotNull(arg0);
        return new CallHotlineDialogSubcomponentImpl(arg0);
    }

  }

  final class CognitoDialogSubcomponentBuilder implements CancelLoginDialogComponent.Builder{
    public CognitoDialogSubcomponentBuilder() {

    }

    @Override
    public CancelLoginDialogComponent createSubcomponent(CognitoCancelLoginDialogFragment arg0) {
        Preconditions3.checkNotNull(arg0);
        return new CognitoDialogSubcomponentImpl(arg0);
    }

  }

  private final class CognitoDialogSubcomponentImpl implements CancelLoginDialogComponent{
    public CognitoDialogSubcomponentImpl(CognitoCancelLoginDialogFragment arg0) {

    }

    public final CognitoCancelLoginDialogFragment injectCognitoCancelLoginDialogFragment(CognitoCancelLoginDialogFragment instance) {
      CancelLoginDialogInjector.injectCognitoHelper(instance, dialogProvider.get());
      CancelLoginDialogInjector.injectMyHrsAccountManager(instance, accountProvider.get());
      return instance;
    }

    @Override
    public void inject(CognitoCancelLoginDialogFragment instance) {
      injectCognitoCancelLoginDialogFragment(instance);
    }

  }

  /**
   * Extends the activity injection shared with PollActivity and TransparentDialogActivity with
   * request managers, observable state and a booking tracking helper.
   */
  private final class InformationTextSubcomponentImpl implements InformationTextSubcomponent{
    public InformationTextSubcomponentImpl(InformationTextActivity arg0) {

    }

    public final TrackingMetrics createHelper() {
      return new TrackingMetrics(createSearchRequest());
    }

    public final TrackingHelper createMetrics() {
      return new TrackingHelper(createSearchRequest());
    }

    /**
     * Injection runs in groups: first the base activity fields (dispatcher and CognitoHelper),
     * then the three tracking fields, then this activity's own four. createPreferences and
     * createPriceFormatter build new managers here, while serviceProvider and loginProvider are
     * read through their providers.
     */
    public final InformationTextActivity injectInformationTextActivity(InformationTextActivity instance) {
      ActivityInjector.injectDispatcher(instance, createDispatcher());
      ActivityInjector.injectCognitoHelper(instance, dialogProvider.get());
      ActivityTrackingInjector.injectMetrics(instance, createMetrics());
      ActivityTrackingInjector.injectHelper(instance, createHelper());
      ActivityTrackingInjector.injectReport(instance, loginProvider.get());
      InformationTextInjector.injectRequestManager(instance, createPreferences());
      InformationTextInjector.injectObservableState(instance, serviceProvider.get());
      InformationTextInjector.injectHotelRequestManager(instance, createPriceFormatter());
      InformationTextInjector.injectBookingTrackingHelper(instance, createSearchRequest());
      return instance;
    }

    @Override
    public void inject(InformationTextActivity instance) {
      injectInformationTextActivity(instance);
    }

  }

  final class InformationTextSubcomponentBuilder implements InformationTextSubcomponent.Builder{
    public InformationTextSubcomponentBuilder() {

    }

    @Override
    public InformationTextSubcomponent createSubcomponent(InformationTextActivity arg0) {
        Preconditions3.checkNotNull(arg0);
        return new InformationTextSubcomponentImpl(arg0);
    }

  }

  private final class JoloPriceViewSubcomponentImpl implements JoloPriceViewSubcomponent{
    public JoloPriceViewSubcomponentImpl(JoloPriceView arg0) {

    }

    /**
     * Each view gets the PriceCalculator from currencyProvider and a PriceFormatter constructed
     * with no arguments.
     */
    public final JoloPriceView injectJoloPriceView(JoloPriceView instance) {
      JoloPriceViewInjector.injectPriceCalculator(instance, currencyProvider.get());
      JoloPriceViewInjector.injectPriceFormatter(instance, new PriceFormatter());
      return instance;
    }

    @Override
    public void inject(JoloPriceView instance) {
      injectJoloPriceView(instance);
    }

  }

  final class JoloPriceViewSubcomponentBuilder implements JoloPriceViewSubcomponent.Builder{
    public JoloPriceViewSubcomponentBuilder() {

    }

    @Override
    public JoloPriceViewSubcomponent createSubcomponent(JoloPriceView arg0) {
        Preconditions3.checkNotNull(arg0);
        return new JoloPriceViewSubcomponentImpl(arg0);
    }

  }

  private final class PhoneNumberViewSubcomponentImpl implements PhoneNumberViewSubcomponent{
    public PhoneNumberViewSubcomponentImpl(PhoneNumberView arg0) {

    }

    /**
     * Pairs the enclosing component's stored Context, named explicitly through
     * AppComponentImpl2.this, with a new CountryCodeParser.
     */
    public final CountryCodeHelper createPhoneNumberHelper() {
      return new CountryCodeHelper(
        AppComponentImpl2.this.context, new CountryCodeParser());
    }

    public final LocaleCountryMatcher createPhoneMetrics() {
      return new LocaleCountryMatcher(createAppState());
    }

    public final PhoneNumberView injectPhoneNumberView(PhoneNumberView instance) {
      PhoneNumberViewInjector.injectLocaleMatcher(instance, createPhoneMetrics());
      PhoneNumberViewInjector.injectCountryHelper(instance, createPhoneNumberHelper());
      return instance;
    }

    @Override
    public void inject(PhoneNumberView instance) {
      injectPhoneNumberView(instance);
    }

  }

  final class PhoneNumberViewSubcomponentBuilder implements PhoneNumberViewSubcomponent.Builder{
    public PhoneNumberViewSubcomponentBuilder() {

    }

    @Override
    public PhoneNumberViewSubcomponent createSubcomponent(PhoneNumberView arg0) {
        Preconditions3.checkNotNull(arg0);
        return new PhoneNumberViewSubcomponentImpl(arg0);
    }

  }

  private final class PollActivitySubcomponentImpl implements PollActivitySubcomponent{
    public PollActivitySubcomponentImpl(PollActivity arg0) {

    }

    public final TrackingMetrics createPollHelper() {
      return new TrackingMetrics(createSearchRequest());
    }

    public final TrackingHelper createPollMetrics() {
      return new TrackingHelper(createSearchRequest());
    }

    /**
     * Same group order as the other activities without the extra fields; the metrics and helper
     * each wrap their own BookingTrackingHelper.
     */
    public final PollActivity injectPollActivity(PollActivity instance) {
      ActivityInjector.injectDispatcher(instance, createDispatcher());
      ActivityInjector.injectCognitoHelper(instance, dialogProvider.get());
      ActivityTrackingInjector.injectMetrics(instance, createPollMetrics());
      ActivityTrackingInjector.injectHelper(instance, createPollHelper());
      ActivityTrackingInjector.injectReport(instance, loginProvider.get());
      return instance;
    }

    @Override
    public void inject(PollActivity instance) {
      injectPollActivity(instance);
    }

  }

  final class PollActivitySubcomponentBuilder implements PollActivitySubcomponent.Builder{
    public PollActivitySubcomponentBuilder() {

    }

    @Override
    public PollActivitySubcomponent createSubcomponent(PollActivity arg0) {
        Preconditions3.checkNotNull(arg0);
        return new PollActivitySubcomponentImpl(arg0);
    }

  }

  final class PollFragmentSubcomponentBuilder implements PollFragmentSubcomponent.Builder{
    public PollFragmentSubcomponentBuilder() {

    }

    @Override
    public PollFragmentSubcomponent createSubcomponent(PollFragment arg0) {
        Preconditions3.checkNotNull(arg0);
        return new PollFragmentSubcomponentImpl(arg0);
    }

  }

  /**
   * Implements PriceLabelBinder.Factory, so its createSubcomponent returns a PriceLabelBinder
   * rather than a subcomponent type.
   */
  final class PriceLabelViewSubcomponentBuilder implements PriceLabelBinder.Factory{
    public PriceLabelViewSubcomponentBuilder() {

    }

    @Override
    public PriceLabelBinder createSubcomponent(PriceLabelView arg0) {
        Preconditions3.checkNotNull(arg0);
        return new PriceLabelViewSubcomponentImpl(arg0);
    }

  }

  private final class PriceLabelViewSubcomponentImpl implements PriceLabelBinder{
    public PriceLabelViewSubcomponentImpl(PriceLabelView arg0) {

    }

    /**
     * The RateLabelFormatter and CorporateProfileManager come from providers wrapped with
     * ScopedProvider.provider in initialize.
     */
    public final PriceLabelView injectPriceLabelView(PriceLabelView instance) {
      PriceLabelViewInjector.injectRateLabelFormatter(instance, locationProvider.get());
      PriceLabelViewInjector.injectCorporateProfileManager(instance, repositoryProviderB.get());
      return instance;
    }

    @Override
    public void inject(PriceLabelView instance) {
      injectPriceLabelView(instance);
    }

  }

  final class PartnerInstallReceiverSubcomponentBuilder implements PartnerInstallReceiverMembersInjector.Builder{
    public PartnerInstallReceiverSubcomponentBuilder() {

    }

    @Override
    public PartnerInstallReceiverMembersInjector createSubcomponent(PartnerInstallReceiver arg0) {
        Preconditions3.checkNotNull(arg0);
        return new PartnerInstallReceiverSubcomponentImpl(arg0);
    }

  }

  private final class PartnerInstallReceiverSubcomponentImpl implements PartnerInstallReceiverMembersInjector{
    public PartnerInstallReceiverSubcomponentImpl(PartnerInstallReceiver arg0) {

    }

    /**
     * The CustomerKeyStore is new for each receiver. The PartnerInstallManager comes through
     * userRepositoryProvider, whose factory was itself given a CustomerKeyStore provider.
     */
    public final PartnerInstallReceiver injectPartnerInstallReceiver(PartnerInstallReceiver instance) {
      PartnerInstallReceiverInjector.injectCustomerKeyStore(instance, createPreferencesRepository());
      PartnerInstallReceiverInjector.injectPartnerInstallHandler(instance, userRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PartnerInstallReceiver instance) {injectPartnerInstallReceiver(instance);
    }

  }

  private final class TotalPriceViewSubcomponentImpl implements TotalPriceViewSubcomponent{
    public TotalPriceViewSubcomponentImpl(TotalPriceAndTaxesView arg0) {

    }

    public final TotalPriceAndTaxesView injectTotalPriceAndTaxesView(TotalPriceAndTaxesView instance) {
      // The PriceCalculator from currencyProvider is cast to PriceDisplay. If that object does not
      // implement PriceDisplay, the cast throws ClassCastException during injection.
      TotalPriceInjector.injectPresenter(instance, (PriceDisplay) currencyProvider.get());
      return instance;
    }

    @Override
    public void inject(TotalPriceAndTaxesView instance) {
      injectTotalPriceAndTaxesView(instance);
    }

  }

  final class TotalPriceViewSubcomponentBuilder implements TotalPriceViewSubcomponent.Builder{
    public TotalPriceViewSubcomponentBuilder() {

    }

    @Override
    public TotalPriceViewSubcomponent createSubcomponent(TotalPriceAndTaxesView arg0) {
        Preconditions3.checkNotNull(arg0);
        return new TotalPriceViewSubcomponentImpl(arg0);
    }

  }

  private final class TransparentDialogSubcomponentImpl implements TransparentDialogSubcomponent{
    public TransparentDialogSubcomponentImpl(TransparentDialogActivity arg0) {

    }

    public final TrackingMetrics createHelper() {
      return new TrackingMetrics(createSearchRequest());
    }

    public final TrackingHelper createMetrics() {
      return new TrackingHelper(createSearchRequest());
    }

    /**
     * Mirrors PollActivity's injection; TrackingMetrics and TrackingHelper each get a separate
     * BookingTrackingHelper.
     */
    public final TransparentDialogActivity injectTransparentDialogActivity(TransparentDialogActivity instance) {
      ActivityInjector.injectDispatcher(instance, createDispatcher());
      ActivityInjector.injectCognitoHelper(instance, dialogProvider.get());
      ActivityTrackingInjector.injectMetrics(instance, createMetrics());
      ActivityTrackingInjector.injectHelper(instance, createHelper());
      ActivityTrackingInjector.injectReport(instance, loginProvider.get());
      return instance;
    }

    @Override
    public void inject(TransparentDialogActivity instance) {
      injectTransparentDialogActivity(instance);
    }

  }

  final class TransparentDialogSubcomponentBuilder implements TransparentDialogSubcomponent.Builder{
    public TransparentDialogSubcomponentBuilder() {

    }

    @Override
    public TransparentDialogSubcomponent createSubcomponent(TransparentDialogActivity arg0) {
        Preconditions3.checkNotNull(arg0);
        return new TransparentDialogSubcomponentImpl(arg0);
    }

  }

  private final class SyncServiceSubcomponentImpl implements SyncServiceSubcomponent{
    public SyncServiceSubcomponentImpl(SyncService arg0) {

    }

    public final SyncService injectSyncService(SyncService instance) {
      // The service's managers are built by createPreferences and createPriceFormatter rather than
      // taken from preferencesProvider or priceFormatterProvider.
      SyncServiceInjector.injectRequestManager(instance, createPreferences());
      SyncServiceInjector.injectHotelRequestManager(instance, createPriceFormatter());
      return instance;
    }

    @Override
    public void inject(SyncService instance) {
      injectSyncService(instance);
    }

  }

  final class SyncServiceSubcomponentBuilder implements SyncServiceSubcomponent.Builder{
    public SyncServiceSubcomponentBuilder() {

    }

    @Override
    public SyncServiceSubcomponent createSubcomponent(SyncService arg0) {
        Preconditions3.checkNotNull(arg0);
        return new SyncServiceSubcomponentImpl(arg0);
    }

  }

  private final class SensitiveViewPagerSubcomponentImpl implements SensitiveViewPagerSubcomponent{
    public SensitiveViewPagerSubcomponentImpl(SensitiveViewPager arg0) {

    }

    public final SensitiveViewPager injectSensitiveViewPager(SensitiveViewPager instance) {
      // Each pager gets a GtmWarningReporter built by createSessionStore at injection time.
      SensitiveViewPagerInjector.injectWarningReporter(instance, createSessionStore());
      return instance;
    }

    @Override
    public void inject(SensitiveViewPager instance) {
      injectSensitiveViewPager(instance);
    }

  }

  final class SensitiveViewPagerSubcomponentBuilder implements SensitiveViewPagerSubcomponent.Builder{
    public SensitiveViewPagerSubcomponentBuilder() {

    }

    @Override
    public SensitiveViewPagerSubcomponent createSubcomponent(SensitiveViewPager arg0) {
        Preconditions3.checkNotNull(arg0);
        return new SensitiveViewPagerSubcomponentImpl(arg0);
    }

  }

}
