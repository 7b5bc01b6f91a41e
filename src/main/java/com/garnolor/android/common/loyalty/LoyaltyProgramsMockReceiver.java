/*
 * Broadcast receiver that switches the app's locale to a Locale sent in the "SET_LOCALE" extra,
 * but only while mock mode is on. It sets both the JVM default and the configuration of the
 * receiving context's resources.
 */
package com.garnolor.android.common.loyalty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.DebugLog;
import unnamed.MockSettings;

public class LoyaltyProgramsMockReceiver extends BroadcastReceiver {

    public static final String TAG = LoyaltyProgramsMockReceiver.class.getSimpleName();
    public AppPreferences appConfig;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (appConfig == null) {
            // Fetched on the first broadcast and kept for later broadcasts on this instance.
            appConfig = AppPreferences.requireInstance();
        }

        // All three checks must pass; any other broadcast is ignored.
        if (MockSettings.isMockEnabled() && intent != null && intent.hasExtra("SET_LOCALE")) {
            final Locale locale = (Locale) intent.getSerializableExtra("SET_LOCALE");
            applyLocale(locale, context);
        }
    }

    public final void applyLocale(final Locale locale, final Context context) {
        DebugLog.logDebug(TAG, "ChangeLocale command received: " + locale);

        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        // setDefault changes locale-dependent formatting for the whole process, while
        // updateConfiguration changes only these resources.
        Locale.setDefault(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
