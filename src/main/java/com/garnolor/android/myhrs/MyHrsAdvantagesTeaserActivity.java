/*
 * Shows a cancelable dialog before login and turns the user's choice into an activity result for
 * the caller. onCreate shows the dialog only when no fragment with its tag exists yet. The
 * negative button starts the login activity for a result. Both that result and the positive button
 * go through finishWithResult, which checks accountManager at that moment. Dismissing the dialog
 * cancels instead.
 */
package com.garnolor.android.myhrs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garnolor.android.R;
import com.garnolor.android.common.app.HrsBaseFragmentActivity;
import com.garnolor.android.common.components.dialogs.SimpleDialogFragment;
import com.garnolor.android.myhrs.account.login.MyHrsLoginActivity;

import unnamed.ActivityLauncher;
import unnamed.ActivityOptions2;
import unnamed.ApplicationComponentHolder;
import unnamed.DialogFragmentRef;
import unnamed.MyHrsAccountManager;

/**
 * Activity showing a dialog prior to login with more informations about the MyHRS advantages.
 */
public class MyHrsAdvantagesTeaserActivity extends HrsBaseFragmentActivity implements SimpleDialogFragment.ButtonClickListener, SimpleDialogFragment.DismissListener {
    /**
     * Identifies the login activity's reply in onActivityResult; replies with any other request
     * code go to the superclass.
     */
    private static final int LOGIN_REQUEST_CODE = 42;


    /**
     * Called after a successful login, before the activity finishes. Does nothing by default.
     */
    public void onLoginSucceeded() {
    }


    /**
     * The result comes from the live login state, not from the login activity's result code.
     * Logged in runs onLoginSucceeded and returns RESULT_OK. Otherwise the code 432 is set, which
     * differs from the RESULT_CANCELED that onDismissed sets.
     */
    public void finishWithResult() {
        if (accountManager.isLoggedIn()) {
            onLoginSucceeded();
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            setResult(432);
            finish();
        }
    }

    @Override
    public void onNegativeButtonClick(SimpleDialogFragment which) {
        // Sets the login screen's sync-block flag. If the launching intent has an origin extra, it
        // is forwarded so the login screen's saveLoginOrigin can store it.
        Intent loginActivity = new Intent(this, MyHrsLoginActivity.class);
        loginActivity.putExtra(MyHrsLoginActivity.EXTRA_MYHRS_LOGIN_BLOCK_SYNC, true);
        // Pass on the login origin if available.
        if (getIntent() != null && getIntent().getExtras() != null) {
            loginActivity.putExtra(MyHrsLoginActivity.EXTRA_MYHRS_LOGIN_HRS_ORIGIN, getIntent().getExtras().getString(MyHrsLoginActivity.EXTRA_MYHRS_LOGIN_HRS_ORIGIN));
        }
        // The reply arrives in onActivityResult under LOGIN_REQUEST_CODE.
        ActivityLauncher.startActivityForResult(this, loginActivity, LOGIN_REQUEST_CODE, ActivityOptions2.makeCustomAnimation(this, R.anim.act_enter_slide_in, R.anim.act_exit_scale_down).toBundle());
    }

    @Override
    public void onPositiveButtonClick(SimpleDialogFragment which) {
        finishWithResult();
    }

    @Override
    public void onDismissed(SimpleDialogFragment dialog) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOGIN_REQUEST_CODE:
                // resultCode and data are ignored because finishWithResult rereads the account
                // state.
                finishWithResult();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        inject(((ApplicationComponentHolder.Provider) null).getComponent());
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager restores the dialog under this tag, so
        // the check keeps a second copy from being shown.
        if (getSupportFragmentManager().findFragmentByTag("myHrsAdvantagesId") == null) {
            buildDialog().show(getSupportFragmentManager(), "myHrsAdvantagesId");
        }
    }

    public MyHrsAccountManager accountManager;

    /**
     * The negative button leads to login and the positive button finishes with the current state.
     * The dialog is built cancelable.
     */
    public DialogFragmentRef buildDialog() {
        return new SimpleDialogFragment.Builder()
                .setTitle(getString(R.string.MyHRS))
                .setMessage(getString(R.string.Dialog_MyHRSAd_Message))
                .setNegativeButton(getString(R.string.Dialog_MyHRSAd_MyHRSButton))
                .setPositiveButton(getString(R.string.Dialog_MyHRSAd_BookingButton))
                .cancelable().build();
    }
}
