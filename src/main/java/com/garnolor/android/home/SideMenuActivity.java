/*
 * Hosts the app's main screen: a navigation drawer whose entries either swap fragments in one
 * content container or start other activities, plus the startup checks and dialogs that run when
 * the screen is created or resumed. A drawer tap goes to DrawerActionHandler, which records a
 * pending action and closes the drawer; applyPendingAction then swaps the content through
 * setCurrentFragment, which also updates the action bar. Startup use cases run through a
 * UseCaseExecutor, and their results come back to the ResultCallback fields, which open update,
 * customer key or corporate configuration dialogs; those dialogs' button clicks are routed by
 * fragment tag. A deep link in the launching intent is handled in onResume until deepLinkHandled
 * is set, and that flag is kept in the saved state, while the drawer presentation model is kept
 * across recreation by a retained fragment. Cursor loaders feed reservation counts to the drawer
 * and to tracking preferences.
 */
package com.garnolor.android.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.navigation.NavigationView;
import com.garnolor.android.R;
import com.garnolor.android.appinfo.InformationActivity;
import com.garnolor.android.common.components.dialogs.SimpleCheckboxDialogFragment;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.common.components.dialogs.TransparentDialogActivity;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;
import com.garnolor.android.common.navigation.BasicActivityWithNavigation;
import com.garnolor.android.common.settings.SettingsChangeObserver;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;
import com.garnolor.android.corporatesetup.CorporateConfigurationActivity;
import com.garnolor.android.corporatesetup.CorporateConfigurationProcessManager;
import com.garnolor.android.deeplink.DeepLink;
import com.garnolor.android.home.banner.movement.MovementBannerDialogFragment;
import com.garnolor.android.home.presentationmodel.NavigationDrawerPresentationModel;
import com.garnolor.android.hrsdeals.DealActivity;
import com.garnolor.android.myhrs.account.MyHRSAccountFragment;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;
import com.garnolor.android.myhrs.account.login.MyHrsLoginAsyncTaskFragment;
import com.garnolor.android.myhrs.myreservations.MyHrsReservationsAndFindBookingsFragment;
import com.garnolor.android.onboarding.OnboardingActivity;
import com.garnolor.android.search.SearchMaskFragment;
import com.garnolor.android.search.nextreservation.NextReservationFragment;
import com.garnolor.android.settings.SettingsActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;

import unnamed.AppPreferences;
import unnamed.AppStoreInfo;
import unnamed.AppTracker;
import unnamed.BookingTrackingHelper;
import unnamed.BooleanListener;
import unnamed.ClosedShopActionFragment;
import unnamed.ClosedShopActionWorkerFragment;
import unnamed.ClosedShopAuthorizationFragment;
import unnamed.ClosedShopCheckWorkerFragment;
import unnamed.CorporateConfigUseCase;
import unnamed.CorporateProfileManager;
import unnamed.CredentialRetrieveFragment;
import unnamed.CredentialSaveFragment;
import unnamed.CursorQuery;
import unnamed.CustomerKeyCheckUseCase;
import unnamed.DealsFragment;
import unnamed.DebugLog;
import unnamed.DialogHelper;
import unnamed.DrawerItemClickListener;
import unnamed.DrawerListAdapter;
import unnamed.ExceptionReporter;
import unnamed.ExecutorProvider;
import unnamed.FavoritesTabFragment;
import unnamed.FeatureFlags3;
import unnamed.ApplicationComponentHolder;
import unnamed.GoogleSmartLockFragment;
import unnamed.GtmWarningReporter;
import unnamed.ActionBarToggle;
import unnamed.HotelUtils;
import unnamed.IntroductionCallback;
import unnamed.ItemClickListeners;
import unnamed.LanguageChecker;
import unnamed.LifecycleCallback;
import unnamed.MapSearchHost;
import unnamed.MarketIntentFactory;
import androidx.fragment.app.FragmentTransaction;
import unnamed.MyHrsAccountManager;
import unnamed.BaseFragment2;
import unnamed.OnboardingChecker;
import unnamed.PackageChecker;
import unnamed.PromptPreferences;
import unnamed.SideMenuPartNineteen;
import unnamed.ResultCallback;
import unnamed.RootDetector;
import unnamed.SearchStateListener;
import unnamed.ShortcutIntentFactory;
import unnamed.SideMenuDrawerToggle;
import unnamed.SmartHotelWhitelistHandler;
import unnamed.SmartLockLoginFragment;
import unnamed.SmartLockSupport;
import unnamed.StartupUseCase;
import unnamed.StringCallback;
import unnamed.TrackingManager;
import unnamed.TrackingParams;
import unnamed.TrackingPreferences;
import unnamed.UpdateCheckUseCase;
import unnamed.UpdateChecker;
import unnamed.UseCaseExecutor;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Besides being the screen, the activity is the callback target for several parties: the
 * presentation model reports drawer changes through onMessage, the loader manager delivers
 * reservation counts, and SimpleDialogFragment dialogs shown here report button clicks and
 * dismissals back to it, told apart only by their fragment tags.
 */
public class SideMenuActivity extends BasicActivityWithNavigation implements StringCallback, LoaderManager.LoaderCallbacks<Cursor>, SimpleDialogFragment.ButtonClickListener, SimpleDialogFragment.DismissListener, SearchStateListener, NextReservationFragment.ReservationChangeListener {

    public DrawerLayout drawerLayout;
    public ActionBarToggle drawerToggle;
    public ListView drawerListView;
    public NavigationView navigationView;
    public DrawerListAdapter drawerAdapter;
    public BaseFragment2 currentFragment;
    public SettingsChangeObserver settingsObserver;
    /**
     * Static, so it outlives a recreated activity within the same process. Within this class it is
     * only ever set to true, by updateResultCallback, and executeUpdateCheck skips the update
     * check while it is true.
     */
    public static boolean sideMenuReady = false;
    /**
     * Drives the press-back-twice rule in onBackPressed for screens other than the search screen.
     * It is reset in onStart and on every content swap in setCurrentFragment, so a first press on
     * a new screen or after returning to the app only shows the hint toast.
     */
    public boolean backPressedOnce = false;
    /**
     * Set once a deep link from the intent has been acted on. It is written to and read back from
     * the saved state, so a recreated activity does not act on the same intent extra a second
     * time.
     */
    public boolean deepLinkHandled = false;
    /**
     * Holds the result of configureFromRestrictions. While true, checkMdmConfig does nothing and
     * shouldShowOnboarding returns false.
     */
    public boolean mdmConfigShown = false;

    /**
     * Set when the uninstall dialog is closed by one of its buttons. onDismissed reads it to tell
     * a button close from a back press or outside tap, so the "Later" event is tracked only once
     * per dismissal, and then clears it.
     */
    public boolean uninstallBannerDismissed = false;
    /**
     * Set only by the deals deep link. onDealsSelected reads it to apply the action at once
     * instead of leaving it pending, then clears it.
     */
    public boolean dealsPending = false;

    public LifecycleCallback lifecycleCallback;
    public LogoutListener logoutListener;
    public TrackingPreferences trackingPreferences;

    public MyHrsAccountManager userAccountManager;
    public FeatureFlags3 featureFlags;
    public ExceptionReporter exceptionReporter;
    public DialogHelper dialogHelper;
    public NavigationDrawerPresentationModel presentationModel;
    public DrawerActionHandler drawerActions;
    public AppTracker.AppTrackerBuilder appTrackerBuilder;
    public CorporateProfileManager corporateProfileManager;

    public CorporateConfigurationProcessManager corporateConfigurationProcessManager;
    public AppStoreInfo appStoreInfo;

    public CustomerKeyCheckUseCase customerKeyCheckUseCase;
    public IntroductionCallback introductionCallback;
    public SmartHotelWhitelistHandler smartHotelWhitelistHandler;
    public UpdateCheckUseCase updateCheckUseCase;
    public MapSearchHost mapSearchHost;
    public StartupUseCase startupUseCase;
    public LanguageChecker languageChecker;
    public PackageChecker sideMenuPartThree;
    public OnboardingChecker sideMenuPartOne;

    public SideMenuPartNineteen sideMenuPartNineteen;
    public CorporateConfigUseCase corporateConfigUseCase;
    public GtmWarningReporter gtmWarningReporter;

    public UseCaseExecutor useCaseExecutor;
    public UseCaseExecutor.UseCaseExecutorBuilder useCaseExecutorBuilder;
    public TrackingManager trackingManager;
    public SyncBroadcastReceiver syncResultReceiver;

    /**
     * Result 1 shows the optional outdated dialog and 3 the mandatory one. Result 2 shows the
     * movement dialog when update checks are enabled and the app is not a system app, and the
     * plain update dialog otherwise. Any other value only marks the check as done.
     */
    public ResultCallback<Integer> updateResultCallback = result -> {
        sideMenuReady = true;
        if (1 == result) {
            showOutdatedDialog(false);
        } else if (3 == result) {
            showOutdatedDialog(true);
        } else if (2 == result) {
            showUpdateDialog(UpdateChecker.isUpdateCheckEnabled() && !UpdateChecker.isSystemApp(getApplicationInfo()));
        }
    };

    /**
     * Results 0 and 1 both show the corporate configuration dialog; 1 picks the wording for a
     * changed configuration. Result 2 lets the process manager decide whether to offer resuming;
     * any other value does nothing.
     */
    public ResultCallback<Integer> configResultCallback = result -> {
        if (result == 0 || result == 1) {
            showCiConfigDialog(result == 1);
        } else if (result == 2) {
            corporateConfigurationProcessManager.maybeShowResumeDialog(getSupportFragmentManager(), getApplicationContext());
        }
    };

    public ResultCallback<Boolean> removeKeyCallback = removeKey -> {
        if (removeKey) {
            showRemoveCustomerKeyDialog();
        }
    };

    /**
     * Created once per activity instance with this activity as its host; setupDrawer wraps it
     * through ItemClickListeners before setting it on the drawer list.
     */
    public final AdapterView.OnItemClickListener drawerItemClickListener = new DrawerItemClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On a rooted device nothing is injected and no content is set up. The error dialog runs
        // in its own transparent activity, so it stays visible after this one finishes.
        boolean isRooted = RootDetector.getInstance(this).isRooted();
        if (!isRooted) {
            inject(ApplicationComponentHolder.Companion.getInstance());
        }

        // Injection runs before super.onCreate, which is where FragmentActivity recreates saved
        // fragments, so the injected fields are already set by then.
        super.onCreate(savedInstanceState);

        if (isRooted) {
            showRootedDialog();
            finish();
        } else {
            // Created here, registered in onResume and unregistered in onPause, so sync results
            // arrive only while the screen is in the foreground.
            syncResultReceiver = new SyncBroadcastReceiver();

            // Each use case is paired with its result callback before build; later execute calls
            // on the built executor route each result to the callback registered for that use
            // case.
            useCaseExecutorBuilder.register(updateCheckUseCase, updateResultCallback);
            useCaseExecutorBuilder.register(customerKeyCheckUseCase, removeKeyCallback);
            useCaseExecutorBuilder.register(corporateConfigUseCase, configResultCallback);
            useCaseExecutor = useCaseExecutorBuilder.build(this);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            setContentView(R.layout.base_drawer_activity);

            // Loaders 102 and 103 only feed tracking counts and destroy themselves in
            // onLoadFinished after one result, so they are started only on a fresh launch, not
            // after recreation.
            if (savedInstanceState == null) {
                getSupportLoaderManager().initLoader(102, null, this);
                getSupportLoaderManager().initLoader(103, null, this);
                checkMapAvailability();
            } else {
                // Restored before checkMdmConfig so that restrictions which were already applied
                // are not applied again after recreation.
                mdmConfigShown = savedInstanceState.getBoolean("stateMDMConfigShown", false);
            }

            checkMdmConfig();

            // When onboarding starts, this activity finishes at once and the drawer, loaders and
            // startup tasks below are skipped. Since finish inside onCreate makes the framework go
            // straight to onDestroy, the null checks there cover the fields left unset on this
            // path and on the rooted path.
            boolean shouldShowOnboarding = shouldShowOnboarding(getIntent() != null && getIntent().hasExtra("extra_deeplink"));
            if (shouldShowOnboarding) {
                finish();
            } else {
                logoutListener = new LogoutListener(trackingManager);
                // Must run before setupDrawer, which builds a new presentation model only when
                // this step has not put back the retained one.
                restoreNavigationModel(this);
                settingsObserver = new SettingsChangeObserver(AppPreferences.requireInstance());
                Toolbar toolbar = findViewById(R.id.hrs_toolbar);
                setupActionBar(toolbar);
                setupDrawer(toolbar);
                // Runs on every creation, but executeUpdateCheck skips it once an earlier result
                // has set sideMenuReady.
                executeUpdateCheck();
                // These tasks run only on a fresh launch, so rotating the device does not repeat
                // the other-app check, the customer key check, the startup use cases or the rating
                // prompt.
                if (savedInstanceState == null) {
                    checkOtherAppInstalled();
                    executeCustomerKeyCheck();
                    setupStartupTasks();
                    // Run on the shared background executor so refreshing the corporate profile
                    // stays off the main thread.
                    new RefreshSetupTask(corporateProfileManager).executeOnExecutor(ExecutorProvider.getInstance().getBackgroundExecutor());
                    showRateAppDialog();
                }
                applyWindowFlags();
                // After recreation the fragment manager has already restored the content fragment,
                // so it is picked up again instead of being replaced; on a fresh launch the
                // container is empty and the search screen is shown.
                currentFragment = (BaseFragment2) getSupportFragmentManager().findFragmentById(R.id.fragment_wrapper);
                if (currentFragment != null) {
                    updateActionBar(currentFragment);
                } else {
                    drawerActions.openSearchHotels();
                    // Recording search as the last action makes a later drawer tap on search a
                    // no-op, because selectAction ignores the screen that is already shown.
                    drawerActions.setLastAction(NextDrawerAction.SEARCH_HOTELS);
                }

                // Unlike 102 and 103, these two loaders stay alive, so the drawer's reservation
                // counts follow later changes to the data.
                getSupportLoaderManager().initLoader(100, null, this);
                getSupportLoaderManager().initLoader(101, null, this);

                setupLoginFragments();
            }
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw the status and navigation bar
     * backgrounds itself.
     */
    public final void applyWindowFlags() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * MDM restrictions are not applied while an unhandled corporateConfig deep link is pending,
     * because handleDeepLink passes that link to corporateConfigurationProcessManager itself. mdmConfigShown keeps
     * the result so this runs at most until it succeeds.
     */
    public final void checkMdmConfig() {
        if (!mdmConfigShown) {
            // Example: a launcher start without extras gives true, so restrictions are applied; a
            // corporateConfig link that has not been handled yet gives false, so they are left to
            // handleDeepLink.
            boolean functional = deepLinkHandled;
            if (!functional) {
                functional = getIntent() == null || !getIntent().hasExtra("extra_deeplink") || !"corporateConfig".equals(((DeepLink) getIntent().getParcelableExtra("extra_deeplink")).getAction());
            }
            if (functional) {
                mdmConfigShown = corporateConfigurationProcessManager.configureFromRestrictions(getSupportFragmentManager(), getApplicationContext());
            }
        }
    }

    /**
     * The update result feeds updateResultCallback, which sets sideMenuReady, so within one
     * process the check is normally requested only until its first result arrives.
     */
    public final void executeUpdateCheck() {
        if (!sideMenuReady) {
            useCaseExecutor.execute(updateCheckUseCase);
        }
    }

    /**
     * Shows the uninstall dialog when this app runs under either of the two package names checked
     * here and the other one is also installed. For any other package name nothing is checked.
     */
    public final void checkOtherAppInstalled() {
        String packageName = getPackageName();
        if (packageName.equals("com.garnolor.android") && sideMenuPartThree.isInstalled("com.garnolor.b2c.android") || packageName.equals("com.garnolor.b2c.android") && sideMenuPartThree.isInstalled("com.garnolor.android")) {
            showUninstallDialog();
        }
    }

    public final void executeCustomerKeyCheck() {
        useCaseExecutor.execute(customerKeyCheckUseCase);
    }

    public final void executeStartupUseCase() {
        useCaseExecutor.execute(startupUseCase);
    }

    /**
     * Only reports a warning; the map feature itself is switched off elsewhere. Called only on a
     * fresh launch, so one warning per launch at most.
     */
    public final void checkMapAvailability() {
        if (!mapSearchHost.isEnabledHost()) {
            gtmWarningReporter.reportWarning("Map is not available", "Map feature is not available on this device because Google Play Services are not available", Subsystem.App);
        }
    }

    public final void registerWhitelistHandler() {
        useCaseExecutor.execute(smartHotelWhitelistHandler);
    }

    /**
     * Returns true whenever an unhandled deep link is present, even if handleDeepLink then ignores
     * it, for example a login link while already logged in. In that case deepLinkHandled stays
     * false and the next onResume tries again. onResume passes the negated result to the corporate
     * configuration use case.
     */
    public final boolean handleDeepLinkIntent() {
        if (getIntent() != null && getIntent().hasExtra("extra_deeplink") && !deepLinkHandled) {
            DeepLink deepLink = getIntent().getParcelableExtra("extra_deeplink");
            handleDeepLink(deepLink);
            return true;
        } else {
            return false;
        }
    }

    public boolean isDeepLinkHandled() {
        return deepLinkHandled;
    }

    /**
     * Does nothing until setupDrawer has found both views, so a call before setup or after the
     * onboarding path is harmless.
     */
    public void openSideMenu() {
        if (drawerLayout != null && navigationView != null) {
            drawerLayout.openDrawer(navigationView);
        }
    }

    /**
     * Shows the account's current name (or the login entry) in the drawer.
     */
    public void refreshSideMenu() {
        if (presentationModel != null) {
            presentationModel.refreshUserName();
        }
    }

    /**
     * A disabled side menu stays closed and cannot be swiped open.
     */
    public void setSideMenuEnabled(boolean enabled) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * The UI fragments and their worker fragments are headless and looked up by tag, so after
     * recreation the existing instances are reused and only missing ones are added. Each worker
     * gets its UI fragment as target; when the UI fragment was just created, the local variable
     * still holds the new instance, so the target is set even though the commit has not run yet.
     */
    public final void setupClosedShopFragments() {
        Fragment uriActionFragment = getSupportFragmentManager().findFragmentByTag("CheckClosedShopActionFragment");

        if (uriActionFragment == null) {
            uriActionFragment = new ClosedShopActionFragment();
            FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
            fct.add(uriActionFragment, "CheckClosedShopActionFragment");
            fct.commit();
        }

        if (getSupportFragmentManager().findFragmentByTag("CheckClosedShopActionAsyncWorkerFragment") == null) {
            ClosedShopActionWorkerFragment task = new ClosedShopActionWorkerFragment();
            task.setTargetFragment(uriActionFragment, 1);

            FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
            fct.add(task, "CheckClosedShopActionAsyncWorkerFragment");
            fct.commit();
        }

        ClosedShopAuthorizationFragment closedShopFragment = (ClosedShopAuthorizationFragment) getSupportFragmentManager().findFragmentByTag("CheckClosedShopAuthorizationRevokedFragment");

        if (closedShopFragment == null) {
            closedShopFragment = new ClosedShopAuthorizationFragment();
            FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
            fct.add(closedShopFragment, "CheckClosedShopAuthorizationRevokedFragment");
            fct.commit();
        }

        if (getSupportFragmentManager().findFragmentByTag("CheckClosedShopAuthorizationRevokedAsyncWorkerFragment") == null) {
            ClosedShopCheckWorkerFragment task = new ClosedShopCheckWorkerFragment();
            task.setTargetFragment(closedShopFragment, 1);
            FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
            fct.add(task, "CheckClosedShopAuthorizationRevokedAsyncWorkerFragment");
            fct.commit();
        }
    }

    /**
     * Adds all headless login helpers: the closed-shop pair, the Smart Lock set when it is
     * enabled, and the login worker, each only if no fragment with its tag exists yet.
     */
    public final void setupLoginFragments() {
        setupClosedShopFragments();
        setupSmartLockFragments();

        MyHrsLoginAsyncTaskFragment loginAsyncTaskFragment = (MyHrsLoginAsyncTaskFragment) getSupportFragmentManager().findFragmentByTag("LoginAsynctaskFragment");
        if (loginAsyncTaskFragment == null) {
            loginAsyncTaskFragment = new MyHrsLoginAsyncTaskFragment();
            FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
            fct.add(loginAsyncTaskFragment, "LoginAsynctaskFragment");
            fct.commit();
        }
    }

    /**
     * Four fragments: one Smart Lock coordinator and three workers that all point at it as target.
     * When Smart Lock is disabled none are added, and onActivityResult then ignores request 53 as
     * well.
     */
    public final void setupSmartLockFragments() {
        if (SmartLockSupport.isDisabled()) {
            return;
        }
        Fragment mFragment;

        mFragment = getSupportFragmentManager().findFragmentByTag("GoogleSmartLockFragment");

        if (mFragment == null) {
            mFragment = new GoogleSmartLockFragment();
            // Tells the coordinator whether the app was started by a deep link; the value is fixed
            // when the fragment is first created and is not updated on recreation.
            boolean loadedFromDeepLink = getIntent() != null && getIntent().hasExtra("extra_deeplink");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAppStartedByDeeplink", loadedFromDeepLink);
            mFragment.setArguments(bundle);
            FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
            fct.add(mFragment, "GoogleSmartLockFragment");
            fct.commit();
        }

        if (getSupportFragmentManager().findFragmentByTag("GoogleSmartLockRetrievalWorkerFragment") == null) {
            CredentialRetrieveFragment asyncTask = new CredentialRetrieveFragment();
            asyncTask.setTargetFragment(mFragment, 1);
            FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
            fct.add(asyncTask, "GoogleSmartLockRetrievalWorkerFragment");
            fct.commit();
        }

        if (getSupportFragmentManager().findFragmentByTag("GoogleSmartLockSaveWorkerFragment") == null) {
            CredentialSaveFragment asyncTask = new CredentialSaveFragment();
            asyncTask.setTargetFragment(mFragment, 1);
            FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
            fct.add(asyncTask, "GoogleSmartLockSaveWorkerFragment");
            fct.commit();
        }

        if (getSupportFragmentManager().findFragmentByTag("GoogleSmartlockLoginAsynctaskFragment") == null) {
            Fragment asyncTask = SmartLockLoginFragment.newInstance((Bundle) null);
            asyncTask.setTargetFragment(mFragment, 0);
            FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
            fct.add(asyncTask, "GoogleSmartlockLoginAsynctaskFragment");
            fct.commit();
        }
    }

    /**
     * Drawer navigation runs in two steps: a tap records pendingAction and closes the drawer, and
     * applyPendingAction performs it later. Within this file applyPendingAction is called directly
     * only from onDealsSelected. lastAction remembers the screen shown in the content area, so
     * tapping that screen again is ignored.
     */
    public class DrawerActionHandler implements NavigationDrawerPresentationModel.DrawerActions {

        /**
         * Both start as NO_ACTION; lastAction is saved in onSaveInstanceState and set back in
         * onRestoreInstanceState.
         */
        public NextDrawerAction pendingAction = NextDrawerAction.NO_ACTION;
        public NextDrawerAction lastAction = pendingAction;
        public TrackingPreferences preferences;

        public DrawerActionHandler(TrackingPreferences preferences) {
            this.preferences = preferences;
        }

        /**
         * A normal tap only queues the deals screen. When the deals deep link set dealsPending,
         * the action is applied right away and the drawer row is marked. Example: the link arrives
         * while search is shown, so selectAction queues deals and detaches search,
         * applyPendingAction opens DealsFragment and sets lastAction to deals, and the flag is
         * cleared.
         */
        @Override
        public void onDealsSelected() {
            selectAction(NextDrawerAction.SHOW_HRS_DEALS);
            if (dealsPending) {
                drawerActions.applyPendingAction();
                presentationModel.selectDeals();
                dealsPending = false;
            }
        }

        /**
         * Settings, QR scanner, login and information open separate screens, so they neither
         * detach the current fragment nor take part in the same-screen check.
         */
        @Override
        public void onSettingsSelected() {
            setPendingAction(NextDrawerAction.SHOW_APP_SETTINGS);
            updatePresentation();
        }

        @Override
        public void onSideMenuPartSelected() {
            setPendingAction(NextDrawerAction.SHOW_QRCODE_SCANNER);
            updatePresentation();
        }

        @Override
        public void onFavouritesSelected() {
            selectAction(NextDrawerAction.SHOW_MY_FAVORITES);
        }

        @Override
        public void onMyBookingsSelected() {
            selectAction(NextDrawerAction.SHOW_MY_BOOKINGS);
        }

        @Override
        public void onSearchHotelSelected() {
            selectAction(NextDrawerAction.SEARCH_HOTELS);
        }

        @Override
        public void onMyAccountSelected() {
            selectAction(NextDrawerAction.SHOW_MY_HRS_PROFILE);
        }

        @Override
        public void onLoginSelected() {
            setPendingAction(NextDrawerAction.SHOW_LOGIN);
            updatePresentation();
        }

        @Override
        public void onInformationSelected() {
            setPendingAction(NextDrawerAction.SHOW_APP_INFORMATION);
            updatePresentation();
        }

        /**
         * Queues the action unless it is already the current screen, then closes the drawer.
         */
        public final void selectAction(NextDrawerAction nextAction) {
            if (!nextAction.equals(getLastAction())) {
                setPendingAction(nextAction);
                // The old content is detached at once, so the container stays empty until
                // applyPendingAction puts the new fragment in place.
                commitCurrentFragment();
            } else {
                setPendingAction(NextDrawerAction.NO_ACTION);
            }

            updatePresentation();
        }

        /**
         * Despite its name it only closes the drawer, and only when both views exist.
         */
        public void updatePresentation() {
            if (drawerLayout != null && navigationView != null) {
                drawerLayout.closeDrawer(navigationView);
            }
        }

        /**
         * Clears the tracking origin on every call, even with nothing pending. lastAction is
         * updated only for actions that show something in this activity's container or launch the
         * scanner; settings, information and login leave it as it was. Example: with search shown,
         * opening settings keeps lastAction at SEARCH_HOTELS, so a later search tap is ignored.
         * Resetting pendingAction at the end makes a second call do nothing.
         */
        public void applyPendingAction() {
            presentationModel.unlock();
            preferences.getTrackingOrigin().clear();
            preferences.reset();
            if (pendingAction != NextDrawerAction.NO_ACTION) {
                switch (pendingAction) {
                    case SEARCH_HOTELS:
                        openSearchHotels();
                        lastAction = pendingAction;
                        break;
                    case SHOW_HRS_DEALS:
                        openHrsDeals();
                        lastAction = pendingAction;
                        break;
                    case SHOW_MY_BOOKINGS:
                        openMyBookings();
                        lastAction = pendingAction;
                        break;
                    case SHOW_MY_FAVORITES:
                        openMyFavorites();
                        lastAction = pendingAction;
                        break;
                    case SHOW_MY_HRS_PROFILE:
                        lastAction = pendingAction;
                        openMyHrsProfile();
                        break;
                    case SHOW_QRCODE_SCANNER:
                        openQrCodeScanner();
                        lastAction = pendingAction;
                        break;
                    case SHOW_APP_SETTINGS:
                        openAppSettings();
                        break;
                    case SHOW_APP_INFORMATION:
                        openAppInformation();
                        break;
                    case SHOW_LOGIN:
                        openLoginScreen();
                        break;
                    default:
                        break;
                }
                pendingAction = NextDrawerAction.NO_ACTION;
            }
        }

        public void openSearchHotels() {
            showFragment(SearchMaskFragment.newInstance());
        }

        public void openHrsDeals() {
            showFragment(DealsFragment.newInstance());
        }

        public void openMyBookings() {
            showFragment(MyHrsReservationsAndFindBookingsFragment.newInstance());
        }

        public void openMyFavorites() {
            showFragment(FavoritesTabFragment.newInstance());
        }

        public void openMyHrsProfile() {
            showFragment(MyHRSAccountFragment.newInstance());
        }

        public void openQrCodeScanner() {
            SideMenuActivity activity = SideMenuActivity.this;
            activity.sideMenuPartNineteen.launch(activity);
        }

        public void openAppSettings() {
            Activity activity = SideMenuActivity.this;
            launchActivity(activity, new Intent(activity.getApplicationContext(), SettingsActivity.class));
        }

        public void openAppInformation() {
            Activity activity = SideMenuActivity.this;
            launchActivity(activity, new Intent(activity.getApplicationContext(), InformationActivity.class));
        }

        /**
         * A null fragment leaves the current content untouched.
         */
        public final void showFragment(BaseFragment2 fragment) {
            if (fragment != null) {
                setCurrentFragment(fragment);
            }
        }

        public final void launchActivity(Activity activity, Intent intent) {
            HotelUtils.launchActivity(activity, intent);
        }

        /**
         * Detaches without removing, so the fragment stays in the fragment manager until
         * setCurrentFragment replaces the container's content.
         */
        public void commitCurrentFragment() {
            if (currentFragment != null) {
                FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
                // fade transition
                fct.setTransition(4099);
                fct.detach(currentFragment);
                fct.commit();
            }
        }

        public void setPendingAction(NextDrawerAction action) {
            this.pendingAction = action;
        }

        public NextDrawerAction getLastAction() {
            return lastAction;
        }

        public void setLastAction(NextDrawerAction action) {
            this.lastAction = action;
        }

        /**
         * Opens the bookings screen in find-booking mode with both values; it does not set
         * lastAction, so callers set it themselves.
         */
        public void openFindBooking(String reservationCode, String lastName) {
            showFragment(MyHrsReservationsAndFindBookingsFragment.newFindBookingInstance(reservationCode, lastName));
        }
    }

    /**
     * Runs the startup use case, the whitelist handler and the introduction step through the same
     * executor; none of them have a result callback registered in onCreate.
     */
    public final void setupStartupTasks() {
        executeStartupUseCase();
        registerWhitelistHandler();
        useCaseExecutor.execute(introductionCallback);
    }

    /**
     * A static nested class, so the background work holds only the profile manager and no
     * reference to the activity. A null manager makes it a no-op.
     */
    private static class RefreshSetupTask extends AsyncTask<Void, Void, Void> {
        public final CorporateProfileManager corporateProfileManager;

        public RefreshSetupTask(CorporateProfileManager manager) {
            this.corporateProfileManager = manager;
        }

        @Override
        public Void doInBackground(Void... params) {
            if (corporateProfileManager != null) {
                corporateProfileManager.refreshFromSetupData(0);
            }
            return null;
        }
    }

    /**
     * True only when the deep link asks for the screen to close on back; onBackPressed then
     * finishes instead of walking back through fragments.
     */
    public final boolean hasBlockingDeepLink() {
        return getIntent() != null && getIntent().hasExtra("extra_deeplink") && ((DeepLink) getIntent().getParcelableExtra("extra_deeplink")).shouldCloseOnBack();
    }

    /**
     * Shown through a separate transparent activity because this activity finishes right after; a
     * dialog fragment here would go away with it.
     */
    public final void showRootedDialog() {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder();
        Intent intent = TransparentDialogActivity.createIntent(this, (SimpleDialogFragment.Builder) builder.setTitle(getString(R.string.Dialog_Error_Device_Rooted_Title))
                .setMessage(getString(R.string.Dialog_Error_Device_Rooted_Message)).setPositiveButtonText(getString(R.string.ok)), "BlockingDialogFragmentTag");
        startActivity(intent);
    }

    /**
     * Uses the update dialog's tag with only a negative button, so onNegativeButtonClick closes it
     * through the update branch.
     */
    public final void showRemoveCustomerKeyDialog() {
        String mail = getString(R.string.Settings_CustomerKey_Email);
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder();
        SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) builder.setTitle(getString(R.string.Settings_CustomerKey_RemoveDialog_Title))
                .setMessage(getString(R.string.Settings_CustomerKey_RemoveDialog_Message, mail))
                .setNegativeButtonText(getString(R.string.ok)))
                .build();
        dialog.show(getSupportFragmentManager(), "UpdateDialogFragmentTag");
    }

    /**
     * Request code 42 brings the result to onActivityResult, which refreshes the user name in the
     * drawer after a successful login.
     */
    public final void openLoginScreen() {
        Intent loginActivityIntent = new Intent(this, MyHrsLoginActivity.class);
        loginActivityIntent.putExtra("loginHrsOrigin", "loginOriginMyHrs");
        HotelUtils.startActivityForResult(this, loginActivityIntent, 42);
        Bundle bundle = new Bundle();
        bundle.putString("userPathSource", "Homepage - Navigation Menu");
        trackingManager.trackEvent(TrackingConstants.Event.PATH_SOURCE, bundle);
    }

    /**
     * The tag check keeps a second copy from stacking up. The phone layout is chosen whenever the
     * screen is not a medium one.
     */
    public final void showMovementDialog() {
        if (getSupportFragmentManager().findFragmentByTag("MovementDialogFragmentTag") == null) {
            boolean hasPhone = !HotelUtils.isMediumScreen(this);
            new MovementBannerDialogFragment.Builder().setPhoneLayout(hasPhone).build().show(getSupportFragmentManager(), "MovementDialogFragmentTag");
        }
    }

    /**
     * Skipped when the stored preferences say not to prompt, or when a rating dialog from an
     * earlier instance is still shown. The checkbox answer is read in onDismissed.
     */
    public final void showRateAppDialog() {
        if (!PromptPreferences.shouldPrompt(this)) {
            return;
        }
        if (getSupportFragmentManager().findFragmentByTag("frgmt_ask_fro_review") != null) {
            return;
        }

        SimpleCheckboxDialogFragment.Builder builder = new SimpleCheckboxDialogFragment.Builder();
        SimpleCheckboxDialogFragment dialog = (SimpleCheckboxDialogFragment) builder.setTitle(getString(R.string.Information_Feedback_RateApp))
                .setMessage(getString(R.string.Hotel_Search_Feedback_Message))
                .setPositiveButtonText(getString(R.string.Hotel_Search_FeedbackQuestion_ToGooglePlay))
                .setNegativeButtonText(getString(R.string.Dialog_cancelButton))
                .setCheckboxText(getString(R.string.Hotel_Search_FeedbackQuestion_DontAsk))
                .build();
        dialog.show(getSupportFragmentManager(), "frgmt_ask_fro_review");
    }

    /**
     * The view event and the screen are tracked as soon as the dialog is shown; the button and
     * dismiss handlers track the user's choice.
     */
    public final void showUninstallDialog() {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder();
        SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) builder.setTitle(getString(R.string.Dialog_Uninstall_B2B_Application_Title))
                .setMessage(getString(R.string.Dialog_Uninstall_B2B_Application))
                .setPositiveButtonText(getString(R.string.Dialog_Uninstall_B2B_Application_Uninstall))
                .setNegativeButtonText(getString(R.string.Dialog_Uninstall_B2B_Application_Ignore)))
                .build();
        dialog.show(getSupportFragmentManager(), "UninstallDialogFragmentTag");
        Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "view", 0, "Uninstall Now");
        trackingManager.trackEvent(TrackingConstants.Event.UNINSTALL_BANNER_VIEW, bundle);
        trackingManager.trackScreen("Deinstallation Banner", this);
    }

    @Override
    public void onSearchStateChanged() {
        // runOnUiThread makes the refresh happen on the main thread whatever thread the search
        // state change is reported from.
        runOnUiThread(() -> currentFragment.refreshContent());
    }

    @Override
    public void onSearchProgress(int progress) {
        // no-op
    }

    @Override
    public void onSearchFinished() {
        // no-op
    }

    /**
     * An offset of 0 means the action bar height. On phones in portrait the drawer fills the
     * screen minus that offset; tablets and landscape use a fixed dip width from resources.
     * Example: 1080 px wide with a 168 px action bar gives 912 px. If the theme has no action bar
     * size, the height stays 0 and the drawer takes the full width.
     */
    public final int computeDrawerWidth(int offset) {
        TypedValue value = new TypedValue();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        int actionBarHeight = 0;
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        if (offset == 0) {
            offset = actionBarHeight;
        }

        boolean notPhone = HotelUtils.isNotPhone(this);
        boolean landscape = HotelUtils.isLandscape(this);
        int drawerWidth;
        if (notPhone || landscape) {
            drawerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    getResources().getInteger(R.integer.navigation_drawer_default_width_dip),
                    getResources().getDisplayMetrics());
        } else {
            drawerWidth = screenWidth - offset;
        }
        return drawerWidth;
    }

    /**
     * A width of 0 keeps the layout's own width.
     */
    public final void setDrawerWidth(int drawerWidth) {
        if (drawerWidth != 0) {
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();
            params.width = drawerWidth;
            navigationView.setLayoutParams(params);
        }
    }

    /**
     * Switches to the bookings screen directly, without going through the drawer's pending action,
     * and marks it as the last action so a drawer tap on bookings is ignored.
     */
    @Override
    public void onNextReservationChanged() {
        presentationModel.selectMyBookings();
        drawerActions.openMyBookings();
        drawerActions.setLastAction(NextDrawerAction.SHOW_MY_BOOKINGS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 42 is the login screen; 51 only tracks a save; 53 is the Smart Lock resolution;
        // results for 100 are forwarded to every search fragment; 105 returns to search only when
        // the result code is 7.
        switch (requestCode) {
            case 42:
                if (resultCode == RESULT_OK) {
                    presentationModel.refreshUserName();
                }
                break;
            case 51:
                if (resultCode == RESULT_OK) {
                    trackingManager.trackEvent(TrackingConstants.Event.SMART_LOCK_SAVED);
                }
                break;
            case 53:
                if (SmartLockSupport.isDisabled()) {
                    return;
                }
                // The coordinator's flags are reset for every result, whether the resolution
                // succeeded, was cancelled or failed.
                GoogleSmartLockFragment glHelper = (GoogleSmartLockFragment) getSupportFragmentManager().findFragmentByTag("GoogleSmartLockFragment");
                if (glHelper != null) {
                    glHelper.resetFlags();
                }
                if (resultCode == RESULT_OK) {
                    // credential retrieved, start the sign in task
                    MyHrsLoginAsyncTaskFragment loginTaskFragment = (SmartLockLoginFragment) getSupportFragmentManager().findFragmentByTag("GoogleSmartlockLoginAsynctaskFragment");
                    // Login runs only when both the login worker and the credential from the
                    // result extra are present; otherwise the result is dropped.
                    Credential credentials = (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    if (loginTaskFragment != null && credentials != null) {
                        loginTaskFragment.loginFromSmartLock(credentials.H(), credentials.ea(), false);
                    }
                } else if (resultCode == RESULT_CANCELED) { // canceled
                    if (glHelper != null) {
                        glHelper.cancelRetrieval(this);
                    }
                } else {
                    DebugLog.logError("GoogleSmartLock", "Resolution failed.");
                }
                break;
            case 100:
                // Forwarded explicitly to every SearchMaskFragment the fragment manager holds.
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof SearchMaskFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            case 105:
                if (resultCode == 7) {
                    showSearchHotels();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Besides switching the content, it moves the drawer selection to position 0 and runs the same
     * checked-item update that onMessage does for "drawer.selection".
     */
    public void showSearchHotels() {
        drawerActions.openSearchHotels();
        drawerActions.setLastAction(NextDrawerAction.SEARCH_HOTELS);
        presentationModel.setSelectedPosition(0);
        onMessage("drawer.selection");
    }

    /**
     * An open drawer is closed first. A deep link that asks for it finishes the activity. On any
     * screen other than search, the first press only shows a hint and the second goes back;
     * backPressedOnce is reset by onStart and by each content swap.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawer(navigationView);
            return;
        }
        if (hasBlockingDeepLink()) {
            finish();
        } else if (currentFragment != null) {
            if (!(currentFragment instanceof SearchMaskFragment)) {
                if (backPressedOnce) {
                    super.onBackPressed();
                } else {
                    backPressedOnce = true;
                    Toast.makeText(this, getString(R.string.Navigation_PressBack_Message), Toast.LENGTH_LONG).show();
                }
                return;
            }
            super.onBackPressed();
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle recomputes its indicator for the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Loader 100 counts all rows of the account URI. Loader 101 counts reservations not cancelled,
     * departing after the start of today and not marked as non-account. Loader 102 loads every
     * reservation row, and loader 103 counts cancelled ones. Any other id gets null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 100) {
            CursorQuery.Builder myHrsCountQuery = CursorQuery.newBuilder();
            myHrsCountQuery.select("COUNT(*)");
            return myHrsCountQuery.build().toLoader(this, MyHrsContentProvider.MY_HRS_URI);
        } else if (id == 101) {
            // Midnight in the device's time zone. Example: at 15:30 the bound becomes 00:00:00.000
            // of the same day, so a stay departing later today still counts as upcoming.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);

            CursorQuery.Builder myHrsCountQuery = CursorQuery.newBuilder();
            myHrsCountQuery.select("COUNT(*)");
            // The sub query accepts rows whose is_non_myhrs column is either different from "1" or
            // null.
            return myHrsCountQuery
                    .where("reservation_status").notEqualTo("canceled").and()
                    .where("departure_date_in_millis").greaterThan("" + today.getTimeInMillis()).and()
                    .subQuery(CursorQuery.newBuilder()
                            .where("is_non_myhrs").notEqualTo("1").or()
                            .where("is_non_myhrs").isNull())
                    .build()
                    .toLoader(this, MyHrsContentProvider.RESERVATIONS_URI);
        } else if (id == 102) {
            return new CursorLoader(this, MyHrsContentProvider.RESERVATIONS_URI, null, null, null, null);
        } else if (id == 103) {
            CursorQuery.Builder myHrsCountQuery = CursorQuery.newBuilder();
            myHrsCountQuery.select("COUNT(*)");
            return myHrsCountQuery
                    .where("reservation_status").equalTo("canceled")
                    .build()
                    .toLoader(this, MyHrsContentProvider.RESERVATIONS_URI);
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presentation model can live on in the retained fragment after this activity is gone,
        // so its listener and drawer actions are cleared to keep it from calling into a destroyed
        // activity.
        if (presentationModel != null) {
            presentationModel.setListener((StringCallback) null);
            presentationModel.setDrawerActions((NavigationDrawerPresentationModel.DrawerActions) null);
        }
        if (drawerLayout != null) {
            drawerLayout.removeDrawerListener(drawerToggle);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The current fragment gets the back key first; only when it does not consume it does
            // the default handling run.
            return currentFragment.onBackPressed() || super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment simpleDialogFragment) {
        // Every tagged dialog just closes; the uninstall dialog also records the button close for
        // onDismissed and tracks "Later". Unknown tags are ignored.
        if ("UpdateDialogFragmentTag".equals(simpleDialogFragment.getTag())) {
            simpleDialogFragment.dismiss();
        } else if ("MovementDialogFragmentTag".equals(simpleDialogFragment.getTag())) {
            simpleDialogFragment.dismiss();
        } else if ("frgmt_ask_fro_review".equals(simpleDialogFragment.getTag())) {
            simpleDialogFragment.dismiss();
        } else if ("UninstallDialogFragmentTag".equals(simpleDialogFragment.getTag())) {
            uninstallBannerDismissed = true;
            simpleDialogFragment.dismiss();
            Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Deinstallation Banner", 1, "Later");
            trackingManager.trackEvent(TrackingConstants.Event.UNINSTALL_BANNER_CLICK_LATER, bundle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button only opens the drawer; it never closes it, even when it is already open.
        if (item.getItemId() == android.R.id.home) {
            if (!drawerLayout.isDrawerOpen(navigationView)) {
                drawerLayout.openDrawer(navigationView);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Mirrors onResume: tracking is flushed, the lifecycle callback and profile listener are
     * removed, and the sync receiver is unregistered.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (trackingManager.isTrackingEnabled()) {
            appTrackerBuilder.build().flush();
        }
        lifecycleCallback.onClose(logoutListener);
        // Takes a snapshot of the current settings, so onResume's hasChanged picks up changes made
        // while the screen was away, for example in the settings screen.
        settingsObserver.update(AppPreferences.requireInstance());
        corporateProfileManager.removeListener(this);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncResultReceiver);
    }

    /**
     * messageId is set before each store launch so that, when no app can handle the intent, the
     * catch falls through to an error dialog with the matching text. Example: the rating dialog
     * with no store app installed shows the rating variant of the message. Each handled tag
     * returns early, so the error dialog is shown only after an ActivityNotFoundException.
     */
    @Override
    public void onPositiveButtonClick(SimpleDialogFragment simpleDialogFragment) {
        final SimpleDialogFragment.Builder builder;
        int messageId = -1;

        try {
            String fragmentTag = simpleDialogFragment.getTag();
            if ("UpdateDialogFragmentTag".equals(fragmentTag)) {
                // A mandatory update dialog stays open after the store opens, so the user cannot
                // get back into the app without updating.
                if (!simpleDialogFragment.getArguments().getBoolean("blocking", false)) {
                    simpleDialogFragment.dismiss();
                }

                Intent marketIntent = MarketIntentFactory.createMarketIntent(this, appStoreInfo, false);
                messageId = R.string.market_not_found_update_message;
                startActivity(marketIntent);
                return;
            } else if ("MovementDialogFragmentTag".equals(fragmentTag)) {
                simpleDialogFragment.dismiss();
                // The store is started in a new task and this task goes to the background so the
                // store shows in front.
                Intent marketIntent = MarketIntentFactory.createMarketIntent(this, appStoreInfo, true);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                messageId = R.string.market_not_found_update_message;
                startActivity(marketIntent);
                moveTaskToBack(true);
                return;
            } else if ("frgmt_ask_fro_review".equals(fragmentTag)) {
                simpleDialogFragment.dismiss();
                PromptPreferences.setLeaveMeAlone(this);
                Intent marketIntent = MarketIntentFactory.createMarketIntent(this, appStoreInfo, false);
                messageId = R.string.market_not_found_rating_message;
                startActivity(marketIntent);
                return;
            } else if ("market_err".equals(fragmentTag)) {
                // This is the store-error dialog shown at the end of this method; it only closes.
                simpleDialogFragment.dismiss();
                return;
            } else if ("UninstallDialogFragmentTag".equals(fragmentTag)) {
                uninstallBannerDismissed = true;
                simpleDialogFragment.dismiss();
                Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Deinstallation Banner", 2, "Uninstall Now");
                trackingManager.trackEvent(TrackingConstants.Event.UNINSTALL_BANNER_CLICK_UNINSTALL, bundle);
                Intent intent = MarketIntentFactory.createUninstallIntent();
                startActivity(intent);
                return;
            } else if ("FRAGMENT_TAG_CI_CONFIG".equals(fragmentTag)) {
                openCorporateConfiguration();
                return;
            } else if ("deniedDlgTag".equals(fragmentTag)) {
                // The dialog with this tag is not shown in this file; its positive button only
                // refreshes the current fragment's content.
                currentFragment.refreshContent();
                return;
            }
            return;
        } catch (ActivityNotFoundException e) {
            // no store app available, the dialog below tells the user
        }
        builder = new SimpleDialogFragment.Builder();
        final SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) builder.setTitle(getString(R.string.market_not_found_title))
                .setMessage(getString(messageId))
                .setPositiveButtonText(getString(R.string.ok))).build();
        dialog.show(getSupportFragmentManager(), "market_err");
    }

    /**
     * When the movement dialog is chosen, the plain update dialog is not shown at all.
     */
    public final void showUpdateDialog(boolean showMovement) {
        if (showMovement) {
            showMovementDialog();
        } else {
            SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder();
            SimpleDialogFragment dialog = ((SimpleDialogFragment.Builder) builder
                    .setTitle(getString(R.string.Dialog_Error_Application_Outdated_Title))
                    .setMessage(getString(R.string.Dialog_Error_Application_Outdated))
                    .setPositiveButtonText(getString(R.string.Dialog_Error_Application_Outdated_Update))
                    .setNegativeButtonText(getString(R.string.Dialog_Error_Application_Outdated_Ignore)))
                    .build();
            dialog.show(getSupportFragmentManager(), "UpdateDialogFragmentTag");
        }
    }

    /**
     * The mandatory variant has no negative button, cannot be cancelled and carries the "blocking"
     * argument, which keeps onPositiveButtonClick from dismissing it. Its message is the two
     * strings joined by two line breaks. Both variants share the update tag, so their buttons are
     * routed by the update branches.
     */
    public final void showOutdatedDialog(boolean mandatory) {
        SimpleDialogFragment dialog;
        if (mandatory) {
            dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.Dialog_Error_Application_Outdated_Title_New))
                    .setMessage(String.format("%s%n%n%s",
                            getString(R.string.Dialog_Error_Application_Outdated_New),
                            getString(R.string.Dialog_Error_Application_Outdated_New_Mandatory)))
                    .setPositiveButtonText(getString(R.string.Dialog_Error_Application_Outdated_Update_New)))
                    .build();
            Bundle arguments = dialog.getArguments();
            arguments.putBoolean("blocking", true);
            dialog.setArguments(arguments);
            dialog.setCancelable(false);
        } else {
            dialog = ((SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setTitle(getString(R.string.Dialog_Error_Application_Outdated_Title_New))
                    .setMessage(getString(R.string.Dialog_Error_Application_Outdated_New))
                    .setPositiveButtonText(getString(R.string.Dialog_Error_Application_Outdated_Update_New))
                    .setNegativeButtonText(getString(R.string.Dialog_Error_Application_Outdated_Ignore_New)))
                    .build();
        }
        dialog.show(getSupportFragmentManager(), "UpdateDialogFragmentTag");
    }

    public void setDeepLinkHandled(boolean handled) {
        deepLinkHandled = handled;
    }

    /**
     * Only one copy is shown, checked by tag. It cannot be cancelled, and its single button opens
     * corporate configuration through onPositiveButtonClick.
     */
    public final void showCiConfigDialog(boolean changed) {
        if ((SimpleDialogFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG_CI_CONFIG") == null) {
            SimpleDialogFragment.AbstractBuilder builder = (SimpleDialogFragment.Builder) new SimpleDialogFragment.Builder()
                    .setPositiveButtonText(getString(R.string.Dialog_okButton)).setBlocking();
            if (changed) {
                ((SimpleDialogFragment.Builder) builder.setTitle(getString(R.string.MyHRS_Change_CiConfig_Title)))
                        .setMessage(getString(R.string.MyHRS_Change_CiConfig_Message));
            } else {
                ((SimpleDialogFragment.Builder) builder.setTitle(getString(R.string.MyHRS_CiConfig_Title)))
                        .setMessage(getString(R.string.MyHRS_CiConfig_Message));
            }
            DialogFragment dialog = builder.build();
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), "FRAGMENT_TAG_CI_CONFIG");
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the saved state has been restored, so the toggle's indicator matches whether
        // the drawer is open.
        drawerToggle.syncState();
    }

    /**
     * Called between onStart and onResume, so deepLinkHandled is back before onResume checks the
     * intent again. The saved observer replaces the one built in onCreate, so changes made before
     * recreation are still detected.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("stateSettingsObserver")) {
            settingsObserver = savedInstanceState.getParcelable("stateSettingsObserver");
        }
        deepLinkHandled = savedInstanceState.getBoolean("stateDeepLinkHandled", false);
        drawerActions.setLastAction((NextDrawerAction) savedInstanceState.getSerializable("navigationActionExecutorLastAction"));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trackingManager.isTrackingEnabled()) {
            appTrackerBuilder.build().startActivityTracking(this);
        }
        lifecycleCallback.onOpen(logoutListener);
        // Fragments are told about settings only when they changed since the snapshot taken in
        // onPause or restored from the saved state.
        if (settingsObserver != null && settingsObserver.hasChanged(AppPreferences.requireInstance())) {
            refreshSettingsObserver(settingsObserver);
        }
        boolean deeplinkHandler = handleDeepLinkIntent();
        // The second argument is false when a deep link was just handled here and true otherwise.
        useCaseExecutor.execute(corporateConfigUseCase, !deeplinkHandler);

        if (presentationModel != null) {
            presentationModel.refreshUserName();
        }

        corporateProfileManager.addListener(this);
        // With a deep link, pending dialogs are left to the finally block of handleDeepLink, which
        // shows them only after a handled link that does not open the deal screen.
        if (!(getIntent() != null && getIntent().hasExtra("extra_deeplink"))) {
            dialogHelper.showDialogs(this);
        }

        // The registration is undone in onPause, so sync results are missed while the screen is in
        // the background.
        IntentFilter filter = new IntentFilter("com.garnolor.android.intent.action.SYNC_FINISHED");
        LocalBroadcastManager.getInstance(this).registerReceiver(syncResultReceiver, filter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (settingsObserver != null) {
            outState.putParcelable("stateSettingsObserver", settingsObserver);
        }
        outState.putBoolean("stateDeepLinkHandled", deepLinkHandled);
        outState.putBoolean("stateMDMConfigShown", mdmConfigShown);
        outState.putSerializable("navigationActionExecutorLastAction", drawerActions.getLastAction());
        // Hands the presentation model to the retained fragment so restoreNavigationModel can
        // reuse it after recreation.
        saveNavigationModel(this);
    }

    @Override
    public void onStart() {
        // Tracking parameters are reset and bound to this activity before the framework's onStart
        // runs.
        TrackingParams.clear();
        TrackingParams.attach(this);
        super.onStart();
        backPressedOnce = false;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        int myHrsReservationsCount = 0;
        // Loader 102 uses the row count rather than a COUNT value and is destroyed after one
        // result. For the other loaders a null cursor sets the drawer's reservation count to 0,
        // whichever loader it came from.
        if (loader != null && loader.getId() == 102) {
            // zählen reservierungen in der mhrs DB
            if (userAccountManager.isLoggedIn()) {
                if (cursor != null) {
                    trackingPreferences.setNumberOfBookings(cursor.getCount());
                }
            }
            getSupportLoaderManager().destroyLoader(102);
            return;
        } else if (cursor == null) {
            presentationModel.setReservationCount(0);
            return;
        }
        // Each count query returns one row; an empty cursor leaves the count at 0. Example: loader
        // 101 returning one row with 3 sets the upcoming count to 3.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            myHrsReservationsCount = cursor.getInt(0);
        }
        if (100 == loader.getId()) {
            presentationModel.setReservationCount(myHrsReservationsCount);
        } else if (101 == loader.getId()) {
            presentationModel.setUpcomingReservationCount(myHrsReservationsCount);
        } else if (103 == loader.getId()) {
            // Cancelled bookings are tracked only for a logged-in user, but the loader is
            // destroyed in either case.
            if (userAccountManager.isLoggedIn()) {
                trackingPreferences.setNumberOfCanceledBookings(myHrsReservationsCount);
            }
            getSupportLoaderManager().destroyLoader(103);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Only the drawer's total count is reset; the upcoming count keeps its last value.
        if (100 == loader.getId()) {
            presentationModel.setReservationCount(0);
        }
    }

    @Override
    public void onDismissed(SimpleDialogFragment simpleDialogFragment) {
        // A button close has already been tracked, so only a dismissal without a button, such as
        // back or an outside tap, tracks "Later" here; the flag is then cleared for the next
        // showing.
        if ("UninstallDialogFragmentTag".equals(simpleDialogFragment.getTag())) {
            if (!uninstallBannerDismissed) {
                Bundle bundle = BookingTrackingHelper.addClickInfo(new Bundle(), "Deinstallation Banner", 1, "Later");
                trackingManager.trackEvent(TrackingConstants.Event.UNINSTALL_BANNER_CLICK_LATER, bundle);
            } else {
                uninstallBannerDismissed = false;
            }
        } else if ("frgmt_ask_fro_review".equals(simpleDialogFragment.getTag())
                && simpleDialogFragment instanceof SimpleCheckboxDialogFragment
                && ((SimpleCheckboxDialogFragment) simpleDialogFragment).isChecked()) {
            PromptPreferences.setLeaveMeAlone(this);
        }
    }

    @SuppressFBWarnings("SEO_SUBOPTIMAL_EXPRESSION_ORDER")
    public final void setupActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            LayoutInflater inflater = LayoutInflater.from(this);
            View brandLogoView = inflater.inflate(R.layout.view_actionbar_hrs_logo, toolbar, false);

            TextView mActionbarTitle = findViewById(R.id.actionbar_title);
            if (HotelUtils.isMediumScreen(this) && mActionbarTitle != null) {
                mActionbarTitle.setVisibility(View.VISIBLE);
            }

            actionBar.setCustomView(brandLogoView);
        }
    }

    /**
     * A new action handler is made for each activity instance because it is an inner class bound
     * to this activity, while the presentation model may be the retained one. The drawer width is
     * computed before the adapter is set, and the saved selection is checked again at the end.
     */
    public final void setupDrawer(Toolbar toolbar) {
        this.drawerActions = new DrawerActionHandler(this.trackingPreferences);
        if (presentationModel == null) {
            presentationModel = new NavigationDrawerPresentationModel(userAccountManager, sideMenuPartNineteen);
        }
        presentationModel.setDrawerActions(drawerActions);
        presentationModel.setListener(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        drawerToggle = new SideMenuDrawerToggle(this, this, drawerLayout, toolbar,
                R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerListView = (ListView) findViewById(R.id.drawer_list);
        navigationView = findViewById(R.id.drawer_list_container);
        drawerListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        int drawerWidth = computeDrawerWidth(0);
        setDrawerWidth(drawerWidth);

        drawerAdapter = new DrawerListAdapter(this, presentationModel.getItems());
        drawerListView.setAdapter(drawerAdapter);
        drawerListView.setOnItemClickListener(ItemClickListeners.wrap(drawerItemClickListener));
        drawerListView.setItemChecked(presentationModel.getSelectedPosition(), true);
    }

    /**
     * Only the current fragment is told about changed settings; with none, the change is dropped.
     */
    public final void refreshSettingsObserver(SettingsChangeObserver settingsObserver) {
        if (currentFragment != null) {
            currentFragment.onSettingsChanged(settingsObserver);
        }
    }

    /**
     * The old fragment is told its search is cleared before it is replaced. The replace uses the
     * fragment's own tag, and the tracking state and back-press flag are reset so they start fresh
     * for the new screen.
     */
    public void setCurrentFragment(BaseFragment2 fragment) {
        if (fragment == null) {
            return;
        }
        if (this.currentFragment != null) {
            this.currentFragment.onSearchCleared();
        }
        this.currentFragment = fragment;
        FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
        // fade transition
        fct.setTransition(4099);
        fct.replace(R.id.fragment_wrapper, this.currentFragment, this.currentFragment.getFragmentTag());
        fct.commit();
        updateActionBar(this.currentFragment);
        backPressedOnce = false;
        TrackingParams.clear();
        trackingPreferences.getTrackingOrigin().clear();
        trackingPreferences.reset();
        TrackingParams.attach(this);
    }

    /**
     * A resource id of 0 hides the part: the title becomes INVISIBLE and keeps its space, while
     * the logo becomes GONE and frees it.
     */
    public final void updateActionBar(BaseFragment2 currentFragment) {
        ImageView logoView = (ImageView) findViewById(R.id.actionbar_hrs_brand);
        TextView titleView = (TextView) findViewById(R.id.actionbar_title);
        int title = currentFragment.getTitleResId();
        int icon = currentFragment.getLogoResId();
        if (title != 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.INVISIBLE);
        }
        if (icon != 0) {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageResource(icon);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }

    /**
     * Shortcut links go to the shortcut factory first; otherwise the action string picks a case.
     * Login and registration links are ignored for a logged-in user, and deepLinkHandled stays
     * false then. Example: "HRSDealDetail" opens the deal screen and skips pending dialogs;
     * "myHRSRegister" while logged out opens registration and the finally block then shows pending
     * dialogs if none are shown.
     */
    public final void handleDeepLink(DeepLink deepLink) {
        // set when the deal screen is opened, which skips the pending dialogs
        boolean handled = false;

        try {
            if (deepLink != null && deepLink.isShortcut() && deepLink.hasShortcutTarget()) {
                ShortcutIntentFactory.handleShortcut(this);
                deepLinkHandled = true;
            } else if (deepLink != null && !TextUtils.isEmpty(deepLink.getAction())) {
                String identifier = deepLink.getAction();
                int actionIndex = -1;
                switch (identifier) {
                    case "myHRSLogin":
                        actionIndex = 0;
                        break;
                    case "myHRSRegister":
                        actionIndex = 1;
                        break;
                    case "bookingRequest":
                        actionIndex = 2;
                        break;
                    case "HRSDeals":
                        actionIndex = 3;
                        break;
                    case "HRSDealDetail":
                        actionIndex = 4;
                        break;
                    case "corporateConfig":
                        actionIndex = 5;
                        break;
                    default:
                        break;
                }
                switch (actionIndex) {
                    case 0:
                        if (!userAccountManager.isLoggedIn()) {
                            openLoginWithEmail(deepLink);
                            deepLinkHandled = true;
                        }
                        break;
                    case 1:
                        if (!userAccountManager.isLoggedIn()) {
                            openRegistration(deepLink);
                            deepLinkHandled = true;
                        }
                        break;

                    case 2:
                        openMyBookingsFromDeepLink(deepLink);
                        deepLinkHandled = true;
                        break;
                    case 4:
                        Intent dealIntent = new Intent(this, DealActivity.class);
                        dealIntent.putExtra("deal_language", deepLink.getDealLanguage());
                        dealIntent.putExtra("deal_target_hotel_key", deepLink.getTargetHotelKey());
                        startActivity(dealIntent);
                        deepLinkHandled = true;
                        handled = true;
                        break;
                    case 3:
                        dealsPending = true;
                        drawerActions.onDealsSelected();
                        deepLinkHandled = true;
                        break;
                    case 5:
                        corporateConfigurationProcessManager.handleDeepLink(getSupportFragmentManager(), getApplicationContext(), deepLink);
                        deepLinkHandled = true;
                        break;
                    default:
                        break;
                }

            }
        } finally {
            // Runs even when handling throws, so a link handled before the failure still brings up
            // the pending dialogs.
            if (deepLinkHandled && !handled) {
                if (!dialogHelper.isShowing()) {
                    dialogHelper.showDialogs(this);
                }
            }
        }
    }

    /**
     * Started by the corporate configuration dialog's button, with the account's main key and a
     * flag that it follows a login.
     */
    public final void openCorporateConfiguration() {
        Intent corpConfigIntent = new Intent(this, CorporateConfigurationActivity.class);
        corpConfigIntent.putExtra("ciMainKey", userAccountManager.getCiMainKey());
        corpConfigIntent.putExtra("ciAfterLogin", true);
        startActivity(corpConfigIntent);
    }

    /**
     * Only non-empty name and e-mail values are passed, so the login screen gets no empty prefill
     * extras; the register flag is always set.
     */
    public final void openRegistration(DeepLink deepLink) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(deepLink.getFirstName())) {
            bundle.putString("extraUserFirstName", deepLink.getFirstName());
        }
        if (!TextUtils.isEmpty(deepLink.getLastName())) {
            bundle.putString("extraUserLastName", deepLink.getLastName());
        }
        if (!TextUtils.isEmpty(deepLink.getEmail())) {
            bundle.putString("extraUserEmail", deepLink.getEmail());
        }
        bundle.putBoolean("extraRegisterMode", true);

        startLoginActivity(bundle);
    }

    public final void openLoginWithEmail(DeepLink deepLink) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(deepLink.getEmail())) {
            bundle.putString("extraUserEmail", deepLink.getEmail());
        }
        startLoginActivity(bundle);
    }

    public final void openMyBookingsFromDeepLink(DeepLink deepLink) {
        presentationModel.selectMyBookings();
        drawerActions.openFindBooking(deepLink.getReservationNumber(), deepLink.getReservationLastName());
        drawerActions.setLastAction(NextDrawerAction.SHOW_MY_BOOKINGS);
    }

    /**
     * The origin extra is put after the bundle, so it overrides any origin value the bundle
     * carried.
     */
    public final void startLoginActivity(Bundle bundle) {
        Intent loginActivityIntent = new Intent(this, MyHrsLoginActivity.class);
        loginActivityIntent.putExtras(bundle);
        loginActivityIntent.putExtra("loginHrsOrigin", "originDeeplink");

        HotelUtils.startActivityForResult(this, loginActivityIntent, 42);
    }

    /**
     * Mirrors the title into the custom title view, since the action bar's own title display is
     * turned off.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView titleView = (TextView) findViewById(R.id.actionbar_title);
        titleView.setText(title);
    }

    /**
     * Sent by the presentation model. "drawer.selection" unchecks the current row and checks the
     * model's row, leaving none checked when it is -1. "drawer.lock" keeps the drawer closed and
     * the list disabled while the model is locked. "drawer.content" reloads the rows.
     */
    @Override
    public void onMessage(String message) {
        switch (message) {
            case "drawer.selection":
                int checkedItemPosition = drawerListView.getCheckedItemPosition();
                drawerListView.setItemChecked(checkedItemPosition, false);
                int itemPosition = presentationModel.getSelectedPosition();
                if (itemPosition != -1) {
                    drawerListView.setItemChecked(itemPosition, true);
                }
                break;
            case "drawer.lock":
                if (presentationModel.isLocked()) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    drawerListView.setEnabled(false);
                } else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    drawerListView.setEnabled(true);
                }
                break;
            case "drawer.content":
                drawerAdapter.setItems(presentationModel.getItems());
                break;
            default:
                // not supported
                break;
        }
    }

    /**
     * Called from onSaveInstanceState; the retained fragment outlives the activity's recreation
     * and carries the model across.
     */
    public static void saveNavigationModel(SideMenuActivity activity) {
        RetainedDataFragment retainedDataFragment = getRetainedData(activity);
        if (retainedDataFragment != null) {
            retainedDataFragment.presentationModel = activity.presentationModel;
        }
    }

    /**
     * Adds the retained fragment on first use and returns the new instance right away, before its
     * commit has run.
     */
    public static RetainedDataFragment getRetainedData(FragmentActivity activity) {
        if (activity != null && activity.getSupportFragmentManager() != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            Fragment f = manager.findFragmentByTag("SideActivityRetainedDataFragment");
            if (f == null) {
                f = new RetainedDataFragment();
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.add(f, "SideActivityRetainedDataFragment");
                fragmentTransaction.commit();
            }
            if (f instanceof RetainedDataFragment) {
                return (RetainedDataFragment) f;
            }
        }
        return null;
    }

    /**
     * Keeps the activity's own model when nothing was retained, which is the case on a fresh
     * launch.
     */
    public static void restoreNavigationModel(SideMenuActivity activity) {
        RetainedDataFragment retainedDataFragment = getRetainedData(activity);
        if (retainedDataFragment != null) {
            if (retainedDataFragment.presentationModel != null) {
                activity.presentationModel = retainedDataFragment.presentationModel;
            }
        }
    }

    /**
     * setRetainInstance makes the fragment survive configuration changes, so its presentationModel
     * field passes from the old activity to the new one.
     */
    public static class RetainedDataFragment extends Fragment {
        public NavigationDrawerPresentationModel presentationModel;

        public RetainedDataFragment() {
            setRetainInstance(true);
        }
    }

    /**
     * Never shown once corporate restrictions were applied. When shown, the dialog helper is told
     * onboarding started, and the onboarding screen opens without a transition while onCreate
     * finishes this activity.
     */
    public final boolean shouldShowOnboarding(boolean isStartedByDeepLink) {
        boolean show = !mdmConfigShown && sideMenuPartOne.shouldShowOnboarding(this, isStartedByDeepLink);
        if (show) {
            dialogHelper.setOnboardingStarted(true);
            startActivity(new Intent(this, OnboardingActivity.class));
            overridePendingTransition(0, 0);
        }
        return show;
    }

    /**
     * NO_ACTION means nothing is pending, or the tapped screen was already shown.
     */
    public enum NextDrawerAction {
        SEARCH_HOTELS, SHOW_HRS_DEALS, SHOW_APP_SETTINGS, SHOW_APP_INFORMATION, SHOW_QRCODE_SCANNER, SHOW_MY_BOOKINGS, SHOW_MY_FAVORITES,
        SHOW_MY_HRS_PROFILE, SHOW_LOGIN, NO_ACTION
    }

    /**
     * After a successful sync of either of the two sync actions checked here, the corporate
     * configuration use case runs again with false as its second argument; failed syncs and other
     * actions are ignored.
     */
    public class SyncBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("com.garnolor.android.intent.action.SYNC_FINISHED.action");
            boolean success = intent.getBooleanExtra("com.garnolor.android.intent.action.SYNC_FINISHED.result", false);
            if (success && ("com.garnolor.android.intent.action.SYNC_MY_HRS".equals(action) || "com.garnolor.android.intent.action.SYNC_MY_HRS_ACCOUNT".equals(action))) {
                useCaseExecutor.execute(corporateConfigUseCase, false);
            }
        }
    }

    /**
     * Handed to the lifecycle callback in onResume and taken back in onPause. Every login change
     * refreshes the drawer name; a logout also refreshes the content and tracks the logout.
     */
    private class LogoutListener implements BooleanListener {
        public final TrackingManager trackingManager;

        public LogoutListener(TrackingManager trackingManager) {
            this.trackingManager = trackingManager;
        }

        @Override
        public void onChanged(boolean loggedIn) {
            presentationModel.refreshUserName();
            if (!loggedIn) {
                currentFragment.refreshContent();
                Bundle bundle = new Bundle();
                bundle.putString("myHrsLoginStatus", "no");
                trackingManager.trackEvent(TrackingConstants.Event.MYHRS_LOGOUT, bundle);
            }
        }
    }
}
