package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.garnolor.android.HRSAppInitContentProvider;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.app.OnAppMoveToForegroundObservable;
import com.garnolor.android.common.cognito.CognitoCancelLoginDialogFragment;
import com.garnolor.android.common.locale.AppLocaleChangeObservable;
import com.garnolor.android.common.location.geofencing.GeofenceManagerJobService;
import com.garnolor.android.common.offerdetails.OfferDetailsDialog;
import com.garnolor.android.common.partner.receiver.PartnerInstallReceiver;
import com.garnolor.android.common.push.PushTokenRegistrationWorker;
import com.garnolor.android.common.tracking.CustomInstallTrackingReceiver;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.dataprotection.DataProtectionDialogFragment;
import com.garnolor.android.deeplink.DeepLinkActivity;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;
import com.garnolor.android.hoteldetail.offer.roomrates.HotelOfferRoomRatesActivity;
import com.garnolor.android.map.HotelsMapActivityV2;
import com.garnolor.android.map.MarkerBottomDetailsView;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;
import com.garnolor.android.myhrs.myprofiles.EditProfileActivity;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;
import com.garnolor.android.search.companylocations.CompanyLocationsActivity;
import com.garnolor.android.searchresult.SearchResultActivity;
import com.garnolor.android.settings.gdpr.GdprDetailsActivity;

import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.Map;

/**
 * The app's component, built from the application context. It builds on the common module's
 * graph (AppComponentImpl2) for the shared objects and adds the app's own ones. Its injector
 * dispatches each object to the subcomponent bound to its class; the subcomponents inject through
 * injectKnown, which fills the fields of each class the app injects.
 */
public final class AppComponentImpl implements ActivityComponent, InjectorHost {
    public final Context context;

    public final AppComponentImpl2 common;

    public Provider2<Context> contextProvider;

    public Provider2<ParamProcessor> paramProcessorProvider;

    public Provider2<TrackingManager> trackingManagerProvider;

    public Provider2<LocationProvider> locationProvider;

    public Provider2<PreloadCache> preloadCacheProvider;

    public Provider2<LifecycleCallback> lifecycleCallbackProvider;

    public Provider2<FeatureFlags3> featureFlagsProvider;

    public Provider2<BookingDataSource> bookingDataSourceProvider;

    public Provider2<SyncManager> syncManagerProvider;

    public Provider2<CorporateConfigurationProcessManager> corporateConfigManagerProvider;

    public Provider2<OnAppMoveToForegroundObservable> foregroundObservableProvider;

    public Provider2<DialogHelper> dataProtectionProvider;

    public AppComponentImpl(Context contextParam) {
        this.context = contextParam;
        this.common = new AppComponentImpl2(contextParam);
        initialize(contextParam);
    }

    /**
     * The Builder requires a non-null Context before build() will succeed.
     */
    public static ActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Wires the app-level providers. Each one only reads providers assigned above it.
     */
    public final void initialize(final Context context) {
        this.contextProvider = InstanceProvider.create(context);
        this.paramProcessorProvider = ScopedProvider.provider(() -> new ParamProcessor(context));
        this.trackingManagerProvider =
            ScopedProvider.provider(
                TripleDependencyProvider.create(common.serviceProvider, paramProcessorProvider, common.sessionStoreProvider));
        this.locationProvider =
            ScopedProvider.provider(
                () -> LocationProviderFactory.newInstance(common.taggerProvider.get(), context, common.sessionStoreProvider.get()));
        this.preloadCacheProvider = ScopedProvider.provider(ContextBoundProvider.create(contextProvider));
        this.lifecycleCallbackProvider = ScopedProvider.provider(ContextProviderFactory.create(contextProvider));
        this.featureFlagsProvider = ScopedProvider.provider(ContextScopedFactory.create(contextProvider));
        this.bookingDataSourceProvider = ScopedProvider.provider(() -> new BookingDataSource(context));
        this.syncManagerProvider = ScopedProvider.provider(() -> new SyncManager(context));
        this.corporateConfigManagerProvider =
            ScopedProvider.provider(
                () -> new CorporateConfigurationProcessManager(common.repositoryProviderB.get(), common.accountProvider.get()));
        this.foregroundObservableProvider = ScopedProvider.provider(OnAppMoveToForegroundObservable::new);
        this.dataProtectionProvider =
            ScopedProvider.provider(() -> new DialogHelper(context, common.storeProvider.get()));
    }

    /**
     * The holder keeps this component as its component; nothing else of it is injected.
     */
    @Override
    public void injectMembers(ApplicationComponentHolder holder) {
        if (holder.component == null) {
            holder.component = this;
        }
    }

    @Override
    public MembersInjector2<Object> injector() {
        return createDispatcher();
    }

    public final DispatchingAndroidInjector<Object> createDispatcher() {
        return InjectorFactory.create(createInjectorFactoryMap(), Collections.emptyMap());
    }

    /**
     * Maps each class the app injects to the provider of its subcomponent factory. The injector
     * also finds the entry of a superclass, so the entry of HrsBaseFragmentActivity serves every
     * screen built on it that has no entry of its own.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, Provider2<MembersInjector2.Callback2<?>>> createInjectorFactoryMap() {
        ProviderMapBuilder mapBuilder = ProviderMapBuilder.newMapBuilder(25);
        Provider2 known = KnownClassInjectorFactory::new;
        mapBuilder.put(HRSAppInitContentProvider.class, known);
        mapBuilder.put(HrsBaseFragmentActivity.class, known);
        mapBuilder.put(SideMenuActivity.class, (Provider2) SideMenuActivityBuilder::new);
        mapBuilder.put(HotelDetailsActivity.class, (Provider2) HotelDetailsBuilder::new);
        mapBuilder.put(SearchResultActivity.class, (Provider2) SearchResultBuilder::new);
        mapBuilder.put(EditProfileActivity.class, (Provider2) EditProfileBuilder::new);
        mapBuilder.put(JoloBookingMaskActivity.class, (Provider2) JoloBookingMaskBuilder::new);
        mapBuilder.put(CognitoCancelLoginDialogFragment.class, (Provider2) new CancelLoginDialogProvider(this)::get);
        mapBuilder.put(CompanyLocationsActivity.class, (Provider2) new FactoryProvider(this)::get);
        mapBuilder.put(MyHrsLoginActivity.class, (Provider2) new DbProvider(this)::get);
        mapBuilder.put(GdprDetailsActivity.class, (Provider2) new GdprDetailsBuilderProvider(this)::get);
        mapBuilder.put(HotelOfferRoomRatesActivity.class, (Provider2) new HotelOfferRoomRatesFactoryProvider(this)::get);
        mapBuilder.put(PartnerInstallReceiver.class, (Provider2) new PartnerInstallReceiverBuilderProvider(this)::get);
        mapBuilder.put(PushTokenRegistrationWorker.class, (Provider2) new PushTokenInjectorFactoryProvider(this)::get);
        mapBuilder.put(GeofenceManagerJobService.class, known);
        mapBuilder.put(DataProtectionDialogFragment.class, known);
        mapBuilder.put(MarkerBottomDetailsView.class, known);
        mapBuilder.put(HotelsMapActivityV2.class, known);
        mapBuilder.put(CustomInstallTrackingReceiver.class, known);
        mapBuilder.put(DeepLinkActivity.class, known);
        mapBuilder.put(OfferDetailsDialog.class, known);
        return mapBuilder.build();
    }

    public final TrackingPreferences obtainTrackingPreferences() {
        return common.storageProvider.get();
    }

    public final ForegroundTracker createForegroundTracker() {
        return new ForegroundTracker(
            context,
            paramProcessorProvider.get(),
            trackingManagerProvider.get(),
            common.createSearchRequest(),
            common.accountProvider.get(),
            obtainTrackingPreferences(),
            syncManagerProvider.get());
    }

    public final AppTracker.AppTrackerBuilder createAppTrackerBuilder() {
        return TrackerBuilderFactory.newTrackerBuilder(
            context,
            common.userRepositoryProvider.get(),
            common.accountProvider.get(),
            bookingDataSourceProvider.get(),
            common.rateProvider.get(),
            common.repositoryProviderB.get(),
            common.sessionStoreProvider.get());
    }

    public final FirebasePerformanceTracker createPerformanceTracker() {
        FirebasePerformance performance = new FirebasePerformance();
        return new FirebasePerformanceTracker(
            common.serviceProvider.get(),
            new TraceRegistry(performance),
            performance,
            obtainTrackingPreferences(),
            common.bookingProvider.get());
    }

    public final AppLocaleChangeObservable createLocaleChangeObservable() {
        return new AppLocaleChangeObservable(
            Collections.singletonList(LocaleRefreshCallback_Factory.newInstance(context, common.storeProvider.get())));
    }

    /**
     * The app-wide setup's dependencies. The tracking manager is made here first, since the
     * services handed to it read it.
     */
    public final HRSAppInitContentProvider injectContentProvider(HRSAppInitContentProvider instance) {
        instance.appModuleRegistry = trackingManagerProvider.get();
        instance.crashListener = new CrashListener(new CrashHost());
        instance.activityLifecycleCallbacks = new ActivityLifecycleTracker();
        instance.deepLinkHandler = common.eventBusProvider.get();
        instance.eventBus = createAppTrackerBuilder();
        instance.sessionConfig = common.requestProvider.get();
        instance.jobScheduler = new ServiceRegistry(context);
        instance.pushConfig = common.priceCalculatorProvider.get();
        instance.bootstrapper = common.taggerProvider.get();
        instance.debugTools = new ChinaTrackingListener(common.serviceProvider.get(), new EventTracker(context));
        instance.lifecycleObserver = createPerformanceTracker();
        instance.corporateConfigManager = corporateConfigManagerProvider.get();
        instance.deepLinkRouter = bookingDataSourceProvider.get();
        instance.deviceInfoProvider = new RecentFavoritesCache(context);
        instance.rootDetector = RootDetector.getInstance(context);
        instance.notificationManager = context.getSystemService(NotificationManager.class);
        instance.foregroundObserver = createForegroundTracker();
        instance.locationConfig = common.accountProvider.get();
        instance.analyticsTracker = common.loginProvider.get();
        instance.sharedPrefsMigrator =
            new TrackingServiceImpl(context, common.serviceProvider.get(), common.createSearchRequest(), obtainTrackingPreferences());
        instance.sessionStore = common.userRepositoryProvider.get();
        instance.featureFlags = common.sessionStoreProvider.get();
        instance.startupTask = new StartupTask();
        instance.analyticsConfig = new CriteoTracker(context);
        instance.dealsCache = common.createSearchRequest();
        instance.foregroundObservable = foregroundObservableProvider.get();
        instance.geofenceSetup = common.repositoryProviderB.get();
        instance.remoteConfigSetup = new RemoteConfigSetup();
        instance.trackingService = locationProvider.get();
        instance.networkClient = common.serviceProvider.get();
        instance.localeChangeObservable = createLocaleChangeObservable();
        instance.imageLoader = BonusProgramTrackingHelperFactory.provideTrackingHelper();
        instance.backgroundSyncTask = common.dialogProvider.get();
        instance.preferenceStore = lifecycleCallbackProvider.get();
        return instance;
    }

    /**
     * The side menu screen's dependencies that the app graph holds.
     */
    public final SideMenuActivity injectSideMenuActivity(SideMenuActivity instance) {
        SideMenuActivityMembersInjector.injectSideMenuPartTwo(instance, featureFlagsProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartFour(instance, common.createFlow());
        SideMenuActivityMembersInjector.injectSideMenuPartFive(instance, dataProtectionProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartSix(instance, createAppTrackerBuilder());
        SideMenuActivityMembersInjector.injectConfigurationManager(instance, corporateConfigManagerProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartSeven(instance, lifecycleCallbackProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartEight(instance, common.userRepositoryProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartNine(instance, obtainTrackingPreferences());
        SideMenuActivityMembersInjector.injectSideMenuPartTen(instance, common.repositoryProviderB.get());
        SideMenuActivityMembersInjector.injectSideMenuPartEleven(instance, common.cacheSourceProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartTwelve(instance, trackingManagerProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartThirteen(instance, new SideMenuPartThirteen());
        SideMenuActivityMembersInjector.injectSideMenuPartFourteen(
            instance, ProviderFactory2.newInstance(new SideMenuDataSource(), new SideMenuConfiguration()));
        SideMenuActivityMembersInjector.injectSideMenuPartSixteen(instance, new SideMenuPartSixteen());
        SideMenuActivityMembersInjector.injectSideMenuPartSeventeen(
            instance, new SmartHotelWhitelistHandler(common.priceProvider.get()));
        SideMenuActivityMembersInjector.injectSideMenuPartTwenty(instance, common.sessionStoreProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartTwentyTwo(instance, new SideMenuPartTwentyTwo());
        return instance;
    }

    /**
     * The dependencies that every screen built on HrsBaseFragmentActivity gets.
     */
    public final HrsBaseFragmentActivity injectBaseActivity(HrsBaseFragmentActivity instance) {
        ActivityInjector.injectDispatcher(instance, createDispatcher());
        ActivityInjector.injectCognitoHelper(instance, common.dialogProvider.get());
        ActivityTrackingInjector.injectMetrics(instance, new TrackingHelper(common.createSearchRequest()));
        ActivityTrackingInjector.injectHelper(instance, new TrackingMetrics(common.createSearchRequest()));
        ActivityTrackingInjector.injectReport(instance, common.loginProvider.get());
        return instance;
    }

    /**
     * Fills the fields of each class the app injects from this graph: first those of the base
     * screen, then those of the class itself. An object that no branch knows is rejected, so a
     * missing binding shows at once.
     */
    public final void injectKnown(Object instance) {
        boolean known = false;
        if (instance instanceof HrsBaseFragmentActivity) {
            injectBaseActivity((HrsBaseFragmentActivity) instance);
            known = true;
        }
        if (instance instanceof HRSAppInitContentProvider) {
            injectContentProvider((HRSAppInitContentProvider) instance);
        } else if (instance instanceof SideMenuActivity) {
            injectSideMenuActivity((SideMenuActivity) instance);
        } else if (instance instanceof GdprDetailsActivity) {
            GdprDetailsActivity activity = (GdprDetailsActivity) instance;
            activity.analytics = trackingManagerProvider.get();
            activity.bundleFactory = common.createSearchRequest();
            activity.consentState = common.serviceProvider.get();
            activity.consentManager = dataProtectionProvider.get();
            activity.logger = common.sessionStoreProvider.get();
        } else if (instance instanceof MyHrsLoginActivity) {
            MyHrsLoginActivity activity = (MyHrsLoginActivity) instance;
            activity.tracker = trackingManagerProvider.get();
            activity.syncPrefs = obtainTrackingPreferences();
            activity.bookingTrackingHelper = common.createSearchRequest();
        } else if (instance instanceof JoloBookingMaskActivity) {
            JoloBookingMaskActivity activity = (JoloBookingMaskActivity) instance;
            activity.logger = common.loginProvider.get();
            activity.networkChecker = featureFlagsProvider.get();
            activity.config = common.createPriceFormatter();
            activity.syncManager = syncManagerProvider.get();
            activity.corporateProfileManager = common.repositoryProviderB.get();
            activity.rateManagerFactory = common.rateManagerProvider.get();
        } else if (instance instanceof HotelDetailsActivity) {
            HotelDetailsActivity activity = (HotelDetailsActivity) instance;
            activity.userSettings = common.repositoryProviderB.get();
            activity.trackingHelper = featureFlagsProvider.get();
        } else if (instance instanceof HotelsMapActivityV2) {
            HotelsMapActivityV2 activity = (HotelsMapActivityV2) instance;
            HotelsMapActivityInjector.injectFeatureFlags(activity, featureFlagsProvider.get());
            HotelsMapActivityInjector.injectTrackingManager(activity, trackingManagerProvider.get());
            HotelsMapActivityInjector.injectTrackingPreferences(activity, obtainTrackingPreferences());
            HotelsMapActivityInjector.injectMapHelper(activity, new HotelsMapHelper());
            HotelsMapActivityInjector.injectCurrentLocationFactory(
                activity, CurrentLocationFactory_Factory.newInstance(context, new PreferencesHelper.PreferencesHelperFactory(context)));
        } else if (instance instanceof PushTokenRegistrationWorker) {
            // The worker has no injected fields: it reads what it needs when it runs.
        } else if (instance instanceof GeofenceManagerJobService) {
            GeofenceJobServiceInjector.injectPreloadCache((GeofenceManagerJobService) instance, preloadCacheProvider.get());
            GeofenceJobServiceInjector.injectLocationProvider((GeofenceManagerJobService) instance, locationProvider.get());
        } else if (instance instanceof DataProtectionDialogFragment) {
            DataProtectionInjector.inject((DataProtectionDialogFragment) instance, dataProtectionProvider.get());
        } else if (instance instanceof MarkerBottomDetailsView) {
            MarkerBottomDetailsViewMembersInjector.injectMapDetails((MarkerBottomDetailsView) instance, new MapDetailsProvider());
        } else if (instance instanceof CustomInstallTrackingReceiver) {
            InstallReceiverInjector.injectWarningUploader((CustomInstallTrackingReceiver) instance, common.sessionStoreProvider.get());
        } else if (instance instanceof DeepLinkActivity) {
            DeepLinkActivity activity = (DeepLinkActivity) instance;
            DeepLinkActivityInjector.injectSettings(activity, common.loginProvider.get());
            DeepLinkActivityInjector.injectAccount(activity, obtainTrackingPreferences());
            DeepLinkActivityInjector.injectPreferences(activity, trackingManagerProvider.get());
            DeepLinkActivityInjector.injectNavigator(activity, common.sessionStoreProvider.get());
            DeepLinkActivityInjector.injectTrackerProvider(activity, createAppTrackerBuilder());
            DeepLinkActivityInjector.injectConfig(activity, ContextProviderFactory2.newInstance(context));
            DeepLinkActivityInjector.injectDeepLinkHandler(activity, common.dialogProvider.get());
        } else if (instance instanceof OfferDetailsDialog) {
            OfferDetailsDialog dialog = (OfferDetailsDialog) instance;
            PriceFormatter priceFormatter = SingletonSupplier.create();
            OfferDetailsDialogInjector.injectPresenter(dialog, common.currencyProvider.get());
            OfferDetailsDialogInjector.injectTracker(dialog, DependencyFactory.newInstance(common.currencyProvider.get(), priceFormatter));
            OfferDetailsDialogInjector.injectHelper(dialog, priceFormatter);
        } else if (instance instanceof CognitoCancelLoginDialogFragment) {
            CancelLoginDialogInjector.injectCognitoHelper((CognitoCancelLoginDialogFragment) instance, common.dialogProvider.get());
            CancelLoginDialogInjector.injectMyHrsAccountManager((CognitoCancelLoginDialogFragment) instance, common.accountProvider.get());
        } else if (instance instanceof PartnerInstallReceiver) {
            PartnerInstallReceiverInjector.injectCustomerKeyStore((PartnerInstallReceiver) instance, common.createPreferencesRepository());
            PartnerInstallReceiverInjector.injectPartnerInstallHandler((PartnerInstallReceiver) instance, common.userRepositoryProvider.get());
        } else if (!known) {
            throw new IllegalArgumentException("No injection bound for " + instance.getClass().getName());
        }
    }

    /**
     * Collects the Context before the component is built. setContext fails on null, and build fails
     * if setContext was never called.
     */
    private static final class Builder implements ActivityComponent.Builder {
        public Context context;

        @Override
        public ActivityComponent.Builder setContext(Context context) {
            Preconditions3.checkNotNull(context);
            this.context = context;
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions3.checkBuilderRequirement(context, Context.class);
            return new AppComponentImpl(context);
        }
    }

    /**
     * A subcomponent that injects its one instance through injectKnown. It serves every nested
     * component of the app's screens.
     */
    public class KnownClassSubcomponent implements ChildComponent, ConfirmationComponent, FeatureComponent,
            FeatureInjector, HotelDetailComponent, HotelDetailsChildComponent, InjectorBindings, LoginFragmentComponent,
            RoomRatesChildComponent, SearchMapSubcomponent, SideMenuChildComponent, ViewModelComponent {
        @Override
        public void inject(Object instance) {
            injectKnown(instance);
        }
    }

    /**
     * Creates the subcomponent of an object of a class that injectKnown fills. Every nested builder
     * and factory below is one of these under the name its provider asks for.
     */
    public class KnownClassInjectorFactory implements ChildComponent.Builder, ChildComponent.Factory,
            ConfirmationComponent.Builder, FeatureComponent.Factory, FeatureInjector.Factory,
            HotelDetailComponent.HotelDetailBuilder, HotelDetailsChildComponent.Builder, InjectorBindings.Factory,
            LoginFragmentComponent.LoginFragmentBuilder, RoomRatesChildComponent.Builder,
            SearchMapSubcomponent.SearchMapSubcomponentBuilder, SideMenuChildComponent.Builder, ViewModelComponent.Factory {
        public KnownClassInjectorFactory() {
        }

        /**
         * The marker argument of the nested builders' constructors is not used.
         */
        public KnownClassInjectorFactory(Object marker) {
        }

        @Override
        public KnownClassSubcomponent createSubcomponent(Object instance) {
            Preconditions3.checkNotNull(instance);
            return new KnownClassSubcomponent();
        }
    }

    public final class FeatureComponentFactory extends KnownClassInjectorFactory {
        public FeatureComponentFactory(Object marker) {
        }
    }

    public final class FeatureInjectorFactory extends KnownClassInjectorFactory {
        public FeatureInjectorFactory(Object marker) {
        }
    }

    public final class ViewModelComponentFactory extends KnownClassInjectorFactory {
        public ViewModelComponentFactory(Object marker) {
        }
    }

    public final class CancelLoginDialogBuilderImpl implements CancelLoginDialogComponent.Builder {
        public CancelLoginDialogBuilderImpl(Object marker) {
        }

        @Override
        public CancelLoginDialogComponent createSubcomponent(CognitoCancelLoginDialogFragment instance) {
            Preconditions3.checkNotNull(instance);
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class CompanyLocationsBuilder implements CompanyLocationsInjector.Builder {
        public CompanyLocationsBuilder(Object marker) {
        }

        @Override
        public CompanyLocationsInjector createSubcomponent(CompanyLocationsActivity instance) {
            Preconditions3.checkNotNull(instance);
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class LoginInjectorFactory implements LoginActivityMembersInjector.Callback2 {
        public LoginInjectorFactory(Object marker) {
        }

        @Override
        public LoginActivityMembersInjector createSubcomponent(MyHrsLoginActivity instance) {
            Preconditions3.checkNotNull(instance);
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class GdprDetailsBuilderImpl implements GdprDetailsMembersInjector.GdprDetailsBuilder {
        @Override
        public GdprDetailsMembersInjector createSubcomponent(GdprDetailsActivity instance) {
            Preconditions3.checkNotNull(instance);
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class PartnerInstallReceiverBuilder
            implements PartnerInstallReceiverMembersInjector.PartnerInstallReceiverSubcomponentBuilder {
        public PartnerInstallReceiverBuilder(Object marker) {
        }

        @Override
        public PartnerInstallReceiverMembersInjector createSubcomponent(PartnerInstallReceiver instance) {
            Preconditions3.checkNotNull(instance);
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class PushTokenInjectorFactoryImpl implements PushTokenInjector.WorkerFactory {
        @Override
        public PushTokenInjector createSubcomponent(PushTokenRegistrationWorker instance) {
            Preconditions3.checkNotNull(instance);
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class HotelOfferRoomRatesFactoryImpl implements HotelOfferRoomRatesSubcomponent.Factory {
        public HotelOfferRoomRatesFactoryImpl(Object marker) {
        }

        @Override
        public HotelOfferRoomRatesSubcomponent createSubcomponent(HotelOfferRoomRatesActivity instance) {
            Preconditions3.checkNotNull(instance);
            return new HotelOfferRoomRatesComponentImpl();
        }
    }

    /**
     * The room rates screen's subcomponent; its child builder serves the screen's fragments.
     */
    public final class HotelOfferRoomRatesComponentImpl implements HotelOfferRoomRatesSubcomponent {
        @Override
        public void inject(HotelOfferRoomRatesActivity instance) {
            injectKnown(instance);
        }

        public final class RoomRatesChildComponentBuilder extends KnownClassInjectorFactory {
            public RoomRatesChildComponentBuilder(Object marker) {
            }
        }
    }

    /**
     * The base of the subcomponents of the app's main screens: each injects its screen through
     * injectKnown.
     */
    public class ScreenSubcomponent implements MembersInjector2<Object> {
        @Override
        public void inject(Object instance) {
            injectKnown(instance);
        }
    }

    public final class SideMenuActivitySubcomponentImpl extends ScreenSubcomponent {
        public final class HotelDetailBuilderImpl extends KnownClassInjectorFactory {
        }

        public final class LoginFragmentBuilderImpl extends KnownClassInjectorFactory {
            public LoginFragmentBuilderImpl(Object marker) {
            }
        }

        public final class SideMenuChildComponentBuilder extends KnownClassInjectorFactory {
            public SideMenuChildComponentBuilder(Object marker) {
            }
        }

        public final class SubcomponentFactory extends KnownClassInjectorFactory {
            public SubcomponentFactory(Object marker) {
            }
        }
    }

    public final class HotelDetailsSubcomponentImpl extends ScreenSubcomponent {
        public final class ConfirmationBuilderImpl extends KnownClassInjectorFactory {
            public ConfirmationBuilderImpl(Object marker) {
            }
        }

        public final class HotelDetailsChildComponentBuilder extends KnownClassInjectorFactory {
        }
    }

    public final class SearchResultSubcomponentImpl extends ScreenSubcomponent {
        public final class SearchMapSubcomponentBuilderImpl extends KnownClassInjectorFactory {
            public SearchMapSubcomponentBuilderImpl(Object marker) {
            }
        }
    }

    public final class EditProfileSubcomponentImpl extends ScreenSubcomponent {
        public final class ChildComponentFactory extends KnownClassInjectorFactory {
            public ChildComponentFactory(Object marker) {
            }
        }
    }

    public final class JoloBookingMaskActivitySubcomponentImpl extends ScreenSubcomponent {
        /**
         * The booking screen's component bound to its event source presenter.
         */
        public final class EventSourceListenerImpl implements BaseEventSource.Listener {
            public EventSourceListenerImpl(Object marker) {
            }
        }
    }

    public final class SideMenuActivityBuilder implements MembersInjector2.Callback2<SideMenuActivity> {
        @Override
        public MembersInjector2<SideMenuActivity> createSubcomponent(SideMenuActivity instance) {
            Preconditions3.checkNotNull(instance);
            return new SideMenuActivitySubcomponentImpl()::inject;
        }
    }

    public final class HotelDetailsBuilder implements MembersInjector2.Callback2<HotelDetailsActivity> {
        @Override
        public MembersInjector2<HotelDetailsActivity> createSubcomponent(HotelDetailsActivity instance) {
            Preconditions3.checkNotNull(instance);
            return new HotelDetailsSubcomponentImpl()::inject;
        }
    }

    public final class SearchResultBuilder implements MembersInjector2.Callback2<SearchResultActivity> {
        @Override
        public MembersInjector2<SearchResultActivity> createSubcomponent(SearchResultActivity instance) {
            Preconditions3.checkNotNull(instance);
            return new SearchResultSubcomponentImpl()::inject;
        }
    }

    public final class EditProfileBuilder implements MembersInjector2.Callback2<EditProfileActivity> {
        @Override
        public MembersInjector2<EditProfileActivity> createSubcomponent(EditProfileActivity instance) {
            Preconditions3.checkNotNull(instance);
            return new EditProfileSubcomponentImpl()::inject;
        }
    }

    public final class JoloBookingMaskBuilder implements MembersInjector2.Callback2<JoloBookingMaskActivity> {
        @Override
        public MembersInjector2<JoloBookingMaskActivity> createSubcomponent(JoloBookingMaskActivity instance) {
            Preconditions3.checkNotNull(instance);
            return new JoloBookingMaskActivitySubcomponentImpl()::inject;
        }
    }
}
