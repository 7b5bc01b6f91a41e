/*
 * Hosts a login card and a registration card that fly in and out over each other, each holding its
 * own fragment. onCreate reads the sync-block and closed-shop extras, stores the login origin,
 * builds the views and then sets up the fragments. setupFragments needs the card views initViews
 * assigns. On a fresh start setupFragments adds both fragments with arguments from the intent and
 * chooses the first card. After recreation it only looks the fragments up again, and
 * onRestoreInstanceState restores which card is visible. Back and the home button return from
 * registration to login unless the activity was opened for registration only.
 */
package com.garnolor.android.myhrs.account.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.common.widget.FlyingView;
import com.garnolor.android.common.widget.SensitiveScrollView;
import com.garnolor.android.corporatesetup.CorporateConfigurationActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.BookingTrackingHelper;
import unnamed.FlyingViewsManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MyHrsLoginFragment;
import unnamed.RegistrationFragment;
import unnamed.TrackingManager;
import unnamed.TrackingPreferences;

public class MyHrsLoginActivity extends HrsBaseFragmentActivity implements FlyingView.OnFlyOutListener, MyHrsLoginFragment.Listener {

    /**
     * Bundle key for the visible CardType across recreation, used only by the save and restore
     * pair.
     */
    private static final String EXTRA_MYHRS_LOGIN_EXTRA_STATE_CURRENT_CARD = "currentCard";
    public static final String EXTRA_MYHRS_SHOW_REGISTRATION_ONLY = "showRegistrationOnly";
    public static final String EXTRA_MYHRS_LOGIN_BLOCK_SYNC = "extra.login.myhrs.sync.block.type";
    public static final String EXTRA_MYHRS_LOGIN_HRS_ORIGIN = "loginHrsOrigin";
    public static final String EXTRA_PREFILL_USER_FIRST_NAME = "extraUserFirstName";
    public static final String EXTRA_PREFILL_USER_LAST_NAME = "extraUserLastName";
    public static final String EXTRA_PREFILL_USER_EMAIL = "extraUserEmail";
    public static final String EXTRA_PREFILL_USER_PASSWORD = "extraUserPass";
    public static final String EXTRA_LOGIN_SHOW_REGISTRATION = "extraRegisterMode";


    public static final String EXTRA_LOGIN_CORPORATE_CONFIG = "ciAfterLogin";

    private static final String EXTRA_LOGIN_CLOSED_SHOP_MODE = "extra.login.closedshop.mode";
    private static final String EXTRA_LOGIN_CLOSED_SHOP_COMPANYKEY = "extra.login.closedshop.companykey";
    private static final String EXTRA_LOGIN_CLOSED_SHOP_COMPANYNAME = "extra.login.closedshop.companyname";

    /**
     * Copied from the intent in onCreate and passed into the login fragment's arguments by
     * createLoginFragment.
     */
    public boolean syncBlocked;
    public boolean closedShopMode;
    public String closedShopCompanyKey;
    public String closedShopCompanyName;

    /**
     * Created in onCreate, registered with the local broadcast manager in onResume and
     * unregistered in onPause.
     */
    public MyHrsLoginActivity.SmartLockReceiver smartLockReceiver;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so initViews has already assigned the cards.
        // If the key is missing, currentCard is null and updateCardVisibility shows the
        // registration card, because only LOGIN selects the login card.
        this.currentCard = (CardType) savedInstanceState.getSerializable(EXTRA_MYHRS_LOGIN_EXTRA_STATE_CURRENT_CARD);
        this.updateCardVisibility();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_MYHRS_LOGIN_EXTRA_STATE_CURRENT_CARD, currentCard);
    }

    // views
    public FlyingView loginCard;
    public FlyingView registrationCard;
    public SensitiveScrollView registrationScrollView;
    public SensitiveScrollView loginScrollView;

    /**
     * Reads the intent extras on every call; a missing bundle or key gives false.
     */
    public final boolean isRegistrationOnly() {
        Bundle bundle = getIntent().getExtras();
        boolean registrationOnly = false;
        if (null != bundle) {
            registrationOnly = bundle.getBoolean(EXTRA_MYHRS_SHOW_REGISTRATION_ONLY, false);
        }
        return registrationOnly;
    }

    /**
     * Returns true when it consumed the back action by moving from registration to login. In
     * registration-only mode login is never shown, so it returns false and the caller does its
     * normal back handling.
     */
    public final boolean switchToLoginIfNeeded() {
        if (this.currentCard == CardType.REGISTRATION && !isRegistrationOnly()) {
            showLoginForm();
            return true;
        }
        return false;
    }

    public final void hideKeyboard() {
        // The focused view supplies the window token the input method needs; with nothing focused
        // the method does nothing.
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            view.clearFocus();
        }
    }

    public final void showRegistrationCard() {
        showRegistrationForm();
    }

    /**
     * Stores the launching intent's origin in syncPrefs. Bundle.getString gives null when the key
     * is absent, so null is stored then.
     */
    public final void saveLoginOrigin() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            syncPrefs.setLoginOrigin(getIntent().getExtras().getString(MyHrsLoginActivity.EXTRA_MYHRS_LOGIN_HRS_ORIGIN));
        }
    }

    public final void finishWithSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFlyOut(final int cardViewId) {
        switch (cardViewId) {
            case R.id.registrationCard:
                hideKeyboard();
                registrationScrollView.smoothScrollTo(0, 0);
                registrationFragment.releaseRegistrationHelper();
                break;
            case R.id.loginCard:
                hideKeyboard();
                loginScrollView.smoothScrollTo(0, 0);
                loginFragment.releasePresenter();
                break;
            default:
                // do nothing
                break;
        }
    }

    /**
     * Must run before setupFragments and any showLoginForm or showRegistrationForm call, since
     * those use loginCard, registrationCard and the scroll views set here.
     */
    public final void initViews() {
        setContentView(R.layout.my_hrs_login_activity);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.hrs_toolbar);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.MyHrs_Login_PageTitle);
        }

        loginCard = (FlyingView) findViewById(R.id.loginCard);
        registrationCard = (FlyingView) findViewById(R.id.registrationCard);

        // One manager instance is shared by both cards, so the two flying views are coordinated by
        // the same object.
        FlyingViewsManager flyingViewsManager = new FlyingViewsManager();
        loginCard.setFlyingViewsManager(flyingViewsManager);
        registrationCard.setFlyingViewsManager(flyingViewsManager);

        // Both cards contain a container with the same id, so each lookup is scoped to its own
        // card; an activity-wide findViewById would find only one of them.
        registrationScrollView = (SensitiveScrollView) registrationCard.findViewById(R.id.cardViewScrollContainer);
        loginScrollView = (SensitiveScrollView) loginCard.findViewById(R.id.cardViewScrollContainer);

        registrationCard.setOnFlyOutListener(this);
        loginCard.setOnFlyOutListener(this);
    }


    // Used as key for storing the current state
    enum CardType {
        LOGIN, REGISTRATION
    }

    public TrackingManager tracker;
    public TrackingPreferences syncPrefs;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        inject(((ApplicationComponentHolder.Provider) null).getComponent());
        super.onCreate(savedInstanceState);

        // Missing extras default to false and null, so a plain launch is neither sync-blocked nor
        // in closed-shop mode.
        syncBlocked = getIntent().getBooleanExtra(EXTRA_MYHRS_LOGIN_BLOCK_SYNC, false);

        closedShopMode = getIntent().getBooleanExtra(EXTRA_LOGIN_CLOSED_SHOP_MODE, false);
        closedShopCompanyKey = getIntent().getStringExtra(EXTRA_LOGIN_CLOSED_SHOP_COMPANYKEY);
        closedShopCompanyName = getIntent().getStringExtra(EXTRA_LOGIN_CLOSED_SHOP_COMPANYNAME);

        smartLockReceiver = new SmartLockReceiver();

        // saveLoginOrigin runs on every creation, including recreation. initViews must come before
        // setupFragments, which may fly a card in.
        saveLoginOrigin();
        initViews();
        setupFragments(savedInstanceState);
    }

    // Google SmartLock integration
    private class SmartLockReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Finishes with RESULT_OK only when the extra is true; a broadcast with a false or
            // missing extra is ignored.
            if (intent.getBooleanExtra("action_smartlock_login_extra", false)) {
                finishWithSuccess();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter smartLockIntentFilter = new IntentFilter("action_smartlock_login");
        LocalBroadcastManager.getInstance(this).registerReceiver(smartLockReceiver, smartLockIntentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smartLockReceiver);
    }

    @Override
    public void onBackPressed() {
        // First tries to go from registration back to login, and only otherwise uses the default
        // back handling.
        if (!switchToLoginIfNeeded()) {
            super.onBackPressed();
        }
    }

    // region Fragment

    public MyHrsLoginFragment loginFragment;
    public RegistrationFragment registrationFragment;

    /**
     * successfulLoginStatus only records that register mode already chose the registration card,
     * so the default card choice at the end is skipped. For example, extraRegisterMode true shows
     * registration even when showRegistrationOnly is false.
     */
    public final void setupFragments(Bundle savedInstanceState) {
        boolean successfulLoginStatus = false;

        // We're loading our login/registration magically, we don't need to re-load those on configuration changes
        if (savedInstanceState == null) {

            // One transaction holds both fragments. Together with the null checks below, both
            // fragments are created before commit on every fresh start, with or without intent
            // extras.
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Bundle args = new Bundle();

            // The same args Bundle is passed to both create methods, so closed-shop and prefill
            // values reach both fragments.
            if (closedShopMode) {
                args.putString(EXTRA_LOGIN_CLOSED_SHOP_COMPANYKEY, closedShopCompanyKey);
                args.putString(EXTRA_LOGIN_CLOSED_SHOP_COMPANYNAME, closedShopCompanyName);
            }
            if (getIntent().getExtras() != null) {

                // Each prefill value is copied only when the intent has that key, so absent fields
                // leave no entry in the arguments.
                if (getIntent().hasExtra(EXTRA_PREFILL_USER_FIRST_NAME)) {
                    args.putString(EXTRA_PREFILL_USER_FIRST_NAME, getIntent().getExtras().getString(EXTRA_PREFILL_USER_FIRST_NAME));
                }

                if (getIntent().hasExtra(EXTRA_PREFILL_USER_LAST_NAME)) {
                    args.putString(EXTRA_PREFILL_USER_LAST_NAME, getIntent().getExtras().getString(EXTRA_PREFILL_USER_LAST_NAME));
                }

                if (getIntent().hasExtra(EXTRA_PREFILL_USER_EMAIL)) {
                    args.putString(EXTRA_PREFILL_USER_EMAIL, getIntent().getExtras().getString(EXTRA_PREFILL_USER_EMAIL));
                }

                if (getIntent().hasExtra(EXTRA_PREFILL_USER_PASSWORD)) {
                    args.putString(EXTRA_PREFILL_USER_PASSWORD, getIntent().getExtras().getString(EXTRA_PREFILL_USER_PASSWORD));
                }

                this.createRegistrationFragment(args);
                ft.replace(R.id.registration_fragment, this.registrationFragment);

                this.createLoginFragment(args);
                ft.replace(R.id.login_fragment, this.loginFragment, MyHrsLoginFragment.logTag);

                // getBoolean gives false when the key is missing, which leaves the default card
                // choice in effect.
                boolean registerMode = getIntent().getExtras().getBoolean(EXTRA_LOGIN_SHOW_REGISTRATION);
                if (registerMode) {
                    // Shows registration at once; setting successfulLoginStatus keeps the default
                    // choice below from overriding it.
                    showRegistrationCard();
                    successfulLoginStatus = true;
                }
            }


            if (this.registrationFragment == null) {
                this.createRegistrationFragment(args);
                ft.replace(R.id.registration_fragment, this.registrationFragment);
            }
            if (this.loginFragment == null) {
                this.createLoginFragment(args);
                ft.replace(R.id.login_fragment, this.loginFragment, MyHrsLoginFragment.logTag);
            }
            // commit is asynchronous, so the fragments may not be attached yet when the card is
            // chosen below.
            ft.commit();
        } else {
            // After recreation the fragment manager has restored both fragments in their
            // containers. Only the references are taken back, and onRestoreInstanceState decides
            // the visible card.
            this.registrationFragment = (RegistrationFragment) getSupportFragmentManager().findFragmentById(R.id.registration_fragment);
            this.loginFragment = (MyHrsLoginFragment) getSupportFragmentManager().findFragmentById(R.id.login_fragment);
        }

        // If no configuration changes happened, we can restore the default window
        if (savedInstanceState == null && !successfulLoginStatus) {
            // Registration when opened registration-only, login otherwise.
            if (this.isRegistrationOnly()) {
                this.showRegistrationCard();
            } else {
                this.showLoginForm();
            }
        }
    }

    public final void createLoginFragment(Bundle args) {
        this.loginFragment = MyHrsLoginFragment.newInstance();

        // The login fragment gets the sync-block and closed-shop flags under its own argument
        // keys, not the intent extra names.
        args.putBoolean("key.login.myhrs.sync.block.type", syncBlocked);
        args.putBoolean("key.login.myhrs.closed.shop.mode", closedShopMode);
        this.loginFragment.setArguments(args);
    }

    public final void createRegistrationFragment(Bundle args) {
        this.registrationFragment = RegistrationFragment.newInstance();
        this.registrationFragment.setArguments(args);
    }

    // endregion

    // region interface - MyHrsLoginFragment.Listener

    @Override
    public void onRegistrationRequested() {
        bookingTrackingHelper.trackEvent("MyHRS - Login", 2, "To registration");

        // A fragment created here gets only the closed-shop values, not the intent's prefill
        // extras.
        if (this.registrationFragment == null) {
            this.registrationFragment = RegistrationFragment.newInstance();
            if (closedShopMode) {
                Bundle args = new Bundle();
                args.putString(EXTRA_LOGIN_CLOSED_SHOP_COMPANYKEY, closedShopCompanyKey);
                args.putString(EXTRA_LOGIN_CLOSED_SHOP_COMPANYNAME, closedShopCompanyName);
                this.registrationFragment.setArguments(args);
            }
        }
        // Places the registration fragment in its container and flies the registration card in,
        // which records REGISTRATION as currentCard.
        if (this.registrationFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.registration_fragment, this.registrationFragment);
            ft.commit();
            this.showRegistrationForm();
        }
    }

    @Override
    public void onCiConfigReady(String ciMainKey) {
        // This activity does not finish here, so it stays below the corporate configuration
        // screen.
        Intent intent = new Intent(MyHrsLoginActivity.this, CorporateConfigurationActivity.class);
        intent.putExtra("ciMainKey", ciMainKey);
        intent.putExtra(EXTRA_LOGIN_CORPORATE_CONFIG, true);
        startActivity(intent);
    }

    // endregion - Fragment

    public CardType currentCard;
    public BookingTrackingHelper bookingTrackingHelper;

    /**
     * Flies login in and registration out. The out-flight triggers onFlyOut for the registration
     * card.
     */
    public final void showLoginForm() {
        this.loginCard.flyIn();
        this.registrationCard.flyOut();
        this.currentCard = CardType.LOGIN;
        this.tracker.trackScreen("MyHRS Login Form", this);
    }

    public final void showRegistrationForm() {
        this.registrationCard.flyIn();
        this.loginCard.flyOut();
        this.currentCard = CardType.REGISTRATION;
        this.tracker.trackScreen("MyHRS Registration Form", this);
        // Fires each time the registration card is shown, including repeat visits after going back
        // to login.
        this.tracker.trackEvent(TrackingConstants.Event.MYHRS_REGISTRATION_INITIATED, new Bundle());
    }

    public final void updateCardVisibility() {
        if (this.currentCard == CardType.LOGIN) {
            this.loginCard.setVisibility(View.VISIBLE);
            this.registrationCard.setVisibility(View.GONE);
        } else {
            this.loginCard.setVisibility(View.GONE);
            this.registrationCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Home/up goes through onBackPressed, so it also returns from registration to login
            // before leaving.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
