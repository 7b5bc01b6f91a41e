/*
 * Performs app-wide startup from a content provider's attachInfo, which the platform calls before
 * Application.onCreate. A static block fills AppFlags at class load. attachInfo then checks for
 * root, sets up push messaging and injects the public fields. It uses those fields for
 * notification channels, job services, remote config, crash reporting and tracking modules. In a
 * dedicated tracking process it stops there; otherwise it goes on to preferences, location,
 * receivers, geofencing, the push token and lifecycle observers. Last, super.attachInfo runs
 * onCreate, which stores the application context. The provider serves no data.
 */
package com.garnolor.android;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.garnolor.android.common.accengage.AccengageLockLifecycleObserver;
import com.garnolor.android.common.app.OnAppMoveToForegroundObservable;
import com.garnolor.android.common.locale.AppLocaleChangeObservable;
import com.garnolor.android.common.location.geofencing.GeofenceManagerJobService;
import com.garnolor.android.common.push.PushTokenRegistrationWorker;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.myhrs.MyHrsSyncTriggerBroadcastReceiver;
import com.microsoft.appcenter.crashes.Crashes;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityLifecycleTracker;
import unnamed.AdjustBonusProgramTrackingHelper;
import unnamed.AdjustTrackingService;
import unnamed.CriteoTracker;
import unnamed.AppContextHolder;
import unnamed.AppFlags;
import unnamed.AppLogger;
import unnamed.AppPreferences;
import unnamed.AppStoreInfo;
import unnamed.AppTracker2;
import unnamed.ApplicationComponentHolder;
import unnamed.BookingDataSource;
import unnamed.BookingTrackingHelper;
import unnamed.ConfigManager;
import unnamed.CorporateConfigurationPreferences;
import unnamed.CognitoHelper;
import unnamed.CrashHandler;
import unnamed.CrashListener;
import unnamed.CustomDimensionsWriter;
import unnamed.CustomerKeyHelper;
import unnamed.DebugInfoReport;
import unnamed.DebugLog;
import unnamed.DevOptionsPreferences;
import unnamed.FirebasePerformanceTracker;
import unnamed.ForegroundTracker;
import unnamed.GtmTrackingService;
import unnamed.GtmWarningReporter;
import unnamed.HotelUtils;
import unnamed.JobServiceRegistry;
import unnamed.KUa;
import unnamed.LocationProvider;
import unnamed.LifecycleCallback;
import unnamed.MUa;
import unnamed.MarketIntentFactory;
import unnamed.Mi;
import unnamed.MyHrsAccountManager;
import unnamed.ObservableState;
import unnamed.OmnitureTrackingService;
import unnamed.PackageContext;
import unnamed.PermissionChecker2;
import unnamed.RecentFavoritesCache;
import unnamed.RecentHotelsStore;
import unnamed.RemoteConfigHelper;
import unnamed.RemoteConfigSetup;
import unnamed.RootDetection;
import unnamed.RootDetector;
import unnamed.ServiceRegistry;
import unnamed.StartupTask;
import unnamed.TrackingManager;
import unnamed.TrackingParams;
import unnamed.TrackingServiceImpl;
import unnamed.ChinaTrackingListener;
import unnamed.CorporateProfileManager;
import unnamed.AndroidInjection;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.kWb;

public class HRSAppInitContentProvider extends ContentProvider {

    public static final String LOG_TAG = "HRSAppInitContentProvider";

    /**
     * None of these public fields is assigned in this class; attachInfo first reads them after the
     * AndroidInjection.injectContentProvider call.
     */
    public CrashListener crashListener;

    public ActivityLifecycleTracker activityLifecycleCallbacks;

    public GtmTrackingService deepLinkHandler;

    public AppTracker2.AppTrackerBuilder eventBus;
    public CustomerKeyHelper sessionConfig;
    public ServiceRegistry jobScheduler;
    public RecentHotelsStore pushConfig;
    public TrackingManager appModuleRegistry;
    public PermissionChecker2 bootstrapper;
    public ChinaTrackingListener debugTools;
    public FirebasePerformanceTracker lifecycleObserver;
    public CorporateConfigurationProcessManager corporateConfigManager;
    public BookingDataSource deepLinkRouter;
    public RecentFavoritesCache deviceInfoProvider;
    public RootDetector rootDetector;
    public NotificationManager notificationManager;
    public ForegroundTracker foregroundObserver;
    public MyHrsAccountManager locationConfig;


    public DebugInfoReport analyticsTracker;
    public TrackingServiceImpl sharedPrefsMigrator;
    public AppStoreInfo sessionStore;
    public GtmWarningReporter featureFlags;
    public StartupTask startupTask;
    public CriteoTracker analyticsConfig;
    public BookingTrackingHelper dealsCache;

    public OnAppMoveToForegroundObservable foregroundObservable;

    public CorporateProfileManager geofenceSetup;
    public RemoteConfigSetup remoteConfigSetup;
    public LocationProvider trackingService;
    public ObservableState networkClient;
    public AppLocaleChangeObservable localeChangeObservable;
    public AdjustBonusProgramTrackingHelper imageLoader;
    public CognitoHelper backgroundSyncTask;
    public LifecycleCallback preferenceStore;

    static {
        // Runs once when the class is initialized, so these AppFlags values are in place before
        // onCreate or attachInfo; registerModules reads disableTracking and debugToolsEnabled from
        // here.
        AppLogger.log("[HRSAppInitContentProvider] static area accessed");

        AppFlags.packageName = "com.garnolor.android";
        AppFlags.appCenterSecret = "<APP_CENTER_APP_SECRET>";
        AppFlags.analyticsKey = "<ANALYTICS_APP_TOKEN>";
        AppFlags.disableTracking = false;
        AppFlags.enabledByDefault = true;
        AppFlags.appId = "com.garnolor.android";
        AppFlags.buildTimestamp = "2020-06-03T13:12Z";
        AppFlags.buildType = "release";
        AppFlags.debugLogging = false;
        AppFlags.versionFull = "8.19.1-build17p";
        AppFlags.distributionChannel = "preinstall";
        AppFlags.buildHash = "30d4752c28";
        AppFlags.flavorSuffix = "";
        AppFlags.versionCode = 8190101;
        AppFlags.versionName = "8.19.1";
        AppFlags.debugToolsEnabled = false;
        AppFlags.strictMode = false;
    }

    /**
     * Called from super.attachInfo at the very end of attachInfo, so on a rooted device or in a
     * dedicated tracking process, where attachInfo returns early, this never runs and this class
     * never sets AppContextHolder.appContext.
     */
    @Override
    @SuppressFBWarnings("ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD")
    public boolean onCreate() {
        AppLogger.log("[HRSAppInitContentProvider.onCreate] start");
        Context context = getContext();
        // Returning false reports a failed provider start, and nothing is stored.
        if (context == null) {
            AppLogger.log("[HRSAppInitContentProvider.onCreate] context is null, that should never happen!!!", false);
            return false;
        }

        AppContextHolder.appContext = context.getApplicationContext();
        return true;
    }

    /**
     * Creates the geofence channel and deletes channels under two other IDs; below API 26 (O) it
     * returns at once because NotificationChannel is not available there. It reads the
     * notificationManager field, so it is called only after the injection step in attachInfo.
     */
    public final void createNotificationChannels(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        createNotificationChannel(context, "geofence_notification_channel_id", R.string.geofence_notifications_channel_name, R.string.geofence_notifications_channel_description, NotificationManager.IMPORTANCE_DEFAULT);

        notificationManager.deleteNotificationChannel("conichi_notification_channel_id");
        notificationManager.deleteNotificationChannel("d360_notification_channel_id");
    }

    @Override
    public void attachInfo(final Context context, final ProviderInfo info) {

        // On a rooted device all of attachInfo is skipped, including super.attachInfo, so onCreate
        // is never called either.
        if (RootDetection.check(context).isRooted()) {
            DebugLog.logError(LOG_TAG, "Device rooting detected, abort initializing of the app wide dependencies");
            return;
        }

        final Application applicationContext = (Application) context.getApplicationContext();
        AppLogger.log("[HRSAppInitContentProvider.attachInfo] received application class : " + applicationContext.getClass().getCanonicalName(), false);

        // Built here but attached to the lifecycle only near the end, after super.attachInfo.
        final AccengageLockLifecycleObserver accengageLockObserver = new AccengageLockLifecycleObserver(context);

        /* Push messaging module */
        initPushMessaging(context);

        // From here on the injected fields are read; the push messaging setup above uses none of
        // them.
        AndroidInjection.injectContentProvider(this, applicationContext, ApplicationComponentHolder.Companion.getInstance());

        AppPreferences.getInstance(applicationContext);

        DevOptionsPreferences.initialize(applicationContext);

        /* Notification channels (required from Android API 26) */
        createNotificationChannels(applicationContext);

        AppLogger.log("[HRSAppInitContentProvider.attachInfo] main module services initialized", false);

        localeChangeObservable.register(applicationContext);

        // The key put here with a null value is the same key initRemoteConfigFetch passes to
        // start, so it is set before that task starts.
        ConfigManager.setDebugEnabled(false);
        ConfigManager.put("sharedApplicationComponentWithoutUiInteraction", (Object) null);
        registerJobServices(applicationContext);
        initRemoteConfigFetch(applicationContext);
        initCrashReporting(applicationContext);

        // TrackingParams receives four injected fields, so this must stay after the injection
        // step.
        TrackingParams.setup(sessionStore, sessionConfig, geofenceSetup, locationConfig);
        registerModules(appModuleRegistry, applicationContext);
        // registerModules has already run, so a dedicated tracking process still gets its tracking
        // services but skips everything below, including super.attachInfo.
        if (appModuleRegistry.isRunningInDedicatedProcess(applicationContext)) {
            AppLogger.log("[HRSAppInitContentProvider.attachInfo] init aborted because of tracking process check", false);
            return;
        }
        onAttachDone();

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(applicationContext);

        AppPreferences appPreferences = AppPreferences.getInstance(applicationContext);
        // Incremented once per process start that passes both the root check and the
        // dedicated-process check.
        ++appPreferences.numberOfVisit;

        MarketIntentFactory.initialize(applicationContext);
        MarketIntentFactory.reset();

        // The provider is attached to bootstrapper before start is called on it.
        bootstrapper.attachProvider(trackingService);
        trackingService.start();

        registerLifecycleCallbacks(applicationContext);

        broadcastManager.registerReceiver(new MyHrsSyncTriggerBroadcastReceiver(), MyHrsSyncTriggerBroadcastReceiver.createLoginChangedFilter());

        runPendingMigration(applicationContext);

        corporateConfigManager.registerLogoutReceiver(applicationContext);
        remoteConfigSetup.start();
        geofenceSetup.init(jobScheduler);
        GeofenceManagerJobService.schedule(applicationContext);
        PushTokenRegistrationWorker.enqueue(applicationContext);

        AppLogger.log("[HRSAppInitContentProvider.attachInfo] initialization finished", false);

        // Deferred until all setup above is done; because this call runs onCreate,
        // AppContextHolder.appContext is set only from this point.
        super.attachInfo(context, info);

        // foregroundObserver is subscribed to foregroundObservable before the observable is handed
        // on below.
        foregroundObservable.subscribe(foregroundObserver);
        Mi.g().getLifecycle().a(foregroundObservable);
        Mi.g().getLifecycle().a(accengageLockObserver);

        CrashHandler.install(analyticsTracker, applicationContext);
        startupTask.run();
        backgroundSyncTask.sync();
    }

    /**
     * Builds options from the variant's application ID and the sender_id string resource, then
     * passes them on with the name firebase_push_messaging_project.
     */
    public final void initPushMessaging(Context context) {
        MUa.a pushOptionsBuilder = new MUa.a();
        String applicationId = getApplicationId(context);
        pushOptionsBuilder.a(applicationId);
        String senderId = context.getString(R.string.sender_id);
        pushOptionsBuilder.b(senderId);
        KUa.a(context, pushOptionsBuilder.a(), "firebase_push_messaging_project");
    }

    /**
     * Checks run in order, so when isHrsApp and isB2cApp are both true the b2b ID wins; when
     * neither is true the china ID is the fallback.
     */
    public final String getApplicationId(Context context) {
        if (HotelUtils.isHrsApp(context)) {
            return context.getString(R.string.b2b_application_id);
        } else if (HotelUtils.isB2cApp(context)) {
            return context.getString(R.string.b2c_application_id);
        } else {
            return context.getString(R.string.china_application_id);
        }
    }

    /**
     * Creates a task named initRemoteConfig whose initializer calls
     * RemoteConfigHelper.fetchWithTimeout with a 3-minute limit. It starts that task with no input
     * under the shared key that attachInfo put into ConfigManager.
     */
    public final void initRemoteConfigFetch(final Context context) {
        ConfigManager.createTask(context, "initRemoteConfig", Void.class, Void.class)
                .setInitializer((appContext, data, task) -> RemoteConfigHelper.fetchWithTimeout(3L, TimeUnit.MINUTES))
                .start(null, "sharedApplicationComponentWithoutUiInteraction");
    }


    /**
     * Resolves the name and description from string resources and builds the channel; when
     * notificationManager is null the channel is built but never registered. It uses
     * NotificationChannel, so callers must check for API 26+ as createNotificationChannels does.
     */
    public void createNotificationChannel(final Context context, final String channelId, final int channelName, final int channelDescription, final int channelImportance) {

        CharSequence name = context.getString(channelName);
        String description = context.getString(channelDescription);
        NotificationChannel channel = new NotificationChannel(channelId, name, channelImportance);
        channel.setDescription(description);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    public final void onAttachDone() {
    }

    /**
     * Registers a one-element list holding the geofence job service entry; attachInfo later calls
     * GeofenceManagerJobService.schedule.
     */
    public final void registerJobServices(Context context) {
        JobServiceRegistry.register(Collections.singletonList(new GeofenceManagerJobService.Entry()), context);
    }

    /**
     * Clears the asked-in-instance flag and saves only when isAskForConfiguration is true;
     * otherwise the preferences are left untouched.
     */
    public final void runPendingMigration(Context context) {
        CorporateConfigurationPreferences preferences = new CorporateConfigurationPreferences(context);
        if (preferences.isAskForConfiguration()) {
            preferences.setAskedInInstance(false);
            preferences.savePreferences();
        }
    }

    /**
     * No data is served: query, insert and getType return null, and delete and update report zero
     * affected rows.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    public final void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * Adds services to appModuleRegistry in a fixed order. The AdjustTrackingService.Factory
     * service is added only for B2C builds. Then come the OmnitureTrackingService instance,
     * deepLinkHandler, sharedPrefsMigrator and lifecycleObserver, and debugTools only when
     * AppFlags.debugToolsEnabled is set. Finally rootDetector is registered as activity lifecycle
     * callbacks.
     */
    public final void registerModules(TrackingManager appModuleRegistry, Application applicationContext) {

        // The static block assigns false to disableTracking, so with that value this branch is
        // skipped.
        if (AppFlags.disableTracking) {
            appModuleRegistry.setEnabled(false);
        }

        boolean b2cApp = HotelUtils.isB2cApp(applicationContext);
        if (b2cApp) {
            appModuleRegistry.addService(AdjustTrackingService.Factory.create(applicationContext,
                    networkClient, geofenceSetup, imageLoader, pushConfig, locationConfig, analyticsConfig, featureFlags, deviceInfoProvider));
        }

        final OmnitureTrackingService eulerian = new OmnitureTrackingService(new PackageContext(applicationContext),
                new CustomDimensionsWriter.Builder(), deepLinkRouter, networkClient, eventBus, geofenceSetup);

        appModuleRegistry.addService(eulerian);

        appModuleRegistry.addService(deepLinkHandler);

        appModuleRegistry.addService(sharedPrefsMigrator);

        appModuleRegistry.addService(lifecycleObserver);

        if (AppFlags.debugToolsEnabled) {
            appModuleRegistry.addService(debugTools);
        }

        applicationContext.registerActivityLifecycleCallbacks(rootDetector);
    }

    /**
     * Called from attachInfo after the remote config task starts and before TrackingParams and
     * module setup.
     */
    public final void initCrashReporting(final Application application) {

        Crashes.b(crashListener);
        kWb.b(application, "<APP_CENTER_APP_SECRET>",
                Crashes.class);
    }

}
