/*
 * Builds the app's dependency graph and fills the app's classes from it. The constructor takes the
 * common graph from the DependencyGraph holder, so the holder must carry it before this component
 * is made. initialize then assigns the app's providers. injector() turns the class map into a
 * dispatcher; each entry's factory yields a subcomponent whose inject ends in injectKnown, which
 * sets fields from providers or from the create methods, whose construction runs on every call.
 * Objects shared within one screen, such as the details holder, the account editor and the name
 * checker, are found through that screen's activity.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.garnolor.android.HRSAppInitContentProvider;
import com.garnolor.android.appinfo.InformationActivity;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.app.OnAppMoveToForegroundObservable;
import com.garnolor.android.common.app.WebserviceWorkerFragment;
import com.garnolor.android.common.appcenter.AppCenterSendCrashesDialog;
import com.garnolor.android.common.cognito.CognitoCancelLoginDialogFragment;
import com.garnolor.android.common.hoteldetail.remote.HotelDetailsRemoteAccess;
import com.garnolor.android.common.dependencyinjection.BaseDiActivity;
import com.garnolor.android.common.locale.AppLocaleChangeObservable;
import com.garnolor.android.common.location.geofencing.GeofenceManagerJobService;
import com.garnolor.android.common.location.geofencing.GeofenceTransitionService;
import com.garnolor.android.common.offerdetails.OfferDetailsDialog;
import com.garnolor.android.common.partner.receiver.PartnerInstallReceiver;
import com.garnolor.android.common.push.PushMessageListenerService;
import com.garnolor.android.common.push.PushTokenRegistrationWorker;
import com.garnolor.android.common.reservations.reservationinfo.AddBookingToMyHrs;
import com.garnolor.android.common.soapcore.helpers.HRSExceptionVisualizer;
import com.garnolor.android.common.tracking.CustomInstallTrackingReceiver;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.dataprotection.DataProtectionDialogFragment;
import com.garnolor.android.deeplink.DeepLinkActivity;
import com.garnolor.android.deeplink.PushDeeplinkReceiver;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;
import com.garnolor.android.hoteldetail.location.HotelLocationFragment;
import com.garnolor.android.hoteldetail.media.HotelMediaRemoteAccess;
import com.garnolor.android.hoteldetail.media.HotelMediaManager;
import com.garnolor.android.hoteldetail.media.ImageViewerActivity;
import com.garnolor.android.hoteldetail.media.MediaGalleryActivity;
import com.garnolor.android.hoteldetail.offer.roomrates.HotelOfferRoomRatesActivity;
import com.garnolor.android.hoteldetail.ratings.RatingsActivity;
import com.garnolor.android.map.HotelsMapActivityV2;
import com.garnolor.android.map.MarkerBottomDetailsView;
import com.garnolor.android.myhrs.MyHrsAdvantagesTeaserActivity;
import com.garnolor.android.myhrs.MyHrsSyncService;
import com.garnolor.android.myhrs.MyHrsSyncTriggerBroadcastReceiver;
import com.garnolor.android.myhrs.account.AccountFragment;
import com.garnolor.android.myhrs.account.login.MyHrsLoginAsyncTaskFragment;
import com.garnolor.android.myhrs.account.logindetails.LoginDetailsActivity;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;
import com.garnolor.android.myhrs.account.personaldetails.PersonalDetailsActivity;
import com.garnolor.android.myhrs.myprofiles.editprofiles.orderer.OrdererFragment;
import com.garnolor.android.myhrs.account.personaldetails.privateaddress.PrivateAddressFragment;
import com.garnolor.android.myhrs.account.personaldetails.privatedetails.PrivateDetailsFragment;
import com.garnolor.android.myhrs.favorites.AddToFavoritesNotLoggedInActivity;
import com.garnolor.android.myhrs.favorites.MyHrsFavoritesFragment;
import com.garnolor.android.myhrs.myprofiles.EditProfileActivity;
import com.garnolor.android.myhrs.myprofiles.MyHrsProfilesFragment;
import com.garnolor.android.myhrs.myprofiles.editprofiles.billingaddress.BillingAddressFragment;
import com.garnolor.android.myhrs.myprofiles.editprofiles.confirmation.BookingConfirmationFragment;
import com.garnolor.android.myhrs.myprofiles.editprofiles.payment.PaymentDetailsFragment;
import com.garnolor.android.myhrs.myreservations.MyHrsReservationsAndFindBookingsFragment;
import com.garnolor.android.myhrs.myreservations.MyHrsReservationsFragment;
import com.garnolor.android.onboarding.OnboardingActivity;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;
import com.garnolor.android.reservationinfo.JoloReservationInformationFragment;
import com.garnolor.android.reservationinfo.reviews.HotelReviewActivity;
import com.garnolor.android.reservationmask.JoloBookingMaskActivity;
import com.garnolor.android.search.SearchMaskFragment;
import com.garnolor.android.search.companylocations.CompanyLocationsActivity;
import com.garnolor.android.search.nextreservation.NextReservationFragment;
import com.garnolor.android.searchresult.HotelSearchManager;
import com.garnolor.android.searchresult.HotelSearchRemoteAccess;
import com.garnolor.android.searchresult.SearchResultActivity;
import com.garnolor.android.settings.gdpr.GdprDetailsActivity;

import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's component, built from the application context. It builds on the common module's
 * graph (AppComponentImpl2, the one the DependencyGraph holds) for the shared objects and adds the
 * app's own ones. Its injector dispatches each object to the subcomponent bound to its class (the
 * common module's classes to the common graph's subcomponents); the app's subcomponents inject
 * through injectKnown, which fills the fields of each class the app injects.
 */
public final class AppComponentImpl implements ActivityComponent, InjectorHost {
    /**
     * The Builder's context. Every lambda in initialize and every create method builds with this
     * same object.
     */
    public final Context context;

    /**
     * Read once in the constructor, so a later change to the holder's component is not seen here.
     * The cast throws ClassCastException if the holder keeps a component of another type.
     */
    public final AppComponentImpl2 common;

    /**
     * Each Provider2 field is null until initialize assigns it. The constructor calls initialize
     * right after reading common, so every method below sees them set.
     */
    public Provider2<Context> contextProvider;

    public Provider2<ParamProcessor> paramProcessorProvider;

    /**
     * Combines two common providers with paramProcessorProvider. Most screens, the tracking
     * helpers and the content provider's appModuleRegistry take their tracking manager from this
     * field.
     */
    public Provider2<TrackingManager> trackingManagerProvider;

    public Provider2<LocationProvider> locationProvider;

    public Provider2<PreloadCache> preloadCacheProvider;

    public Provider2<LifecycleCallback> lifecycleCallbackProvider;

    public Provider2<FeatureFlags3> featureFlagsProvider;

    public Provider2<BookingDataSource> bookingDataSourceProvider;

    public Provider2<SyncManager> syncManagerProvider;

    public Provider2<CorporateConfigurationProcessManager> corporateConfigManagerProvider;

    public Provider2<OnAppMoveToForegroundObservable> foregroundObservableProvider;

    /**
     * A DialogHelper over the context and the common store. The side menu, the GDPR and data
     * protection screens, onboarding, deals and the search mask all read this one provider.
     */
    public Provider2<DialogHelper> dataProtectionProvider;

    /**
     * The favorites store behind the search manager, the hotel details manager, the sync service
     * and both favorites use cases; each of them calls favoritesStoreProvider.get().
     */
    public Provider2<FavoritesStore> favoritesStoreProvider;

    /**
     * Read only by injectHotelListFragment and injectSettingsFragment.
     */
    public Provider2<HotelSearchManager> hotelSearchManagerProvider;

    /**
     * Wraps the FirebasePerformance object made in initialize. The performance tracker, the search
     * mask, the hotel list and the booking mask read it.
     */
    public Provider2<TraceRegistry> traceRegistryProvider;

    /**
     * Order matters: initialize reads common.serviceProvider and common.sessionStoreProvider right
     * away, so common must be assigned first, or initialize would throw NullPointerException.
     */
    public AppComponentImpl(Context contextParam) {
        this.context = contextParam;
        // One common graph for the app: the one the common module's classes are injected from.
        this.common = (AppComponentImpl2) ((DependencyGraph) DependencyGraph.Companion.getInstance()
            .getHolder(contextParam)).component;
        initialize(contextParam);
    }

    /**
     * The Builder requires a non-null Context before build() will succeed.
     */
    public static ActivityComponent.Builder builder() {
        // Each build() makes a new AppComponentImpl with its own provider objects, so two built
        // components never share provider instances.
        return new Builder();
    }

    /**
     * Wires the app-level providers. Each one only reads providers assigned above it.
     */
    public final void initialize(final Context context) {
        // A fixed-instance provider. The three context-based factories below take this provider
        // object, so it must be assigned before them.
        this.contextProvider = InstanceProvider.create(context);
        // The lambdas capture the context parameter and read other fields only when they run, so
        // their place among the assignments does not matter.
        this.paramProcessorProvider = ScopedProvider.provider(() -> new ParamProcessor(context));
        // TripleDependencyProvider.create receives provider objects now, not their values.
        // paramProcessorProvider and the two common providers must therefore already be assigned;
        // if one were null at this point, the tracking manager would hold a null provider.
        this.trackingManagerProvider =
            ScopedProvider.provider(
                TripleDependencyProvider.create(common.serviceProvider, paramProcessorProvider, common.sessionStoreProvider));
        // Reads the common graph's tagger and session store only when the lambda runs, together
        // with this context.
        this.locationProvider =
            ScopedProvider.provider(
                () -> LocationProviderFactory.newInstance(common.taggerProvider.get(), context, common.sessionStoreProvider.get()));
        this.preloadCacheProvider = ScopedProvider.provider(ContextBoundProvider.create(contextProvider));
        this.lifecycleCallbackProvider = ScopedProvider.provider(ContextProviderFactory.create(contextProvider));
        this.featureFlagsProvider = ScopedProvider.provider(ContextScopedFactory.create(contextProvider));
        this.bookingDataSourceProvider = ScopedProvider.provider(() -> new BookingDataSource(context));
        this.syncManagerProvider = ScopedProvider.provider(() -> new SyncManager(context));
        // Reads the common repositoryProviderB and accountProvider. The side menu, the account
        // screens, the booking mask, the settings screens and the logout receiver all take the
        // corporate manager from here.
        this.corporateConfigManagerProvider =
            ScopedProvider.provider(
                () -> new CorporateConfigurationProcessManager(common.repositoryProviderB.get(), common.accountProvider.get()));
        this.foregroundObservableProvider = ScopedProvider.provider(OnAppMoveToForegroundObservable::new);
        this.dataProtectionProvider =
            ScopedProvider.provider(() -> new DialogHelper(context, common.storeProvider.get()));
        this.favoritesStoreProvider = ScopedProvider.provider(() -> new FavoritesStore(context));
        // One FirebasePerformance object is created here, during initialize, and every trace
        // registry this provider yields is built over that same instance.
        this.traceRegistryProvider =
            ScopedProvider.provider(TraceRegistrySourceProviderFactory.create(InstanceProvider.create(new FirebasePerformance())));
        // Assigned last but read lazily. Its lambda calls lifecycleCallbackProvider and
        // favoritesStoreProvider when it runs, and it builds a new HotelSearchRemoteAccess,
        // HotelFilterApplier and OfferViewBuilder each time it does.
        this.hotelSearchManagerProvider = ScopedProvider.provider(() -> new HotelSearchManager(
            lifecycleCallbackProvider.get(),
            favoritesStoreProvider.get(),
            new HotelSearchRemoteAccess(common.createPriceFormatter()),
            common.accountProvider.get(),
            new HotelFilterApplier(),
            common.storeProvider.get(),
            obtainPriceDisplay(),
            new OfferViewBuilder(),
            common.sessionStoreProvider.get()));
    }

    /**
     * The holder keeps this component as its component; nothing else of it is injected.
     */
    @Override
    public void injectMembers(ApplicationComponentHolder holder) {
        // Sets the component only on an empty holder. A holder that already has one keeps it, so a
        // second component never replaces the first.
        if (holder.component == null) {
            holder.component = this;
        }
    }

    @Override
    public MembersInjector2<Object> injector() {
        // Returns a new dispatcher on each call, built from a freshly built class map; nothing
        // here keeps the map between calls.
        return createDispatcher();
    }

    public final DispatchingAndroidInjector<Object> createDispatcher() {
        return InjectorFactory.create(createInjectorFactoryMap(), Collections.emptyMap());
    }

    /**
     * Maps each class the app injects to the provider of its subcomponent factory, after the common
     * graph's own classes. The injector also finds the entry of a superclass, so the entry of a base
     * screen (HrsBaseFragmentActivity, BaseDiActivity, the fragment bases) serves every screen built
     * on it that has no entry of its own.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, Provider2<MembersInjector2.Callback2<?>>> createInjectorFactoryMap() {
        ProviderMapBuilder mapBuilder = ProviderMapBuilder.newMapBuilder(50);
        // The common graph's entries go into the map first, and the app's entries are added to the
        // same map after them.
        mapBuilder.map.putAll(common.createInjectorFactoryMap());
        // One raw provider is shared by many entries. Each get() calls the inner-class
        // constructor, so every lookup gets a new KnownClassInjectorFactory bound to this
        // component.
        Provider2 known = KnownClassInjectorFactory::new;
        mapBuilder.put(HRSAppInitContentProvider.class, known);
        // These are base-class entries. A screen or fragment with no entry of its own is matched
        // through one of them and still reaches injectKnown. There it gets the base steps plus the
        // branch of its own class, if one exists.
        mapBuilder.put(HrsBaseFragmentActivity.class, known);
        mapBuilder.put(BaseDiActivity.class, known);
        mapBuilder.put(BaseFragment.class, known);
        mapBuilder.put(BaseFragment2.class, known);
        mapBuilder.put(BaseFragment3.class, known);
        mapBuilder.put(BindingFragment.class, known);
        mapBuilder.put(InjectingFragment.class, known);
        // The five main screens have their own builders. Each creates a ScreenSubcomponent whose
        // inject again ends in injectKnown, so their fields are still set there.
        mapBuilder.put(SideMenuActivity.class, (Provider2) SideMenuActivityBuilder::new);
        mapBuilder.put(HotelDetailsActivity.class, (Provider2) HotelDetailsBuilder::new);
        mapBuilder.put(SearchResultActivity.class, (Provider2) SearchResultBuilder::new);
        mapBuilder.put(EditProfileActivity.class, (Provider2) EditProfileBuilder::new);
        mapBuilder.put(JoloBookingMaskActivity.class, (Provider2) JoloBookingMaskBuilder::new);
        // The provider object here is made once, when the map is built, and its get runs on every
        // lookup of this class.
        mapBuilder.put(CognitoCancelLoginDialogFragment.class, (Provider2) new CancelLoginDialogProvider(this)::get);
        mapBuilder.put(CompanyLocationsActivity.class, (Provider2) new FactoryProvider(this)::get);
        mapBuilder.put(MyHrsLoginActivity.class, (Provider2) new DbProvider(this)::get);
        mapBuilder.put(GdprDetailsActivity.class, (Provider2) new GdprDetailsBuilderProvider(this)::get);
        mapBuilder.put(HotelOfferRoomRatesActivity.class, (Provider2) new HotelOfferRoomRatesFactoryProvider(this)::get);
        mapBuilder.put(PartnerInstallReceiver.class, (Provider2) new PartnerInstallReceiverBuilderProvider(this)::get);
        mapBuilder.put(PushTokenRegistrationWorker.class, (Provider2) new PushTokenInjectorFactoryProvider(this)::get);
        // The remaining classes, services and receivers included, use the same known factory and
        // are filled by injectKnown's branches.
        mapBuilder.put(GeofenceManagerJobService.class, known);
        mapBuilder.put(GeofenceTransitionService.class, known);
        mapBuilder.put(DataProtectionDialogFragment.class, known);
        mapBuilder.put(MarkerBottomDetailsView.class, known);
        mapBuilder.put(CustomInstallTrackingReceiver.class, known);
        mapBuilder.put(OfferDetailsDialog.class, known);
        mapBuilder.put(AppCenterSendCrashesDialog.class, known);
        mapBuilder.put(AboutFragment.class, known);
        mapBuilder.put(SettingsFragment.class, known);
        mapBuilder.put(CorporateConfigFragment.class, known);
        mapBuilder.put(CorporateConfigDialog.class, known);
        mapBuilder.put(CostCenterDialogFragment.class, known);
        mapBuilder.put(CreateShortcutDialog.class, known);
        mapBuilder.put(DealCalendarDialog.class, known);
        mapBuilder.put(ShortcutConfigurationDialog.class, known);
        mapBuilder.put(AvailabilityDialogFragment.class, known);
        mapBuilder.put(GroupTravelContactFragment.class, known);
        mapBuilder.put(FilterDialogFragment.class, known);
        mapBuilder.put(HotelsMapFragment.class, known);
        mapBuilder.put(HotelRatingDetailFragment.class, known);
        mapBuilder.put(ResultTask2.class, known);
        mapBuilder.put(MyHrsSyncService.class, known);
        mapBuilder.put(MyHrsSyncTriggerBroadcastReceiver.class, known);
        mapBuilder.put(PushDeeplinkReceiver.class, known);
        mapBuilder.put(PushMessageListenerService.class, known);
        mapBuilder.put(CorporateConfigurationProcessManager.LogoutReceiver.class, known);
        return mapBuilder.build();
    }

    /**
     * The tracking preferences come from the common graph's storageProvider; the many screens that
     * need them call this method.
     */
    public final TrackingPreferences obtainTrackingPreferences() {
        return common.storageProvider.get();
    }

    /**
     * The common graph makes its price calculator as a PriceDisplay.
     */
    public final PriceDisplay obtainPriceDisplay() {
        // The cast throws ClassCastException if the common currency provider gives an object that
        // is not a PriceDisplay.
        return (PriceDisplay) common.currencyProvider.get();
    }

    /**
     * A new foreground tracker on each call. It combines this graph's param processor, tracking
     * manager and sync manager with the common graph's search request, account and tracking
     * preferences.
     */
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

    /**
     * Made as AppTracker.Builder, which every name the screens give the tracker builder fits.
     */
    public final AppTracker.Builder createAppTrackerBuilder() {
        // The builder is cast to AppTracker.Builder; a builder of another type would throw
        // ClassCastException here, in every screen that asks for one.
        return (AppTracker.Builder) TrackerBuilderFactory.newTrackerBuilder(
            context,
            common.userRepositoryProvider.get(),
            common.accountProvider.get(),
            bookingDataSourceProvider.get(),
            common.rateProvider.get(),
            common.repositoryProviderB.get(),
            common.sessionStoreProvider.get());
    }

    public final FirebasePerformanceTracker createPerformanceTracker() {
        // The registry is fetched once, so the tracker gets the registry and its
        // FirebasePerformance from the same object; two separate provider calls could pair objects
        // from different registries.
        TraceRegistry traceRegistry = traceRegistryProvider.get();
        return new FirebasePerformanceTracker(
            common.serviceProvider.get(),
            traceRegistry,
            (FirebasePerformance) traceRegistry.firebasePerformance,
            obtainTrackingPreferences(),
            common.bookingProvider.get());
    }

    public final AppLocaleChangeObservable createLocaleChangeObservable() {
        // The observable holds a single callback, built from the context and the common store.
        return new AppLocaleChangeObservable(
            Collections.singletonList(LocaleRefreshCallback_Factory.newInstance(context, common.storeProvider.get())));
    }

    public final SearchParameterStore.CurrentLocationFactory createSearchParameterFactory() {
        // A new PreferencesHelperFactory and location factory on each call. Callers that need one
        // factory in several places fetch it once, as injectSearchMaskFragment and
        // injectHotelListFragment do.
        return CurrentLocationFactory_Factory.newInstance(context, new PreferencesHelper.PreferencesHelperFactory(context));
    }

    public final CurrencyConverter2 createCurrencyConverter() {
        return new CurrencyConverter2(context, common.storeProvider.get());
    }

    public final DestinationTextFormatter createDestinationTextFormatter() {
        return new DestinationTextFormatter(new CountrySelectionHelper());
    }

    public final SearchTracker createSearchTracker() {
        // Each tracker gets its own destination formatter and currency converter from the create
        // methods; the store, tracking manager, preferences and price provider are read from
        // providers.
        return new SearchTracker(
            common.storeProvider.get(),
            trackingManagerProvider.get(),
            obtainTrackingPreferences(),
            common.priceProvider.get(),
            createDestinationTextFormatter(),
            createCurrencyConverter());
    }

    public final HotelTrackingBundler createHotelTrackingBundler() {
        // All six dependencies are read from providers, so only the bundler object itself is new
        // per call.
        return new HotelTrackingBundler(
            common.repositoryProviderB.get(),
            common.priceProvider.get(),
            common.priceCalculatorProvider.get(),
            common.accountProvider.get(),
            obtainTrackingPreferences(),
            trackingManagerProvider.get());
    }

    public final HRSExceptionVisualizer createExceptionVisualizer() {
        // One visualizer per call, built only from the common account provider.
        return new HRSExceptionVisualizer(common.accountProvider.get());
    }

    public final BookingConditionFormatter createBookingConditionFormatter() {
        // A new formatter around the common currency provider and a SingletonSupplier.create()
        // value.
        return DependencyFactory.newInstance(common.currencyProvider.get(), SingletonSupplier.create());
    }

    public final EmailIntentFactory createEmailIntentFactory() {
        return new EmailIntentFactory(common.repositoryProviderB.get(), common.accountProvider.get());
    }

    /**
     * A new use case per call, but the store behind it is favoritesStoreProvider's, the same
     * provider RemoveFavoriteFunction uses.
     */
    public final AddToFavoritesUseCase createAddToFavoritesUseCase() {
        return new AddToFavoritesUseCase(favoritesStoreProvider.get());
    }

    public final RemoveFavoriteFunction createRemoveFavoriteFunction() {
        return new RemoveFavoriteFunction(favoritesStoreProvider.get());
    }

    public final ReservationMapper createReservationMapper() {
        return ModuleFactory.createFromModule(common.priceProvider.get());
    }

    public final MyHrsReservationsManager createReservationsManager() {
        return DualProviderFactory.newInstance(context, common.priceProvider.get());
    }

    public final LoyaltyProgramProvider createLoyaltyProgramProvider() {
        // Built from the common resources, store and sync provider. AccountFragment,
        // LoyaltyProgramFragment, the booking mask and the settings holders each get a provider
        // object of their own.
        return new LoyaltyProgramProvider(common.obtainAppResources(), common.storeProvider.get(), common.syncProvider.get());
    }

    public final SmartPaySettings createSmartPaySettings() {
        // Reads the common shared preferences, account and corporate repository, plus this graph's
        // lifecycle callback. The booking mask and the SmartPay mappers each get a new settings
        // object.
        return new SmartPaySettings(
            common.obtainSharedPreferences(),
            common.accountProvider.get(),
            common.repositoryProviderB.get(),
            lifecycleCallbackProvider.get());
    }

    public final WebserviceRequestExecutor createRequestExecutor() {
        return new WebserviceRequestExecutor(common.createPriceFormatter());
    }

    public final HotelMediaManager createMediaManager() {
        // Each call builds its own remote access and details tracking helper, so two media
        // managers never share them. createPriceSource and createHotelDetailsManager each call
        // this again.
        HotelMediaRemoteAccess remoteAccess = HotelMediaRemoteAccessFactory.newInstance(context, common.createPriceFormatter());
        return new HotelMediaManager(remoteAccess, createDetailsTrackingHelper());
    }

    /**
     * The hotel details' helper that formats the prices of offers.
     */
    public final TrackingHelper createDetailsTrackingHelper() {
        // Creates its own booking condition formatter, so this helper and a formatter made
        // separately are different objects.
        return ModelFactory.newInstance(common.currencyProvider.get(), createBookingConditionFormatter(), SingletonSupplier.create());
    }

    public final FavoriteSource createHotelDetailsManager() {
        // The common store provider's value is cast to AppSettings. The favorites store is the
        // same provider the search manager and the favorites use cases read.
        return new HotelDetailsManagerImpl(
            lifecycleCallbackProvider.get(),
            new HotelDetailsRemoteAccess(context, common.createPriceFormatter()),
            createMediaManager(),
            favoritesStoreProvider.get(),
            (AppSettings) common.storeProvider.get(),
            createDetailsTrackingHelper(),
            common.dataSourceProvider.get());
    }

    /**
     * A hotel details screen and its fragments share the screen's details: a fragment in that
     * screen gets the screen's source, any other one a new one.
     */
    public final FavoriteSource obtainHotelDetailsOf(Fragment fragment) {
        // The screen's holder is shared only when the fragment is attached and the screen was
        // injected first. A detached fragment has a null activity, which fails the instanceof; an
        // activity whose detailsHolder is still null also fails. Either case gets a new, unshared
        // manager. For example, a fragment added to a HotelDetailsActivity after the activity's
        // own injectKnown branch has run gets the manager that branch stored.
        if (fragment.getActivity() instanceof HotelDetailsActivity
                && ((HotelDetailsActivity) fragment.getActivity()).detailsHolder != null) {
            return ((HotelDetailsActivity) fragment.getActivity()).detailsHolder;
        }
        return createHotelDetailsManager();
    }

    public final PriceSource createPriceSource() {
        // A new price source on each call, with a new media manager of its own.
        return MediaComponentFactory.newInstance(context, createMediaManager());
    }

    public final BookingTrackingHelper2 createBookingTracker() {
        // A booking tracker of nine dependencies, made fresh for each booking mask fragment.
        return new BookingTrackingHelper2(
            common.dataSourceProvider.get(),
            BonusProgramTrackingHelperFactory.provideTrackingHelper(),
            common.accountProvider.get(),
            common.priceProvider.get(),
            trackingManagerProvider.get(),
            common.storeProvider.get(),
            common.createSearchRequest(),
            obtainTrackingPreferences(),
            context);
    }

    public final CloseToHotelNotifier createCloseToHotelNotifier() {
        // One scheduler goes both to the notification builder and to the notifier, so both work on
        // the same object.
        Scheduler scheduler = new Scheduler(context);
        return NotificationFactory.create(
            context,
            common.createCallRouter(),
            context.getSystemService(NotificationManager.class),
            new NotificationBuilder2(context, new CallHelper(common.obtainAppResources()), scheduler),
            scheduler,
            common.createSearchRequest());
    }

    public final AutoCompletionRepository createAutoCompletionRepository() {
        // repositoryProviderB is read twice: once for the repository itself and once for the
        // feature mapper factory.
        return new AutoCompletionRepository(
            new AutoCompletionClient(new CountryIdMapper()),
            new AutoCompletionResultMapper(),
            common.repositoryProviderB.get(),
            new CorporateFeatureMapperFactory(common.repositoryProviderB.get()));
    }

    public final ReservationProfileRepository createReservationProfileRepository() {
        // The repository reads through the context's content resolver. Its requester and its
        // syncer each get a new price formatter from the common graph.
        return new ReservationProfileRepository(context.getContentResolver(),
            new ReservationProfileRequester(new CountryCodeHelper(context, new CountryCodeParser()), common.createPriceFormatter()),
            new ReservationProfileSyncer(context, common.createPriceFormatter()));
    }

    public final ReservationSyncer createReservationSyncer() {
        // The preload cache from this graph goes through ContextConfigFactory first. The
        // reservations manager and the remote access are new for each syncer.
        return new ReservationSyncer(
            context,
            common.priceProvider.get(),
            ContextConfigFactory.provideInstance(context, preloadCacheProvider.get()),
            createReservationsManager(),
            new MyHrsReservationsRemoteAccess(common.createPriceFormatter(), createReservationMapper()),
            common.createPriceFormatter());
    }

    /**
     * The app-wide setup's dependencies. The tracking manager is made here first, since the
     * services handed to it read it.
     */
    public final HRSAppInitContentProvider injectContentProvider(HRSAppInitContentProvider instance) {
        // Every getter runs now, in source order. A provider that throws stops the setup and
        // leaves the remaining fields unset.
        instance.appModuleRegistry = trackingManagerProvider.get();
        instance.activityLifecycleCallbacks = new ActivityLifecycleTracker();
        // The listener is built from the tracker assigned on the line above, read back from the
        // instance. Swapped, the two lines would give the listener null.
        instance.crashListener = new CrashListener(instance.activityLifecycleCallbacks);
        instance.deepLinkHandler = common.eventBusProvider.get();
        // A new tracker builder, separate from the ones the screens get.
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
        // RootDetector comes from its static getInstance, not from a provider of this graph.
        instance.rootDetector = RootDetector.getInstance(context);
        instance.notificationManager = context.getSystemService(NotificationManager.class);
        // createForegroundTracker reads trackingManagerProvider again. With a provider that
        // returns one object, the foreground tracker and appModuleRegistry share it.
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
     * The side menu screen's dependencies that the app graph holds, with its start-up use cases.
     */
    public final SideMenuActivity injectSideMenuActivity(SideMenuActivity instance) {
        // One SideMenuPartThree is used twice: it is injected into the screen and passed to
        // UpdateMovementPolicy, so the update check sees the same object the screen holds.
        SideMenuPartThree installChecker = new SideMenuPartThree(context);
        SideMenuActivityMembersInjector.injectSideMenuPartOne(instance, new SideMenuPartOne(context));
        SideMenuActivityMembersInjector.injectSideMenuPartTwo(instance, featureFlagsProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartThree(instance, installChecker);
        // The flow and the messenger come from the common graph's create methods, which run once
        // for this injection.
        SideMenuActivityMembersInjector.injectSideMenuPartFour(instance, common.createFlow());
        SideMenuActivityMembersInjector.injectSideMenuPartFive(instance, dataProtectionProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartSix(instance, createAppTrackerBuilder());
        SideMenuActivityMembersInjector.injectConfigurationManager(instance, corporateConfigManagerProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartSeven(instance, lifecycleCallbackProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartEight(instance, common.userRepositoryProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartNine(instance, obtainTrackingPreferences());
        SideMenuActivityMembersInjector.injectUserAccountManager(instance, common.accountProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartTen(instance, common.repositoryProviderB.get());
        SideMenuActivityMembersInjector.injectSideMenuPartTwelve(instance, trackingManagerProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartThirteen(
            instance, new CustomerKeyCheckUseCase(common.userRepositoryProvider.get()));
        // The update check combines the default and movement channels with the install checker
        // shared above and a new MovementUpdateChecker.
        SideMenuActivityMembersInjector.injectSideMenuPartFourteen(
            instance,
            new UpdateCheckUseCase(
                new UpdateMovementPolicy(new DefaultChannel(context), new MovementChannel(), installChecker),
                new MovementUpdateChecker(context)));
        SideMenuActivityMembersInjector.injectSideMenuPartFifteen(instance, new IntroductionCallback(new ViewActionHelper(context)));
        SideMenuActivityMembersInjector.injectSideMenuPartSixteen(
            instance, new StartupUseCase(common.accountProvider.get(), syncManagerProvider.get()));
        SideMenuActivityMembersInjector.injectSideMenuPartSeventeen(
            instance, new SmartHotelWhitelistHandler(common.priceProvider.get()));
        SideMenuActivityMembersInjector.injectUseCaseExecutorBuilder(instance, common.createMessenger());
        SideMenuActivityMembersInjector.injectSideMenuPartNineteen(instance, new SideMenuPartNineteen(context));
        SideMenuActivityMembersInjector.injectSideMenuPartTwenty(instance, common.sessionStoreProvider.get());
        SideMenuActivityMembersInjector.injectSideMenuPartTwentyOne(instance, new MapFactory(context));
        // The last use case reads the corporate manager and account again, from the same providers
        // that filled the configuration manager and account fields above.
        SideMenuActivityMembersInjector.injectSideMenuPartTwentyTwo(
            instance,
            new CorporateConfigUseCase(context, corporateConfigManagerProvider.get(), common.accountProvider.get()));
        return instance;
    }

    /**
     * The dependencies that every screen built on HrsBaseFragmentActivity gets.
     */
    public final HrsBaseFragmentActivity injectBaseActivity(HrsBaseFragmentActivity instance) {
        // Each base activity gets a new dispatcher, built from a freshly built class map, the same
        // map injector() builds.
        ActivityInjector.injectDispatcher(instance, createDispatcher());
        ActivityInjector.injectCognitoHelper(instance, common.dialogProvider.get());
        // The two tracking injectors each get a separate createSearchRequest() value.
        ActivityTrackingInjector.injectMetrics(instance, new TrackingHelper(common.createSearchRequest()));
        ActivityTrackingInjector.injectHelper(instance, new TrackingMetrics(common.createSearchRequest()));
        ActivityTrackingInjector.injectReport(instance, common.loginProvider.get());
        return instance;
    }

    /**
     * Fills the fields of each class the app injects from this graph: first those of the base
     * classes, then those of the class itself. An object that no branch knows is rejected, so a
     * missing binding shows at once.
     */
    public final void injectKnown(Object instance) {
        // known starts true for the base types that have no fields of their own here. An object of
        // such a type therefore passes the final check even when no branch below matches.
        boolean known = instance instanceof BaseFragment || instance instanceof BaseFragment2
            || instance instanceof BaseFragment3 || instance instanceof BindingFragment
            || instance instanceof BaseDiActivity || instance instanceof ResultTask2;
        // The base activity step runs for every HrsBaseFragmentActivity before any specific
        // branch, whatever its own class is.
        if (instance instanceof HrsBaseFragmentActivity) {
            injectBaseActivity((HrsBaseFragmentActivity) instance);
            known = true;
        }
        // The |= keeps a true value set above, and a fragment that injectFragment does not know
        // leaves known as it was. For example, an unknown fragment that is a BaseFragment is still
        // accepted, with no fields set here.
        if (instance instanceof Fragment) {
            known |= injectFragment((Fragment) instance);
        }
        // From here one else-if chain picks at most one branch. The first instanceof that matches
        // wins, so a class that matches two branches gets only the first.
        if (instance instanceof HRSAppInitContentProvider) {
            injectContentProvider((HRSAppInitContentProvider) instance);
        } else if (instance instanceof SideMenuActivity) {
            injectSideMenuActivity((SideMenuActivity) instance);
        } else if (instance instanceof GdprDetailsActivity) {
            // The GDPR screen's six fields come from this graph's tracking manager and dialog
            // helper, from the common search request, service and session store, and from a new
            // BottomSheetAnimator.
            GdprDetailsActivity activity = (GdprDetailsActivity) instance;
            activity.analytics = trackingManagerProvider.get();
            activity.bundleFactory = common.createSearchRequest();
            activity.consentState = common.serviceProvider.get();
            activity.consentManager = dataProtectionProvider.get();
            activity.viewHelper = new BottomSheetAnimator();
            activity.logger = common.sessionStoreProvider.get();
        } else if (instance instanceof MyHrsLoginActivity) {
            // The login activity gets three values: this graph's tracking manager, the tracking
            // preferences and a new common search request.
            MyHrsLoginActivity activity = (MyHrsLoginActivity) instance;
            activity.tracker = trackingManagerProvider.get();
            activity.syncPrefs = obtainTrackingPreferences();
            activity.bookingTrackingHelper = common.createSearchRequest();
        } else if (instance instanceof JoloBookingMaskActivity) {
            // The network checker field gets featureFlagsProvider's value and the config field a
            // new price formatter. The booking fragment's much larger set is filled in
            // injectBookingMaskFragment.
            JoloBookingMaskActivity activity = (JoloBookingMaskActivity) instance;
            activity.logger = common.loginProvider.get();
            activity.networkChecker = featureFlagsProvider.get();
            activity.config = common.createPriceFormatter();
            activity.syncManager = syncManagerProvider.get();
            activity.corporateProfileManager = common.repositoryProviderB.get();
            activity.rateManagerFactory = common.rateManagerProvider.get();
        } else if (instance instanceof HotelDetailsActivity) {
            HotelDetailsActivity activity = (HotelDetailsActivity) instance;
            // injectFragment hands this details source to the screen's fragments through
            // obtainHotelDetailsOf, so the activity must be injected before them for the source to
            // be shared.
            activity.detailsHolder = createHotelDetailsManager();
            activity.userSettings = common.repositoryProviderB.get();
            activity.trackingHelper = featureFlagsProvider.get();
            activity.menuTutorial = new ViewActionHelper(context);
            activity.dataLoader = createHotelTrackingBundler();
        } else if (instance instanceof HotelsMapActivityV2) {
            // Filled through HotelsMapActivityInjector, one call per field. The location factory,
            // search tracker and currency converter are new for each injection.
            HotelsMapActivityV2 activity = (HotelsMapActivityV2) instance;
            HotelsMapActivityInjector.injectFeatureFlags(activity, featureFlagsProvider.get());
            HotelsMapActivityInjector.injectCurrentLocationFactory(activity, createSearchParameterFactory());
            HotelsMapActivityInjector.injectSearchTracker(activity, createSearchTracker());
            HotelsMapActivityInjector.injectTrackingManager(activity, trackingManagerProvider.get());
            HotelsMapActivityInjector.injectTrackingPreferences(activity, obtainTrackingPreferences());
            HotelsMapActivityInjector.injectMapHelper(activity, new HotelsMapHelper(new MapFactory(context)));
            HotelsMapActivityInjector.injectCurrencyConverter(activity, createCurrencyConverter());
        } else if (instance instanceof SearchResultActivity) {
            // Reads one provider and builds three helpers of its own, one of them a MapFactory
            // over the context.
            SearchResultActivity activity = (SearchResultActivity) instance;
            activity.transitionConfig = featureFlagsProvider.get();
            activity.markerDetailsPresenter = new BottomSheetPresenter();
            activity.locationFormatter = new CountryFormatter();
            activity.mapProvider = new MapFactory(context);
        } else if (instance instanceof AddToFavoritesNotLoggedInActivity) {
            AddToFavoritesNotLoggedInActivity activity = (AddToFavoritesNotLoggedInActivity) instance;
            activity.presenterBuilder = common.createMessenger();
            activity.tracker = trackingManagerProvider.get();
            // The userSession field receives a new AddToFavoritesUseCase for each injection.
            activity.userSession = createAddToFavoritesUseCase();
            activity.loginManager = common.accountProvider.get();
        } else if (instance instanceof ImageViewerActivity) {
            ImageViewerActivity activity = (ImageViewerActivity) instance;
            activity.warningReporter = common.sessionStoreProvider.get();
            // The image viewer and the media gallery each get a media manager of their own, not a
            // shared one.
            activity.mediaManager = createMediaManager();
        } else if (instance instanceof MediaGalleryActivity) {
            ((MediaGalleryActivity) instance).mediaManager = createMediaManager();
        } else if (instance instanceof InformationActivity) {
            ((InformationActivity) instance).preinstallKeyStore = common.userRepositoryProvider.get();
        } else if (instance instanceof JoloReservationInformationActivity) {
            // A new mapper and a new reservations manager for each injection, next to the common
            // search request and account.
            JoloReservationInformationActivity activity = (JoloReservationInformationActivity) instance;
            activity.notificationHandler = common.createSearchRequest();
            activity.preferences = common.accountProvider.get();
            activity.responseConverter = createReservationMapper();
            activity.historyWriter = createReservationsManager();
        } else if (instance instanceof MyHrsAdvantagesTeaserActivity) {
            ((MyHrsAdvantagesTeaserActivity) instance).accountManager = common.accountProvider.get();
        } else if (instance instanceof RatingsActivity) {
            ((RatingsActivity) instance).exceptionVisualizer = createExceptionVisualizer();
        } else if (instance instanceof LoginDetailsActivity) {
            LoginDetailsActivity activity = (LoginDetailsActivity) instance;
            // One view model is both stored on the activity and bound by the PasswordEditBinder,
            // so screen and binder work on the same object. The password job and the view model
            // read the account provider separately.
            ProfilePasswordChangeViewModel viewModel = new ProfilePasswordChangeViewModel(
                common.accountProvider.get(), new ChangePasswordJob(new AccountUpdateUseCase(common.accountProvider.get())));
            activity.viewModel = viewModel;
            ViewBinderInjector.injectViewBinder(activity, new PasswordEditBinder(
                viewModel, new MyHrsAccountEditorNavigator(activity), new AccountEditTracker(trackingManagerProvider.get())));
        } else if (instance instanceof PersonalDetailsActivity) {
            PersonalDetailsActivity activity = (PersonalDetailsActivity) instance;
            // The editor comes from accountEditorOf, the same lookup the private address and
            // private details forms use, so the screen and both forms edit one
            // MyHrsAccountEditorViewModel.
            activity.viewModel = new PersonalDetailsViewModel(accountEditorOf(activity), new ReloginBroadcastReceiverObservable(context),
                new SaveChangesInMyHrsProfileTask(new SaveMyHrsAccountWithCoroutinesUseCase(new ProfilePasswordCheckUseCase(common.accountProvider.get()))));
            NavigationController navigation = new NavigationController(activity);
            // Passes the router the activity holds at this moment. It must be set before
            // injection, or the navigation controller gets whatever the field holds then.
            RouterHolderMembersInjector.injectRouter(navigation, activity.router);
            // Built from activity.viewModel, which was assigned above; moving this line earlier
            // would pass null.
            ViewBinderInjector.injectViewBinder(activity, new AccountEditPresenter(
                activity.viewModel, navigation, new AccountEditTracker(trackingManagerProvider.get())));
        } else if (instance instanceof HotelReviewActivity) {
            // The submitter factory is a new common messenger, and the lifecycle owner a new
            // request executor.
            HotelReviewActivity activity = (HotelReviewActivity) instance;
            activity.reviewSubmitterFactory = common.createMessenger();
            activity.lifecycleOwner = createRequestExecutor();
        } else if (instance instanceof OnboardingActivity) {
            InjectorHolder.injectState((OnboardingActivity) instance, dataProtectionProvider.get());
        } else if (instance instanceof DeepLinkActivity) {
            // Filled through DeepLinkActivityInjector. The screen gets a new tracker builder and a
            // config built by ContextProviderFactory2 from the context.
            DeepLinkActivity activity = (DeepLinkActivity) instance;
            DeepLinkActivityInjector.injectSettings(activity, common.loginProvider.get());
            DeepLinkActivityInjector.injectAccount(activity, obtainTrackingPreferences());
            DeepLinkActivityInjector.injectPreferences(activity, trackingManagerProvider.get());
            DeepLinkActivityInjector.injectNavigator(activity, common.sessionStoreProvider.get());
            DeepLinkActivityInjector.injectTrackerProvider(activity, createAppTrackerBuilder());
            DeepLinkActivityInjector.injectConfig(activity, ContextProviderFactory2.newInstance(context));
            DeepLinkActivityInjector.injectDeepLinkHandler(activity, common.dialogProvider.get());
        } else if (instance instanceof PushTokenRegistrationWorker) {
            // The worker has no injected fields: it reads what it needs when it runs.
            known = true;
        } else if (instance instanceof GeofenceManagerJobService) {
            // Both geofence fields come from this graph's own providers, not from the common
            // graph.
            GeofenceJobServiceInjector.injectPreloadCache((GeofenceManagerJobService) instance, preloadCacheProvider.get());
            GeofenceJobServiceInjector.injectLocationProvider((GeofenceManagerJobService) instance, locationProvider.get());
        } else if (instance instanceof GeofenceTransitionService) {
            ((GeofenceTransitionService) instance).closeToHotelNotifier = createCloseToHotelNotifier();
        } else if (instance instanceof MyHrsSyncService) {
            MyHrsSyncService service = (MyHrsSyncService) instance;
            // The sync service gets a new reservation syncer and profile syncer, and shares the
            // favorites store and sync manager providers with the screens.
            service.reservationHistory = createReservationSyncer();
            service.favoritesStore = favoritesStoreProvider.get();
            service.profileStore = new ReservationProfileSyncer(context, common.createPriceFormatter());
            service.accountSync = common.accountProvider.get();
            service.statistics = obtainTrackingPreferences();
            service.syncStatusTracker = syncManagerProvider.get();
        } else if (instance instanceof MyHrsSyncTriggerBroadcastReceiver) {
            ((MyHrsSyncTriggerBroadcastReceiver) instance).syncTracker = syncManagerProvider.get();
        } else if (instance instanceof PushDeeplinkReceiver) {
            ((PushDeeplinkReceiver) instance).preferencesHelper = common.configProvider.get();
        } else if (instance instanceof PushMessageListenerService) {
            ((PushMessageListenerService) instance).accengagePushMessageHelper = new AccengagePushHelper(context);
        } else if (instance instanceof CorporateConfigurationProcessManager.LogoutReceiver) {
            // Shares the corporate manager provider with the side menu and the account screens.
            CorporateConfigurationProcessManager.LogoutReceiver receiver = (CorporateConfigurationProcessManager.LogoutReceiver) instance;
            LogoutReceiverMembersInjector.injectManager(receiver, corporateConfigManagerProvider.get());
            LogoutReceiverMembersInjector.injectHandler(receiver, common.repositoryProviderB.get());
        } else if (instance instanceof MarkerBottomDetailsView) {
            // A new MapDetailsProvider for each injection.
            MarkerBottomDetailsViewMembersInjector.injectMapDetails((MarkerBottomDetailsView) instance, new MapDetailsProvider());
        } else if (instance instanceof CustomInstallTrackingReceiver) {
            InstallReceiverInjector.injectWarningUploader((CustomInstallTrackingReceiver) instance, common.sessionStoreProvider.get());
        } else if (instance instanceof CognitoCancelLoginDialogFragment) {
            // Both fields come from the common graph's dialog and account providers.
            CancelLoginDialogInjector.injectCognitoHelper((CognitoCancelLoginDialogFragment) instance, common.dialogProvider.get());
            CancelLoginDialogInjector.injectMyHrsAccountManager((CognitoCancelLoginDialogFragment) instance, common.accountProvider.get());
        } else if (instance instanceof PartnerInstallReceiver) {
            // Gets a new preferences repository from the common graph and the common user
            // repository.
            PartnerInstallReceiverInjector.injectCustomerKeyStore((PartnerInstallReceiver) instance, common.createPreferencesRepository());
            PartnerInstallReceiverInjector.injectPartnerInstallHandler((PartnerInstallReceiver) instance, common.userRepositoryProvider.get());
        } else if (!known) {
            // Reached only when no branch matched and known is still false, for example a plain
            // activity that is none of the base types. The message names the class, so the missing
            // binding is found at once.
            throw new IllegalArgumentException("No injection bound for " + instance.getClass().getName());
        }
    }

    /**
     * Fills the fields of the app's fragments and dialogs; true when the fragment's class is one the
     * app injects. A fragment gets the fields of each of its classes that has some.
     */
    public final boolean injectFragment(Fragment instance) {
        // known starts true and only the final else sets it false, so it reflects the else-if
        // chain alone; the three separate ifs that follow fill fields but never count a fragment
        // as known.
        boolean known = true;
        // These three checks are separate ifs, so a fragment gets every one that matches and then
        // still goes through the chain; a BaseHotelDetailsFragment that is also a
        // HotelDetailsFragment gets both sets of fields.
        if (instance instanceof SideMenuHostFragment) {
            SideMenuHostFragment fragment = (SideMenuHostFragment) instance;
            fragment.eventBus = lifecycleCallbackProvider.get();
            fragment.loginState = common.accountProvider.get();
        }
        if (instance instanceof BaseHotelDetailsFragment) {
            BaseHotelDetailsFragment fragment = (BaseHotelDetailsFragment) instance;
            fragment.detailsSource = lifecycleCallbackProvider.get();
            fragment.priceSource = createPriceSource();
            fragment.ratingSource = common.sessionStoreProvider.get();
            // The favorite source is the details screen's own holder when the fragment sits in
            // that screen, so fragment and screen mark favorites through one object.
            fragment.favoriteSource = obtainHotelDetailsOf(instance);
        }
        if (instance instanceof BillingAddressFragment) {
            ((BillingAddressFragment) instance).countrySelectionHelper = new CountrySelectionHelper();
        }
        // The chain runs top to bottom and stops at the first match. A subclass must appear before
        // any superclass listed in it, or it gets only the superclass branch.
        if (instance instanceof MyHrsLoginFragment) {
            injectLoginFragment((MyHrsLoginFragment) instance);
        } else if (instance instanceof AccountFragment) {
            AccountFragment fragment = (AccountFragment) instance;
            // The corporate manager is fetched twice, once for the view model and once for its
            // controller; with a provider that returns one object, the two share it.
            CorporateConfigViewModel viewModel = new CorporateConfigViewModel(
                corporateConfigManagerProvider.get(),
                createLoyaltyProgramProvider(),
                new CorporateConfigController(corporateConfigManagerProvider.get(), context, common.accountProvider.get()));
            // requireContext throws IllegalStateException when the fragment is not attached, so an
            // AccountFragment must be injected after it attaches.
            AccountDialogNavigator navigator = new AccountDialogNavigator(fragment.requireContext());
            // The navigator gets the router the fragment holds now.
            RouterHolderMembersInjector.injectRouter(navigator, fragment.router);
            ViewModelBinder.bindViewModel(fragment, viewModel);
            // The binder is built from the same view model that was bound in the step above.
            FieldSetter.setBindingField(fragment, new ProfileCardsBinder(viewModel, navigator));
        } else if (instance instanceof SettingsHolder) {
            // Settings holders get only a new loyalty program provider.
            SettingsInjector.injectLoyaltyProgramProvider((SettingsHolder) instance, createLoyaltyProgramProvider());
        } else if (instance instanceof CorporateConfigurationProcessManager.LogoutDialog) {
            ((CorporateConfigurationProcessManager.LogoutDialog) instance).customerAccount = common.accountProvider.get();
        } else if (instance instanceof CorporateConfigTask) {
            ((CorporateConfigTask) instance).processManager = corporateConfigManagerProvider.get();
        } else if (instance instanceof MyHrsLoginAsyncTaskFragment) {
            // Gets the common account and a new search request.
            MyHrsLoginAsyncTaskFragment fragment = (MyHrsLoginAsyncTaskFragment) instance;
            fragment.accountService = common.accountProvider.get();
            fragment.profileStore = common.createSearchRequest();
        } else if (instance instanceof SearchMaskFragment) {
            injectSearchMaskFragment((SearchMaskFragment) instance);
        } else if (instance instanceof NextReservationFragment) {
            // All three fields are set through the injector, each with a new object.
            NextReservationFragment fragment = (NextReservationFragment) instance;
            NextReservationMembersInjector.injectNavigator(fragment, common.createMessenger());
            NextReservationMembersInjector.injectReservation(fragment, new MyHrsReservationRowBinder());
            NextReservationMembersInjector.injectTracker(fragment, new LastReservationLoader(context, common.accountProvider.get()));
        } else if (instance instanceof DealsFragment) {
            DealsFragment fragment = (DealsFragment) instance;
            DealsFragmentMembersInjector.injectDealsNavigator(fragment, dataProtectionProvider.get());
            DealsFragmentMembersInjector.injectSearchSession(fragment, obtainTrackingPreferences());
            DealsFragmentMembersInjector.injectTracker(fragment, trackingManagerProvider.get());
            DealsFragmentMembersInjector.injectAnalyticsHelper(fragment, new DealsFeedClient(context));
        } else if (instance instanceof DealsTeaserFragment) {
            DealsTeaserFragment fragment = (DealsTeaserFragment) instance;
            fragment.loaderFactory = common.createMessenger();
            // Gets its own LastReservationLoader and DealsFeedClient, not shared with
            // NextReservationFragment or DealsFragment.
            fragment.dealsSource = new LastReservationLoader(context, common.accountProvider.get());
            fragment.tracker = obtainTrackingPreferences();
            fragment.loginState = common.accountProvider.get();
            fragment.config = new DealsFeedClient(context);
        } else if (instance instanceof MyHrsProfilesFragment) {
            ((MyHrsProfilesFragment) instance).syncManager = syncManagerProvider.get();
        } else if (instance instanceof MyHrsReservationsAndFindBookingsFragment) {
            ((MyHrsReservationsAndFindBookingsFragment) instance).userSession = common.accountProvider.get();
        } else if (instance instanceof MyHrsReservationsFragment) {
            // A new row binder and action helper for each injection, plus this graph's sync
            // manager.
            MyHrsReservationsFragment fragment = (MyHrsReservationsFragment) instance;
            fragment.viewActionHelper = new ViewActionHelper(context);
            fragment.syncStateStore = syncManagerProvider.get();
            fragment.rowFactory = new MyHrsReservationRowBinder();
        } else if (instance instanceof MyHrsFavoritesFragment) {
            MyHrsFavoritesFragment fragment = (MyHrsFavoritesFragment) instance;
            // A new whitelist manager and remove function for each injection; the sync manager
            // comes from this graph's provider.
            fragment.hotelSource = new SmarthotelWhitelistManager(common.priceProvider.get());
            fragment.dataContext = createRemoveFavoriteFunction();
            fragment.syncManager = syncManagerProvider.get();
            fragment.navigator = new ViewActionHelper(context);
            fragment.presenterBuilder = common.createMessenger();
        } else if (instance instanceof FindBookingFragment) {
            // FindBookingFragment and RegistrationFragment each get their own request executor and
            // exception visualizer, made by the create methods for this injection.
            FindBookingFragment fragment = (FindBookingFragment) instance;
            fragment.exceptionVisualizer = createExceptionVisualizer();
            fragment.mapper = createReservationMapper();
            fragment.builderFactory = common.createMessenger();
            fragment.requestKey = createRequestExecutor();
        } else if (instance instanceof RegistrationFragment) {
            RegistrationFragment fragment = (RegistrationFragment) instance;
            fragment.requestKey = createRequestExecutor();
            fragment.requestBuilderFactory = common.createMessenger();
            fragment.registrationHelper = new RegistrationViewHelper();
            fragment.exceptionVisualizer = createExceptionVisualizer();
            fragment.debugInfoReport = common.loginProvider.get();
            fragment.trackingHelper = trackingManagerProvider.get();
            fragment.warningReporter = common.sessionStoreProvider.get();
            fragment.profileManager = common.accountProvider.get();
            fragment.profileStore = common.createSearchRequest();
        } else if (instance instanceof LoyaltyProgramFragment) {
            LoyaltyProgramFragment fragment = (LoyaltyProgramFragment) instance;
            // One LoyaltyProgramProvider is made and used twice, directly and inside the promotion
            // converter, so both read the same programs.
            LoyaltyProgramProvider loyaltyPrograms = createLoyaltyProgramProvider();
            fragment.cardHolder = new BonusCardSaver(common.accountProvider.get(), trackingManagerProvider.get(), obtainTrackingPreferences());
            fragment.hotelDetailHelper = common.createSearchRequest();
            fragment.loyaltyProgramsProvider = loyaltyPrograms;
            fragment.profileManager = common.accountProvider.get();
            fragment.promotionFilter = new HRSLoyaltyPromotionConverter(loyaltyPrograms);
            fragment.promotionBuilder = common.createMessenger();
            fragment.searchParameterBuilder = createSearchParameterFactory();
            fragment.trackingHelper = trackingManagerProvider.get();
        } else if (instance instanceof LoyaltyProgramDetailsFragment) {
            LoyaltyProgramDetailsFragment fragment = (LoyaltyProgramDetailsFragment) instance;
            FieldInjector2.injectAccountManager(fragment, common.accountProvider.get());
            FieldInjector2.injectSessionTracker(fragment, ValueProviderFactory.newInstance(common.accountProvider.get()));
            FieldInjector2.injectCallback(fragment, common.createMessenger());
        } else if (instance instanceof UserFeedbackBottomSheetFragment) {
            // The four fields are set through the injector; the email builder is a new
            // EmailIntentFactory.
            UserFeedbackBottomSheetFragment fragment = (UserFeedbackBottomSheetFragment) instance;
            FieldInjector.injectTracker(fragment, common.createSearchRequest());
            FieldInjector.injectSurveyConfig(fragment, featureFlagsProvider.get());
            FieldInjector.injectPlayStoreConfig(fragment, common.userRepositoryProvider.get());
            FieldInjector.injectEmailBuilder(fragment, createEmailIntentFactory());
        } else if (instance instanceof DataProtectionFragment) {
            // Takes the same dialog helper provider as the data protection dialog further down.
            DataProtectionFragment fragment = (DataProtectionFragment) instance;
            fragment.dataProtection = dataProtectionProvider.get();
            fragment.trackingManager = trackingManagerProvider.get();
        } else if (instance instanceof ClosedShopAuthorizationFragment) {
            ClosedShopAuthorizationFragmentInjector.injectShopController(
                (ClosedShopAuthorizationFragment) instance, common.repositoryProviderB.get());
        } else if (instance instanceof CompanyLocationsFragment) {
            CompanyLocationsFragment fragment = (CompanyLocationsFragment) instance;
            fragment.companyLocationsTreeHelper = new CompanyLocationsTreeHelper(common.repositoryProviderB.get());
            fragment.countrySelectionHelper = new CountrySelectionHelper();
        } else if (instance instanceof DevCorporateFragment) {
            DevCorporateFragment fragment = (DevCorporateFragment) instance;
            fragment.session = common.repositoryProviderB.get();
            fragment.bookingPrefs = common.tokenStoreProvider.get();
        } else if (instance instanceof GoogleSmartLockFragment) {
            // The corporate manager comes from this graph and the account from the common graph.
            GoogleSmartLockFragment fragment = (GoogleSmartLockFragment) instance;
            fragment.configManager = corporateConfigManagerProvider.get();
            fragment.accountManager = common.accountProvider.get();
        } else if (instance instanceof OnboardingFragment) {
            OnboardingFragment fragment = (OnboardingFragment) instance;
            // One SideMenuPartOne is shared by the onboarding helper field and the OnBoardingCheck
            // built from it.
            SideMenuPartOne onboardingHelper = new SideMenuPartOne(context);
            fragment.useCaseExecutorBuilder = common.createMessenger();
            fragment.smartLockCheckUseCase = new OnBoardingCheck(onboardingHelper);
            fragment.onboardingHelper = onboardingHelper;
            fragment.onboardingTracker = new OnboardingTracker();
        } else if (instance instanceof BookingConfirmationFragment) {
            // BookingConfirmationFragment, OrdererFragment and ProfileEditFragment each get their
            // own CountryCodeHelper with a new parser.
            BookingConfirmationMembersInjector.injectDependency(
                (BookingConfirmationFragment) instance, new CountryCodeHelper(context, new CountryCodeParser()));
        } else if (instance instanceof PaymentDetailsFragment) {
            ((PaymentDetailsFragment) instance).profileNameChecker = profileNameCheckerOf(instance);
        } else if (instance instanceof OrdererFragment) {
            OrdererFragment fragment = (OrdererFragment) instance;
            fragment.phoneNumberHelper = new CountryCodeHelper(context, new CountryCodeParser());
            // OrdererFragment and PaymentDetailsFragment in the same activity get the same checker
            // from profileNameCheckerOf; requireActivity there throws if the fragment is detached.
            fragment.profileNameChecker = profileNameCheckerOf(instance);
        } else if (instance instanceof PrivateAddressFragment) {
            PrivateAddressFragment fragment = (PrivateAddressFragment) instance;
            PrivateAddressFragmentMembersInjector.injectDetails(fragment, new CountrySpinnerWrapper.Factory());
            // requireActivity must return a PersonalDetailsActivity. A detached fragment throws
            // IllegalStateException, and any other host throws ClassCastException. The editor it
            // yields is the one the screen uses.
            MyHrsAccountEditorViewModel editor = accountEditorOf((PersonalDetailsActivity) fragment.requireActivity());
            // The factory maps only ProfileFieldBinder.class to a lambda that captures the editor,
            // so the ProfileFieldBinder it builds works on the screen's editor.
            fragment.viewModel = PrivateAddressFactory.providePrivateAddress(fragment, new ViewModelFactory(
                Collections.<Class<? extends ViewModel>, Provider4<ViewModel>>singletonMap(ProfileFieldBinder.class, () -> new ProfileFieldBinder(editor))));
            // The binder reads fragment.viewModel, which is set on the line above, so these two
            // lines must stay in this order.
            FieldSetter.setBindingField(fragment, new AddressViewModelBinder(fragment.viewModel));
        } else if (instance instanceof PrivateDetailsFragment) {
            PrivateDetailsFragment fragment = (PrivateDetailsFragment) instance;
            // One DateFormatHelper goes to both the view model and the binder, so both use the
            // same helper object.
            DateFormatHelper dates = new DateFormatHelper(context);
            DatePickerNavigator navigator = new DatePickerNavigator(fragment);
            RouterHolderMembersInjector.injectRouter(navigator, fragment.router);
            // The view model is assigned before the binder is built from it.
            fragment.viewModel = new PersonalDetailsViewModel2(accountEditorOf((PersonalDetailsActivity) fragment.requireActivity()), dates);
            FieldSetter.setBindingField(fragment, new PersonalDetailsBinder(fragment.viewModel, navigator, dates));
        } else if (instance instanceof ProfileEditFragment) {
            ProfileEditFragment fragment = (ProfileEditFragment) instance;
            fragment.validator = new ReservationProfileHolder();
            fragment.navigator = new CountrySelectionHelper();
            fragment.tracker = new CountryCodeHelper(context, new CountryCodeParser());
            // ProfileEditFragment, SaveProfileWorker, UpdateProfileWorker and TaskFragment each
            // get a new reservation profile repository.
            fragment.profileMapper = createReservationProfileRepository();
        } else if (instance instanceof SaveProfileWorker) {
            ((SaveProfileWorker) instance).reservationProfileStore = createReservationProfileRepository();
        } else if (instance instanceof UpdateProfileWorker) {
            ((UpdateProfileWorker) instance).reservationProfileStore = createReservationProfileRepository();
        } else if (instance instanceof TaskFragment) {
            ((TaskFragment) instance).loader = createReservationProfileRepository();
        } else if (instance instanceof LocationSuggestionsFragment) {
            LocationSuggestionsFragment fragment = (LocationSuggestionsFragment) instance;
            ContinuationMembersInjector.injectLocationManager(fragment, common.repositoryProviderB.get());
            ContinuationMembersInjector.injectPreferences(fragment, createDestinationTextFormatter());
            ContinuationMembersInjector.injectSearchHistory(fragment, createAutoCompletionRepository());
            ContinuationMembersInjector.injectHistoryProvider(fragment, new DestinationHistory(common.storeProvider.get()));
        } else if (instance instanceof HotelListFragment) {
            injectHotelListFragment((HotelListFragment) instance);
        } else if (instance instanceof HotelDetailsFragment) {
            injectHotelDetailsFragment((HotelDetailsFragment) instance);
        } else if (instance instanceof HotelLocationFragment) {
            // The distanceFormatter field gets a new CurrencyConverter2, and the tracker factory a
            // new location factory.
            HotelLocationFragment fragment = (HotelLocationFragment) instance;
            fragment.locationRequestFactory = locationProvider.get();
            fragment.corporateLocationsSource = common.repositoryProviderB.get();
            fragment.distanceFormatter = createCurrencyConverter();
            fragment.hotelDetailTracker = createHotelTrackingBundler();
            fragment.trackerFactory = createSearchParameterFactory();
            fragment.deviceConfig = new MapFactory(context);
        } else if (instance instanceof HotelInformationFragment) {
            PresenterInjector.injectTracker((HotelInformationFragment) instance, createSearchParameterFactory());
            PresenterInjector.injectPresenter((HotelInformationFragment) instance, createHotelTrackingBundler());
        } else if (instance instanceof HotelRatingsFragment) {
            // Pairs the tracking manager with a new RatingSorter.
            HotelRatingsFragment fragment = (HotelRatingsFragment) instance;
            fragment.eventTracker = trackingManagerProvider.get();
            fragment.analyticsBundler = new RatingSorter();
        } else if (instance instanceof HotelRatingDetailFragment) {
            HotelRatingDetailFragment fragment = (HotelRatingDetailFragment) instance;
            fragment.tracker = trackingManagerProvider.get();
            fragment.ratingHelper = common.dataSourceProvider.get();
        } else if (instance instanceof HotelDealFragment) {
            // Gets a new location factory and bundler, and reads the tracking manager and tracking
            // preferences.
            HotelDealFragment fragment = (HotelDealFragment) instance;
            fragment.presenterFactory = createSearchParameterFactory();
            fragment.tracker = trackingManagerProvider.get();
            fragment.trackingHelper = createHotelTrackingBundler();
            fragment.modelHelper = obtainTrackingPreferences();
        } else if (instance instanceof HotelOfferFragment) {
            ((HotelOfferFragment) instance).offerChecker = common.priceProvider.get();
        } else if (instance instanceof HotelOfferOffersFragment) {
            HotelOfferOffersFragment fragment = (HotelOfferOffersFragment) instance;
            // The nine fields go through the injector. This fragment gets a BookingMaskLauncher
            // built without arguments, unlike DealCalendarDialog's launcher, which is built over
            // the data source.
            FragmentMembersInjector.injectPriceFormatter(fragment, common.currencyProvider.get());
            FragmentMembersInjector.injectLocaleInfo(fragment, SingletonSupplier.create());
            FragmentMembersInjector.injectUserInfoProvider(fragment, createAppTrackerBuilder());
            FragmentMembersInjector.injectTrackingHelper(fragment, createHotelTrackingBundler());
            FragmentMembersInjector.injectBookingNavigator(fragment, new BookingMaskLauncher());
            FragmentMembersInjector.injectSearchParamBuilder(fragment, createSearchParameterFactory());
            FragmentMembersInjector.injectFlagsProvider(fragment, common.accountProvider.get());
            FragmentMembersInjector.injectTracker(fragment, trackingManagerProvider.get());
            FragmentMembersInjector.injectGtmProductsHelper(fragment, new GtmProductsHelper());
        } else if (instance instanceof HotelsMapFragment) {
            ((HotelsMapFragment) instance).priceDisplay = obtainPriceDisplay();
        } else if (instance instanceof HotelOfferDetailsFragment) {
            HotelOfferDetailsFragment fragment = (HotelOfferDetailsFragment) instance;
            // The offer details and room rates fragments each take the price display and a
            // SingletonSupplier.create() value.
            fragment.dataManager = obtainPriceDisplay();
            fragment.tracker = SingletonSupplier.create();
        } else if (instance instanceof HotelOfferRoomRatesFragment) {
            HotelOfferRoomRatesFragment fragment = (HotelOfferRoomRatesFragment) instance;
            fragment.priceDisplay = obtainPriceDisplay();
            fragment.priceFormatter = SingletonSupplier.create();
        } else if (instance instanceof JoloBookingMaskFragment) {
            injectBookingMaskFragment((JoloBookingMaskFragment) instance);
        } else if (instance instanceof BookingMaskSmartPayFragment) {
            // The primary dependency is a SmartPayBundleMapper over a new SmartPaySettings.
            ProfileMembersInjector.injectPrimary(
                (BookingMaskSmartPayFragment) instance, new SmartPayBundleMapper(createSmartPaySettings()));
            ProfileMembersInjector.injectSecondary((BookingMaskSmartPayFragment) instance, common.createMessenger());
        } else if (instance instanceof BookingOverRateCapFragment) {
            // The parser reads the common token store; the limit fetcher reads a new price
            // formatter and the common request provider.
            BookingOverRateCapFragment fragment = (BookingOverRateCapFragment) instance;
            fragment.priceDisplay = obtainPriceDisplay();
            fragment.bookingOverRateCapParser = new BookingOverRateCapParser(common.tokenStoreProvider.get());
            fragment.fetchPriceLimit = new CorporatePriceLimitFetcher(common.createPriceFormatter(), common.requestProvider.get());
            fragment.useCaseExecutorBuilder = common.createMessenger();
        } else if (instance instanceof BookingMaskConcurFragment) {
            BookingMaskConcurFragment fragment = (BookingMaskConcurFragment) instance;
            fragment.concurAccountCheck = new TriplinkUserValidator(common.createPriceFormatter(), common.repositoryProviderB.get());
            fragment.corporateDataProvider = common.repositoryProviderB.get();
            fragment.hrsExceptionVisualizer = createExceptionVisualizer();
            fragment.triplinkStatePersister = new TriplinkStatePersister(context);
            fragment.useCaseExecutorBuilder = common.createMessenger();
        } else if (instance instanceof JoloReservationInformationFragment) {
            injectReservationInformationFragment((JoloReservationInformationFragment) instance);
        } else if (instance instanceof WebserviceWorkerFragment) {
            // The request manager and the canceller come from two separate common create calls.
            WebserviceWorkerFragment fragment = (WebserviceWorkerFragment) instance;
            fragment.requestManager = common.createPreferences();
            fragment.requestCanceller = common.createPriceFormatter();
        } else if (instance instanceof OfferDetailsDialog) {
            OfferDetailsDialog dialog = (OfferDetailsDialog) instance;
            // One formatter instance goes both into the tracker built by DependencyFactory and
            // into the helper field, so both use the same object.
            PriceFormatter priceFormatter = SingletonSupplier.create();
            OfferDetailsDialogInjector.injectPresenter(dialog, obtainPriceDisplay());
            OfferDetailsDialogInjector.injectTracker(dialog, DependencyFactory.newInstance(common.currencyProvider.get(), priceFormatter));
            OfferDetailsDialogInjector.injectHelper(dialog, priceFormatter);
        } else if (instance instanceof DataProtectionDialogFragment) {
            DataProtectionInjector.inject((DataProtectionDialogFragment) instance, dataProtectionProvider.get());
        } else if (instance instanceof AppCenterSendCrashesDialog) {
            // The send-crashes dialog gets a new messenger and a new DeleteAttachmentUseCase.
            AppCenterSendCrashesDialog dialog = (AppCenterSendCrashesDialog) instance;
            dialog.useCaseExecutorBuilder = common.createMessenger();
            dialog.deleteAttachmentUseCase = new DeleteAttachmentUseCase();
        } else if (instance instanceof AboutFragment) {
            // Reads the feature flags and the common user repository, and gets a new email factory
            // and call router.
            AboutFragment fragment = (AboutFragment) instance;
            fragment.dialogHelper = common.createCallRouter();
            fragment.appStoreInfo = common.userRepositoryProvider.get();
            fragment.emailIntentFactory = createEmailIntentFactory();
            fragment.pollAvailability = featureFlagsProvider.get();
        } else if (instance instanceof SettingsFragment) {
            injectSettingsFragment((SettingsFragment) instance);
        } else if (instance instanceof CorporateConfigFragment) {
            // Mixes this graph's corporate manager and sync manager with seven common values; the
            // corporate dialog below shares the same corporate manager provider.
            CorporateConfigFragment fragment = (CorporateConfigFragment) instance;
            fragment.processManager = corporateConfigManagerProvider.get();
            fragment.customerKeyHelper = common.requestProvider.get();
            fragment.corporateProfileManager = common.repositoryProviderB.get();
            fragment.syncManager = syncManagerProvider.get();
            fragment.hotelRequestManager = common.createPriceFormatter();
            fragment.corporateConfigHelper = new CorporateConfigHelper();
            fragment.executorBuilder = common.createMessenger();
            fragment.gtmWarningReporter = common.sessionStoreProvider.get();
            fragment.config = common.createCallRouter();
        } else if (instance instanceof CorporateConfigDialog) {
            CorporateConfigDialog dialog = (CorporateConfigDialog) instance;
            dialog.processManager = corporateConfigManagerProvider.get();
            dialog.tracker = trackingManagerProvider.get();
        } else if (instance instanceof CostCenterDialogFragment) {
            ((CostCenterDialogFragment) instance).costCenterProvider = common.repositoryProviderB.get();
        } else if (instance instanceof CreateShortcutDialog) {
            ((CreateShortcutDialog) instance).analyticsTracker = common.createSearchRequest();
        } else if (instance instanceof DealCalendarDialog) {
            DealCalendarDialog dialog = (DealCalendarDialog) instance;
            dialog.productFactory = createHotelTrackingBundler();
            dialog.pricingTracker = obtainTrackingPreferences();
            dialog.serviceManager = common.createPreferences();
            dialog.exceptionVisualizer = createExceptionVisualizer();
            // This launcher is built over the common data source, unlike the argument-free
            // launchers elsewhere.
            dialog.connectionChecker = new BookingMaskLauncher(common.dataSourceProvider.get());
            dialog.trackerFactory = createSearchParameterFactory();
            dialog.requestPreparer = common.rateProvider.get();
        } else if (instance instanceof ShortcutConfigurationDialog) {
            // Gets a new destination formatter, auto-completion repository and currency converter.
            ShortcutConfigurationDialog dialog = (ShortcutConfigurationDialog) instance;
            dialog.locationRepository = createDestinationTextFormatter();
            dialog.autoCompletionCache = createAutoCompletionRepository();
            dialog.filterState = createCurrencyConverter();
        } else if (instance instanceof AvailabilityDialogFragment) {
            AvailabilityDialogFragment dialog = (AvailabilityDialogFragment) instance;
            dialog.searchFactory = createSearchParameterFactory();
            dialog.validator = new SearchValidator();
        } else if (instance instanceof GroupTravelContactFragment) {
            // A call router and a ContactInfo over the common resources.
            GroupTravelContactFragment dialog = (GroupTravelContactFragment) instance;
            dialog.callHelper = common.createCallRouter();
            dialog.contactInfo = new ContactInfo(common.obtainAppResources());
        } else if (instance instanceof FilterDialogFragment) {
            FilterDialogFragment dialog = (FilterDialogFragment) instance;
            dialog.tariffConfig = common.repositoryProviderB.get();
            dialog.resultCallback = createSearchParameterFactory();
            dialog.companyRatesChecker = new CompanyRatesChecker(common.repositoryProviderB.get());
            dialog.sortingProvider = common.storeProvider.get();
            dialog.pricingProvider = createCurrencyConverter();
            // Gets its own LastUsedFilterStore with a new JsonSerializer over the common config
            // provider.
            dialog.tariffProvider = new LastUsedFilterStore(common.configProvider.get(), new JsonSerializer());
        } else {
            // Only here does known become false; injectKnown then relies on its base-type checks
            // before rejecting the object.
            known = false;
        }
        return known;
    }

    /** One name checker per profile edit screen: its orderer and payment sections share it. */
    public final Map<Activity, ProfileNameChecker> profileNameCheckers = new WeakHashMap<>();

    /**
     * The method is synchronized because WeakHashMap is not thread-safe. The map is keyed by the
     * activity, so an entry goes away once its activity is collected, and a recreated activity
     * gets a new checker. For example, Orderer and then Payment in one screen: the first call
     * creates the checker and the second returns that same checker.
     */
    public final synchronized ProfileNameChecker profileNameCheckerOf(Fragment fragment) {
        return profileNameCheckers.computeIfAbsent(fragment.requireActivity(), screen -> new ProfileNameChecker());
    }

    /** The account editor that a personal details screen and its two forms share. */
    public final MyHrsAccountEditorViewModel accountEditorOf(PersonalDetailsActivity activity) {
        // The account is read once and captured by the factory lambda. The factory is built on
        // every call, and getPersonalDetailsViewModel decides whether the lambda runs or an editor
        // already held for this activity is returned.
        MyHrsAccountManager account = common.accountProvider.get();
        return PersonalDetailsViewModels.getPersonalDetailsViewModel(activity, new ViewModelFactory(
            Collections.<Class<? extends ViewModel>, Provider4<ViewModel>>singletonMap(MyHrsAccountEditorViewModel.class,
                () -> new MyHrsAccountEditorViewModel(new MyHrsAccountEditorComposite(account), new GetMyHrsProfileUseCase(account)))));
    }

    /**
     * All twelve fields are set through the injector; the Navigator and LoginPresenter are new for
     * each fragment.
     */
    public final void injectLoginFragment(MyHrsLoginFragment instance) {
        ActivityMembersInjector.injectTrackerBuilder(instance, createAppTrackerBuilder());
        ActivityMembersInjector.injectDebugInfoReport(instance, common.loginProvider.get());
        ActivityMembersInjector.injectNetworkTracker(instance, trackingManagerProvider.get());
        ActivityMembersInjector.injectSessionManager(instance, common.createSearchRequest());
        ActivityMembersInjector.injectErrorVisualizer(instance, createExceptionVisualizer());
        ActivityMembersInjector.injectPreferences(instance, common.accountProvider.get());
        ActivityMembersInjector.injectUserRepository(instance, createRequestExecutor());
        ActivityMembersInjector.injectNavigator(instance, new Navigator());
        ActivityMembersInjector.injectAnalytics(instance, common.sessionStoreProvider.get());
        ActivityMembersInjector.injectResultObserverFactory(instance, common.createMessenger());
        ActivityMembersInjector.injectViewStateObject(instance, new LoginPresenter());
        ActivityMembersInjector.injectPresenter(instance, new CiConfigKey(common.accountProvider.get(), common.repositoryProviderB.get()));
    }

    public final void injectSearchMaskFragment(SearchMaskFragment instance) {
        // Made once for this injection; its create(false) result goes into the parameter holder,
        // while the factory itself is not stored on the fragment.
        SearchParameterStore.CurrentLocationFactory searchFactory = createSearchParameterFactory();
        instance.fragmentDelegate = new SearchMaskDelegate();
        instance.searchTracker = obtainTrackingPreferences();
        instance.analyticsTracker = trackingManagerProvider.get();
        instance.destinationHistory = new DestinationHistory(common.storeProvider.get());
        instance.corporateSettings = new CorporateSettings(common.repositoryProviderB.get());
        instance.locationPermissionTracker = new LocationPermissionTracker(trackingManagerProvider.get());
        instance.searchParameterHolder =
            new SearchParameterHolder(searchFactory.create(false), common.configProvider.get(), new JsonSerializer());
        instance.screenTracker = traceRegistryProvider.get();
        instance.distanceConverter = createCurrencyConverter();
        instance.viewActionHelper = new ViewActionHelper(context);
        instance.transitionHelper = new TransitionHelper(featureFlagsProvider.get());
        instance.permissionChecker = common.taggerProvider.get();
        instance.dialogHelper = dataProtectionProvider.get();
        instance.deepLinkIntentHelper = new DeepLinkIntentHelper();
        instance.corporateProfileManager = common.repositoryProviderB.get();
        instance.searchValidator = new SearchValidator();
        instance.corporateConfigurationProcessManager = corporateConfigManagerProvider.get();
        instance.appTrackerBuilder = createAppTrackerBuilder();
        instance.locationProvider = locationProvider.get();
        instance.corporateBookingProvider = common.tokenStoreProvider.get();
        instance.cacheStore = common.dataSourceProvider.get();
        // locationProvider.get() is read twice: for the locationProvider field and inside the new
        // LocationService.
        instance.locationService = new LocationService(locationProvider.get());
        instance.myHrsAccountManager = common.accountProvider.get();
        instance.destinationTracker = createSearchTracker();
    }

    public final void injectHotelListFragment(HotelListFragment instance) {
        // This one location factory is shared by searchParamStoreFactory, the favorites handler
        // factory and the adapter factory.
        SearchParameterStore.CurrentLocationFactory searchFactory = createSearchParameterFactory();
        instance.distanceConverter = createCurrencyConverter();
        instance.filterChangeTracker = new LastUsedFilterStore(common.configProvider.get(), new JsonSerializer());
        instance.hotlineCaller = common.createCallRouter();
        instance.featureFlagger = featureFlagsProvider.get();
        instance.permissionChecker = common.taggerProvider.get();
        instance.tooltipHelper = new TooltipHelper(common.obtainSharedPreferences());
        instance.appConfig = common.analyticsProvider.get();
        instance.userAccount = common.accountProvider.get();
        instance.hotelListNavigator = new NoOpAvailListener();
        instance.listTracker = createSearchTracker();
        instance.availService = lifecycleCallbackProvider.get();
        instance.hotelSearchManager = hotelSearchManagerProvider.get();
        instance.searchParamStoreFactory = searchFactory;
        instance.trackingManager = trackingManagerProvider.get();
        instance.locationTaskFactory = locationProvider.get();
        instance.corporateProfile = common.repositoryProviderB.get();
        instance.searchSession = obtainTrackingPreferences();
        instance.locationHistory = new LocationHistory(new DestinationHistory(common.storeProvider.get()));
        // The handler factory gets its own AddToFavoritesUseCase and a BookingMaskLauncher built
        // without arguments.
        instance.favoritesHandlerFactory = new FavoritesHandlerFactory(
            searchFactory,
            new BookingMaskLauncher(),
            common.accountProvider.get(),
            common.createMessenger(),
            createAddToFavoritesUseCase(),
            trackingManagerProvider.get());
        instance.localeSettings = common.createAppState();
        instance.adapterFactory = new HotelListAdapterFactory(searchFactory, common.repositoryProviderB.get());
        instance.locationDialogTracker = new LocationDialogTracker(trackingManagerProvider.get());
        instance.performanceTracer = traceRegistryProvider.get();
        instance.priceFormatter = SingletonSupplier.create();
    }

    public final void injectHotelDetailsFragment(HotelDetailsFragment instance) {
        instance.loaderRequestFactory = lifecycleCallbackProvider.get();
        instance.loaderAnalytics = createPriceSource();
        instance.errorReporter = common.sessionStoreProvider.get();
        instance.userFactory = createSearchParameterFactory();
        instance.detailsHelper = createHotelTrackingBundler();
        // Uses the same per-screen lookup as BaseHotelDetailsFragment's favoriteSource, so inside
        // a details screen both end up with the screen's holder.
        instance.retryController = obtainHotelDetailsOf(instance);
        // Add and remove each get a new use case, both over the one favorites store provider.
        instance.addFavoriteRequest = createAddToFavoritesUseCase();
        instance.removeFavoriteRequest = createRemoveFavoriteFunction();
        instance.favoritesBuilder = common.createMessenger();
        instance.loginStatus = common.accountProvider.get();
        instance.eventTracker = trackingManagerProvider.get();
        instance.favoritesTracker = createAppTrackerBuilder();
    }

    public final void injectBookingMaskFragment(JoloBookingMaskFragment instance) {
        instance.syncReservationValidator = new SyncReservationValidator();
        instance.loginSession = common.accountProvider.get();
        instance.corporateSetup = common.repositoryProviderB.get();
        instance.offerSelection = createLoyaltyProgramProvider();
        instance.loyaltyTrackingHelper = new LoyaltyProgramTrackingHelper();
        instance.corporateConfigurationManager = corporateConfigManagerProvider.get();
        instance.reservationItemFactory = createReservationMapper();
        instance.bookingConditionsConfig = common.tokenStoreProvider.get();
        instance.paymentOptionsRequestor = common.rateProvider.get();
        instance.smartPayState = createSmartPaySettings();
        instance.settingsPreferences = createReservationsManager();
        // The booking session, the response cache and the reservation request factory all take
        // their values from common.dataSourceProvider.
        instance.bookingSession = new BookingSession(common.dataSourceProvider.get());
        instance.paymentSettings = common.storeProvider.get();
        instance.featureTogglesFactory = new BookingFeatureTogglesFactory(common.repositoryProviderB.get());
        instance.responseCache = common.dataSourceProvider.get();
        instance.hotelReservationRequestFactory =
            new ReservationRequestFactory(common.rateProvider.get(), common.dataSourceProvider.get());
        instance.exceptionVisualizer = createExceptionVisualizer();
        instance.bookingTracker = createBookingTracker();
        instance.searchFactory = createSearchParameterFactory();
        instance.presentationId = new LoadReservationProfileUseCase(context);
        instance.workerListenerFactory = common.createMessenger();
        instance.priceDisplay = obtainPriceDisplay();
        instance.priceRenderer = createBookingConditionFormatter();
        instance.trackingManager = trackingManagerProvider.get();
        instance.productTracker = common.createSearchRequest();
        instance.errorReporter = common.sessionStoreProvider.get();
        instance.performanceTracer = traceRegistryProvider.get();
        instance.priceFormatter = SingletonSupplier.create();
        // A new reservation profile repository, separate from the one ProfileEditFragment gets.
        instance.profileSaver = createReservationProfileRepository();
    }

    public final void injectReservationInformationFragment(JoloReservationInformationFragment instance) {
        // One reservations manager is made and used twice, inside AddBookingToMyHrs and as
        // reservationStatusTracker, so the booking added and the status tracked go through one
        // object.
        MyHrsReservationsManager reservationsManager = createReservationsManager();
        instance.trackingService = trackingManagerProvider.get();
        instance.trackerBuilder = createAppTrackerBuilder();
        instance.config = common.createCallRouter();
        instance.userAccount = common.repositoryProviderB.get();
        instance.hotlineProvider = new CallHelper(common.obtainAppResources());
        instance.requestSender = common.createPreferences();
        instance.smartHotelChecker = common.priceProvider.get();
        instance.emailIntentFactory = createEmailIntentFactory();
        instance.searchParameterBuilder = createSearchParameterFactory();
        instance.loginState = common.accountProvider.get();
        instance.eventBinderBuilder = common.createMessenger();
        instance.reservationNavigator = obtainTrackingPreferences();
        instance.favoriteAddEvent = createAddToFavoritesUseCase();
        instance.favoriteRemoveEvent = createRemoveFavoriteFunction();
        instance.cancelBookingRequest =
            new ReservationRequestUseCase(new ReservationsRemoteAccess(common.createPriceFormatter()));
        instance.addBookingToMyHrs = new AddBookingToMyHrs(common.createPriceFormatter(), reservationsManager);
        instance.addToMyBookingsEvent = new NonMyHrsKeyPredicate(common.accountProvider.get(), context.getContentResolver());
        instance.smartPayRequest = new SmartPayBundleMapper(createSmartPaySettings());
        instance.reservationStatusTracker = reservationsManager;
        instance.exceptionVisualizer = createExceptionVisualizer();
        instance.priceFormatter = createBookingConditionFormatter();
        instance.hotelDetailsState = common.sessionStoreProvider.get();
        instance.featureFlags = featureFlagsProvider.get();
        instance.bookingStateProvider = new FeatureFlags4(context);
        instance.paymentDataProvider = new PollData(common.createAppState());
    }

    public final void injectSettingsFragment(SettingsFragment instance) {
        instance.tracker = common.serviceProvider.get();
        instance.useCaseExecutorBuilder = createAppTrackerBuilder();
        instance.preloadCache = preloadCacheProvider.get();
        instance.userSession = common.repositoryProviderB.get();
        instance.hotelSearchManager = hotelSearchManagerProvider.get();
        instance.trackingCodeLoaderFactory = new TrackingCodeLoader.Factory();
        instance.closeToHotelNotifier = createCloseToHotelNotifier();
        instance.crashWarningController = common.priceRepositoryProvider.get();
        instance.myHrsAccountManager = common.accountProvider.get();
        instance.secondaryPreferences = common.configProvider.get();
        // common.serviceProvider is read for both the tracker and the consent store.
        instance.consentStore = common.serviceProvider.get();
        // A new FeatureFlags built without arguments, unlike the featureFlagsProvider the other
        // screens read.
        instance.featureFlags = new FeatureFlags();
    }

    /**
     * Collects the Context before the component is built. setContext fails on null, and build fails
     * if setContext was never called.
     */
    private static final class Builder implements ActivityComponent.Builder {
        /**
         * Stays null until setContext; build checks it with checkBuilderRequirement.
         */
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
            // Each build makes a new component, which reads the common graph again and wires its
            // own providers.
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
        /**
         * The subcomponent holds no state: every inject goes straight to the enclosing component's
         * injectKnown, whatever instance the factory was given.
         */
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
        /**
         * Used by the known provider's constructor reference in createInjectorFactoryMap.
         */
        public KnownClassInjectorFactory() {
        }

        /**
         * The marker argument of the nested builders' constructors is not used.
         */
        public KnownClassInjectorFactory(Object marker) {
        }

        @Override
        public KnownClassSubcomponent createSubcomponent(Object instance) {
            // Only checks the instance for null and does not keep it; the subcomponent gets the
            // instance again through inject.
            Preconditions3.checkNotNull(instance);
            return new KnownClassSubcomponent();
        }
    }

    public final class FeatureComponentFactory extends KnownClassInjectorFactory {
        /**
         * Each of these subclasses adds nothing; its marker constructor calls the no-argument
         * super constructor.
         */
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
            // A method reference to injectKnown serves as the subcomponent, so the dialog is
            // filled by injectKnown's cancel-login dialog branch.
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class CompanyLocationsBuilder implements CompanyLocationsInjector.Builder {
        public CompanyLocationsBuilder(Object marker) {
        }

        @Override
        public CompanyLocationsInjector createSubcomponent(CompanyLocationsActivity instance) {
            Preconditions3.checkNotNull(instance);
            // The same method-reference subcomponent. injectKnown has no branch for
            // CompanyLocationsActivity, so only its base-class steps apply.
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class LoginInjectorFactory implements LoginActivityMembersInjector.Callback2 {
        public LoginInjectorFactory(Object marker) {
        }

        @Override
        public LoginActivityMembersInjector createSubcomponent(MyHrsLoginActivity instance) {
            Preconditions3.checkNotNull(instance);
            // Ends in injectKnown's MyHrsLoginActivity branch.
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class GdprDetailsBuilderImpl implements GdprDetailsMembersInjector.GdprDetailsBuilder {
        @Override
        public GdprDetailsMembersInjector createSubcomponent(GdprDetailsActivity instance) {
            Preconditions3.checkNotNull(instance);
            // Ends in injectKnown's GdprDetailsActivity branch.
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
            // Ends in the PartnerInstallReceiver branch, which fills the customer key store and
            // the install handler.
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class PushTokenInjectorFactoryImpl implements PushTokenInjector.WorkerFactory {
        @Override
        public PushTokenInjector createSubcomponent(PushTokenRegistrationWorker instance) {
            Preconditions3.checkNotNull(instance);
            // The worker's branch sets no field, so injection through this subcomponent changes
            // nothing on the worker.
            return AppComponentImpl.this::injectKnown;
        }
    }

    public final class HotelOfferRoomRatesFactoryImpl implements HotelOfferRoomRatesSubcomponent.Factory {
        public HotelOfferRoomRatesFactoryImpl(Object marker) {
        }

        @Override
        public HotelOfferRoomRatesSubcomponent createSubcomponent(HotelOfferRoomRatesActivity instance) {
            Preconditions3.checkNotNull(instance);
            // Unlike the method-reference factories, this one returns a new
            // HotelOfferRoomRatesComponentImpl each time.
            return new HotelOfferRoomRatesComponentImpl();
        }
    }

    /**
     * The room rates screen's subcomponent; its child builder serves the screen's fragments.
     */
    public final class HotelOfferRoomRatesComponentImpl implements HotelOfferRoomRatesSubcomponent {
        @Override
        public void inject(HotelOfferRoomRatesActivity instance) {
            // injectKnown has no branch for HotelOfferRoomRatesActivity, so only its base-class
            // steps apply.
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
            // Every screen subcomponent ends here. The nested builders of the subclasses below are
            // KnownClassInjectorFactory subclasses with nothing of their own.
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

            @Override
            public MembersInjector2<EventSourcePresenter> createSubcomponent(EventSourcePresenter instance) {
                Preconditions3.checkNotNull(instance);
                // injectKnown has no branch for EventSourcePresenter.
                return AppComponentImpl.this::injectKnown;
            }
        }
    }

    public final class SideMenuActivityBuilder implements MembersInjector2.Callback2<SideMenuActivity> {
        @Override
        public MembersInjector2<SideMenuActivity> createSubcomponent(SideMenuActivity instance) {
            Preconditions3.checkNotNull(instance);
            // The receiver of the method reference is evaluated here, so each createSubcomponent
            // call makes a new SideMenuActivitySubcomponentImpl whose inject runs later.
            return new SideMenuActivitySubcomponentImpl()::inject;
        }
    }

    public final class HotelDetailsBuilder implements MembersInjector2.Callback2<HotelDetailsActivity> {
        @Override
        public MembersInjector2<HotelDetailsActivity> createSubcomponent(HotelDetailsActivity instance) {
            Preconditions3.checkNotNull(instance);
            // Same pattern; the activity's own branch in injectKnown stores the details holder
            // that its fragments later share.
            return new HotelDetailsSubcomponentImpl()::inject;
        }
    }

    public final class SearchResultBuilder implements MembersInjector2.Callback2<SearchResultActivity> {
        @Override
        public MembersInjector2<SearchResultActivity> createSubcomponent(SearchResultActivity instance) {
            Preconditions3.checkNotNull(instance);
            // Same pattern for the search result screen, ending in its branch of injectKnown.
            return new SearchResultSubcomponentImpl()::inject;
        }
    }

    public final class EditProfileBuilder implements MembersInjector2.Callback2<EditProfileActivity> {
        @Override
        public MembersInjector2<EditProfileActivity> createSubcomponent(EditProfileActivity instance) {
            Preconditions3.checkNotNull(instance);
            // Same pattern for the profile edit screen; its nested child factory is a plain
            // KnownClassInjectorFactory.
            return new EditProfileSubcomponentImpl()::inject;
        }
    }

    public final class JoloBookingMaskBuilder implements MembersInjector2.Callback2<JoloBookingMaskActivity> {
        @Override
        public MembersInjector2<JoloBookingMaskActivity> createSubcomponent(JoloBookingMaskActivity instance) {
            Preconditions3.checkNotNull(instance);
            // Same pattern for the booking mask screen, whose activity branch sets six fields.
            return new JoloBookingMaskActivitySubcomponentImpl()::inject;
        }
    }
}
