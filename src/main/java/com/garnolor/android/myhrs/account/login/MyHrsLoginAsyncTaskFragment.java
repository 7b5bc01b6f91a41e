/*
 * Runs a username/password login through ResultTask2 and reports to a LoginCallback when it
 * starts, on progress and with the result. login and loginFromSmartLock build a LoginRequest and
 * execute it. doInBackground calls accountService.login. On success it sends tracking data and, if
 * requested, blocks until a sync-finished broadcast arrives or 60 seconds pass. Failure comes back
 * as a LoginResult with success false and either a null error, when login returned false, or the
 * caught HRSException.
 */
package com.garnolor.android.myhrs.account.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.ConditionVariable;

import com.garnolor.android.common.model.MyHrsProfile;
import com.garnolor.android.common.soapcore.baseclasses.error.HRSException;
import com.garnolor.android.common.tracking.TrackingConstants;

import unnamed.BookingTrackingHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MyHrsAccountManager;
import unnamed.ResultTask2;
import unnamed.TrackingManager;
import unnamed.TrackingParams;

public class MyHrsLoginAsyncTaskFragment
        extends ResultTask2<MyHrsLoginAsyncTaskFragment.LoginCallback,
        MyHrsLoginAsyncTaskFragment.LoginResult, MyHrsLoginAsyncTaskFragment.LoginRequest> {


    public MyHrsAccountManager accountService;
    public BookingTrackingHelper profileStore;


    /**
     * Builds the tracking bundle from the current profile: account type, SME status name or null,
     * user name, the smart-lock flag, and the user id when present. Without a profile, tracking
     * params are still updated and the success event is sent with an empty bundle.
     */
    public final void onLoginSucceeded(boolean smartLoginLogin) {
        Bundle bookingData = new Bundle();
        final MyHrsProfile myHrsProfile = accountService.getProfile();

        if (myHrsProfile != null) {
            bookingData.putInt("myHrsAccountType", myHrsProfile.getAccountType());

            final MyHrsProfile.SmeStatus smeStatus = myHrsProfile.getSmeStatus();
            if (smeStatus != null) {
                bookingData.putString("myHrsAccountSmeStatus", smeStatus.name());
            } else {
                bookingData.putString("myHrsAccountSmeStatus", null);
            }

            bookingData.putString("myHrsUser", myHrsProfile.getUserName());
            bookingData.putBoolean("googleSmartLockLogin", smartLoginLogin);

            // userId is an Integer and is put only when non-null, because unboxing null for putInt
            // would throw.
            final Integer userId = myHrsProfile.getUserId();
            if (userId != null) {
                bookingData.putInt("myHrsUserId", userId);
            }

            profileStore.trackLogin(bookingData, this.activity);
        }

        TrackingParams.update(this.activity, false);

        TrackingManager.getInstance().trackEvent(TrackingConstants.Event.MYHRS_LOGIN_SUCCEED, bookingData);
    }

    /**
     * {@link BroadcastReceiver} that opens a condition variable on receiving the intent.
     * Used for blocking-waiting with timeout.
     */
    public static class SyncCompletedBroadcastReceiver extends BroadcastReceiver {

        /**
         * Starts closed, so block waits until onReceive opens it. Once open it stays open, so
         * later block calls return at once.
         */
        public final ConditionVariable syncFinished = new ConditionVariable(false);

        @Override
        public void onReceive(Context context, Intent intent) {
            syncFinished.open();
        }
    }

    @Override
    public void onAttach(Context context) {
        inject();
        //handle injection
        super.onAttach(context);
    }

    /**
     * Registers a new receiver, blocks the calling thread for up to 60000 ms, then unregisters.
     * LocalBroadcastManager delivers on the main thread, so calling this from the main thread
     * would always wait the full timeout. Any SYNC_FINISHED broadcast opens the gate, whatever its
     * action or result, such as the one MyHrsSyncService sends after each run. A broadcast sent
     * before registration is missed.
     */
    public final void waitForSync() {

        final SyncCompletedBroadcastReceiver sync =
                new SyncCompletedBroadcastReceiver();
        final IntentFilter syncfinished =
                new IntentFilter(
                        "com.garnolor.android.intent.action.SYNC_FINISHED");

        LocalBroadcastManager.getInstance(
                this.activity)
                .registerReceiver(sync,
                        syncfinished);

        // wait up to 60 seconds for the sync to finish.
        sync
                .syncFinished
                .block(60 * 1000);

        LocalBroadcastManager.getInstance(
                this.activity)
                .unregisterReceiver(sync);

    }

    /**
     * waitForSync selects the blocking wait after login; smartLockLogin only flows into the
     * tracking bundle.
     */
    public static class LoginRequest {
        public boolean waitForSync;
        public String username;
        public String password;
        public boolean smartLockLogin;
    }

    public static class LoginResult {
        public boolean success;
        public HRSException error;
    }

    public static MyHrsLoginAsyncTaskFragment newInstance(final Bundle arguments) {
        MyHrsLoginAsyncTaskFragment loginAsyncTask = new MyHrsLoginAsyncTaskFragment();
        loginAsyncTask.setArguments(arguments);
        return loginAsyncTask;
    }

    /**
     * Differs from loginFromSmartLock only in leaving smartLockLogin false.
     */
    public void login(String username, String password, final boolean waitForSync) {
        final LoginRequest request = new LoginRequest();
        request.username = username;
        request.password = password;
        request.waitForSync = waitForSync;
        execute(request);
    }

    public void loginFromSmartLock(String username, String password, final boolean waitForSync) {
        final LoginRequest request = new LoginRequest();
        request.username = username;
        request.password = password;
        request.waitForSync = waitForSync;
        request.smartLockLogin = true;
        execute(request);
    }


    @Override
    public void onPreExecute(final LoginCallback uiCallback) {
        uiCallback.onLoginStarted();
    }

    @Override
    public void onCancelled(final LoginResult result, final LoginCallback uiCallback) {

    }

    @Override
    public void onResult(final LoginResult result, final LoginCallback uiCallback) {
        uiCallback.onLoginResult(result);
    }

    @Override
    public LoginResult doInBackground(final LoginRequest... params) {
        LoginResult result = new LoginResult();

        try {
            // Requires exactly one request. With zero or several, login is not attempted and the
            // result is a failure with no error.
            if (params.length == 1 && accountService.login(params[0].username, params[0].password)) {

                // Tracking and the optional sync wait both finish before the result is returned,
                // so the callback sees success only after the wait ends.
                onLoginSucceeded(params[0].smartLockLogin);

                if (params[0].waitForSync) {
                    waitForSync();
                }

                result.error = null;
                result.success = true;

            } else {
                // A false return from login gives success false with a null error, which the
                // callback can tell apart from an HRSException failure.
                result.error = null;
                result.success = false;
            }


        } catch (HRSException e) {
            // An HRSException thrown anywhere in the try block ends as a failed result carrying
            // that exception.
            result.error = e;
            result.success = false;
        }

        return result;
    }

    @Override
    public void onProgressUpdate(final LoginCallback uiCallback, final Void... progress) {
        uiCallback.onProgress();
    }

    public interface LoginCallback {
        void onLoginStarted();

        void onLoginResult(LoginResult result);

        void onProgress(Void... values);
    }
}
