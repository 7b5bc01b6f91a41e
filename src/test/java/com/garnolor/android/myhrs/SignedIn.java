package com.garnolor.android.myhrs;

import android.content.Context;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import unnamed.AppComponentImpl;
import unnamed.ApplicationComponentHolder;
import unnamed.MyHrsAccountManager;

/**
 * The account side of a started app for the account tests: the app's own account manager, a login of the
 * local server's seed account, and a bounded wait for work that ends on the main looper.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static MyHrsAccountManager account(Context context) {
        ApplicationComponentHolder holder = (ApplicationComponentHolder) ApplicationComponentHolder.Provider2.getInstance().getHolder(context);
        return ((AppComponentImpl) holder.component).common.accountProvider.get();
    }

    /** Logs the seed account traveller@example.org in, as the login screen's task does. */
    public static MyHrsAccountManager traveller(Context context) throws Exception {
        MyHrsAccountManager account = account(context);
        account.login("traveller@example.org", "secret12");
        ShadowLooper.idleMainLooper();
        return account;
    }

    /** Runs the main looper, its clock too, until the condition holds, for at most 20 seconds. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
