/*
 * Hosts the account dashboard screen: it inflates a host layout and tracks a dashboard screen view
 * and page view on every resume. While resumed it listens for local login-change broadcasts. A
 * logout notice makes the hosting SideMenuActivity refresh its menu; a login notice is ignored.
 * The receiver is created in onViewCreated, registered in onResume and unregistered in onPause, so
 * it must exist before the first resume.
 */
package com.garnolor.android.myhrs.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnolor.android.R;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.garnolor.android.home.SideMenuActivity;

import unnamed.BaseFragment2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.TrackingManager;

public class MyHRSAccountFragment extends BaseFragment2 {

    // region -> view

    @Override
    public void setupActionBar() {

    }

    @Override
    public int getTitleResId() {
        return R.string.Menu_My_HRS_Account;
    }

    // endregion

    // region -> Fragment

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_hrs_account_fragment_host, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Creating it once here gives the register and unregister calls the same instance.
        loginLogoutReceiver = new LoginLogoutReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and removed on every pause, so no login-change broadcast
        // reaches the fragment while it is paused.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginLogoutReceiver, new IntentFilter("myhrs.loginchanged"));

        TrackingManager.getInstance().trackScreen("MyHRS Dashboard", getActivity());
        TrackingManager.getInstance().trackPageView(TrackingConstants.PageViewEvent.ACCOUNT_DASHBOARD);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginLogoutReceiver);
    }


    // endregion

    // region -> Service

    @Override
    public void onAttach(final Context context) {
        inject();

        super.onAttach(context);
    }

    // endregion

    // region -> Factory

    public static MyHRSAccountFragment newInstance() {
        MyHRSAccountFragment myHrsAccountDashboardFragment = new MyHRSAccountFragment();

        return myHrsAccountDashboardFragment;
    }

    // endregion

    // region -> Events

    public final void refreshSideMenu() {
        // getActivity is null once the fragment is detached, and then nothing is refreshed. The
        // cast requires the host to be a SideMenuActivity.
        SideMenuActivity activity = (SideMenuActivity) getActivity();
        if (null != activity) {
            activity.refreshSideMenu();
        }
    }

    // endregion

    // region -> LoginLogoutReceiver

    public LoginLogoutReceiver loginLogoutReceiver;

    public class LoginLogoutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as false and is treated as a logout.
            boolean logIn = intent.getBooleanExtra("myhrs.loginchanged.extra_loggedin", false);
            if (!logIn) {
                MyHRSAccountFragment.this.refreshSideMenu();
            }
        }

    }

    // endregion
}
