/*
 * Runs the first-run flow in a single fragment container. On a fresh start it shows either a
 * data-protection screen or the onboarding screen, chosen by
 * DialogHelper.shouldShowDataProtection. It moves from the first screen to the second when the
 * data-protection listener reports done. The onboarding fragment's results end the activity,
 * either by starting the side menu with the login screen or by closing and optionally opening the
 * side menu. Every exit goes through finish, which clears the onboarding-active flag on the shared
 * DialogHelper before the activity closes.
 */
package com.garnolor.android.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

import unnamed.ApplicationComponentHolder;
import unnamed.DataProtectionFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogHelper;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HotelUtils;
import unnamed.OnboardingFragment;
import androidx.core.content.res.ResourcesCompat;

public final class OnboardingActivity extends HrsBaseFragmentActivity implements OnboardingFragment.OnboardingListener, DataProtectionFragment.DataProtectionListener {
    public static final Companion companion = new Companion(null);
    /**
     * Read without a null check in showInitialFragment and finish, so it has to be set before
     * onCreate reaches showInitialFragment and before any finish call.
     */
    public DialogHelper dataProtection;

    public final void showInitialFragment() {
        DialogHelper dialogHelper = this.dataProtection;
        if (dialogHelper.shouldShowDataProtection()) {
            showDataProtectionFragment();
        } else {
            showOnboardingFragment();
        }
    }

    public final void showDataProtectionFragment() {
        // Looking the fragment up by tag first keeps a repeated call from stacking another
        // instance. A fragment under this tag of another type is treated as absent and gets
        // replaced.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_data_protection_fullscreen");
        if (!(fragment instanceof DataProtectionFragment)) {
            fragment = null;
        }
        if (fragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            DataProtectionFragment dataProtectionFragment = new DataProtectionFragment();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.replace(R.id.fragment_container, dataProtectionFragment, "fragment_data_protection_fullscreen");
            transaction.commit();
        }
    }

    public final void showOnboardingFragment() {
        // The guard works the same way as for the data-protection screen. Because replace targets
        // the same container, showing this fragment takes the data-protection fragment out of it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_onboarding");
        if (!(fragment instanceof OnboardingFragment)) {
            fragment = null;
        }
        if (fragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            OnboardingFragment onboardingFragment = new OnboardingFragment();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.replace(R.id.fragment_container, onboardingFragment, "fragment_onboarding");
            transaction.commit();
        }
    }

    public final void setupTransparentStatusBar() {
        Window window = getWindow();
        // draw the system bar background behind a translucent status bar
        window.addFlags(Integer.MIN_VALUE);
        window.setFlags(67108864, 67108864);
        window.setStatusBarColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
    }

    @Override
    public void onStepResult(boolean showRegistrationOnly) {
        // The side menu and login intents are handed over together, with login last. The origin
        // extra is always set, but showRegistrationOnly is put only when true, so a false value
        // leaves that extra absent rather than false.
        Intent loginIntent = new Intent(this, MyHrsLoginActivity.class);
        if (showRegistrationOnly) {
            loginIntent.putExtra("showRegistrationOnly", true);
        }
        loginIntent.putExtra("loginHrsOrigin", "loginOriginApplicationOnBoarding");
        HotelUtils.startActivities(this, new Intent[]{new Intent(this, SideMenuActivity.class), loginIntent});
        finish();
    }

    @Override
    public void onStepDismissed(boolean openSideMenu) {
        Intent sideMenuActivity = new Intent(this, SideMenuActivity.class);
        // finish runs before the optional launch, so the onboarding-active flag is already cleared
        // when the side menu starts. With openSideMenu false, the activity just closes.
        finish();
        if (openSideMenu) {
            HotelUtils.launchActivity(this, sideMenuActivity);
        }
    }

    @Override
    public void finish() {
        DialogHelper dialogHelper = this.dataProtection;
        // Resetting the flag here covers both step callbacks and any other path that calls finish.
        dialogHelper.setOnboardingActive(false);
        super.finish();
    }

    @Override
    public void onDataProtectionDone() {
        showOnboardingFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        a(ApplicationComponentHolder.Companion.getInstance());
        super.onCreate(bundle);
        // The orientation request is made only when HotelUtils.isNotPhone returns false; on other
        // devices the orientation is left as it is.
        if (!HotelUtils.isNotPhone(this)) {
            setRequestedOrientation(1);
        }
        setContentView(R.layout.onboarding_activity);
        setupTransparentStatusBar();
        // A non-null bundle means the activity is being recreated, and the fragment manager
        // restores the fragment that was already shown. Choosing the initial fragment again is
        // therefore skipped.
        if (bundle == null) {
            showInitialFragment();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
