package com.garnolor.android.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DebugLog;
import unnamed.DebugSettings;
import unnamed.EnvironmentStore;

/**
 * Development helper that switches the SOAP endpoint when it receives a broadcast whose
 * 'endpoint_extra' names one of the known endpoints.
 */

public class SoapEndpointMockReceiver extends BroadcastReceiver {
    public static final String TAG = "SoapEndpointMockReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignore endpoint mocking commands unless enabled
        if (!DebugSettings.isEnabled()) {
            return;
        }

        if (intent != null && intent.hasExtra("endpoint_extra")) {
            String endpoint = intent.getStringExtra("endpoint_extra");
            // Only endpoints in the known list are applied, so an unknown or null extra leaves the
            // endpoint unchanged.
            for (String item: EnvironmentStore.getSoapEndpoints()) {
                if (item.equals(endpoint)) {
                    // Logged as a warning so the switch stands out in the logs.
                    DebugLog.logWarning(TAG, "Setting SOAP endpoint to: " + endpoint);
                    EnvironmentStore.getInstance().setSoapEndpoint(endpoint);
                }
            }
        }
    }
}
