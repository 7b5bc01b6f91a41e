/*
 * Pulls a customer key out of the install referrer broadcast, persists it, and has the partner
 * install manager reload and refresh. Dependencies are injected at the start of every onReceive.
 * Nothing is stored when the intent, the referrer or a non-empty key is missing.
 */
package com.garnolor.android.common.partner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.AndroidInjection;
import unnamed.CustomerKeyStore;
import unnamed.DependencyGraph;
import unnamed.PartnerInstallManager;

/**
 * Receives the install referrer of a partner install. A referrer that carries a customer key
 * ("customerKey=...") stores that key, and the partner install manager resolves the app's customer
 * key again.
 */
public class PartnerInstallReceiver extends BroadcastReceiver {
    public static final String EXTRA_REFERRER = "referrer";
    public static final String PARAM_CUSTOMER_KEY = "customerKey";

    public CustomerKeyStore customerKeyStore;
    public PartnerInstallManager partnerInstallHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both fields stay null until this call, so it must come before anything uses them.
        AndroidInjection.injectBroadcastReceiver(this, context, DependencyGraph.Companion.getInstance());
        String customerKey = readCustomerKey(intent != null ? intent.getStringExtra(EXTRA_REFERRER) : null);
        if (customerKey == null || customerKey.isEmpty()) {
            return;
        }
        customerKeyStore.setCustomerKey(customerKey);
        customerKeyStore.saveCustomerKey();
        // The stored key is cleared and read again, so resolving falls through to the new key.
        partnerInstallHandler.reset();
        partnerInstallHandler.loadStoredKey();
        partnerInstallHandler.refresh();
    }

    /**
     * The customer key in the referrer's query parameters, or null when it has none.
     */
    public static String readCustomerKey(String referrer) {
        if (referrer == null || referrer.isEmpty()) {
            return null;
        }
        // The referrer is decoded once and parsed as the query of a dummy URI. For example,
        // "utm_source%3Dapp%26customerKey%3DK1" becomes "utm_source=app&customerKey=K1" and yields
        // "K1". Without the parameter the result is null; "customerKey=" yields an empty string,
        // which onReceive ignores.
        return Uri.parse("referrer://install?" + Uri.decode(referrer)).getQueryParameter(PARAM_CUSTOMER_KEY);
    }
}
