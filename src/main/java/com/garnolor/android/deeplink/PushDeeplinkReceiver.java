/*
 * Copies the tracking string from a broadcast's extras into preferences under the key that
 * DeepLinkActivity.parseDeepLink reads, merges into the next URI deep link and deletes.
 */
package com.garnolor.android.deeplink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AndroidInjection;
import unnamed.ApplicationComponentHolder;
import unnamed.PreferencesHelper;

public final class PushDeeplinkReceiver extends BroadcastReceiver {

	public PreferencesHelper preferencesHelper;

	public boolean injected = false;

	@Override
	public void onReceive(final Context context, final Intent intent) {

		// Injection runs once per receiver instance, on its first onReceive.
		if (!injected) {
			AndroidInjection.injectBroadcastReceiver(this, context, ApplicationComponentHolder.Companion.getInstance());
			injected = true;
		}
		final Bundle bundle = intent.getExtras();
		if (bundle != null) {
			final String athanorDeeplink = bundle.getString("acc_tracking");
			preferencesHelper.putString("acc_tracking", athanorDeeplink);
		}

	}

}
