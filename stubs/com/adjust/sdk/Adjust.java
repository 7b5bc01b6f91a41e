// Stand-in for the Adjust SDK's com.adjust.sdk.Adjust (its artifact lacks a member the code calls, disableSigning): hands each call to the default instance.
package com.adjust.sdk;

import android.net.Uri;

public class Adjust {
    private static AdjustInstance defaultInstance;

    public static synchronized AdjustInstance getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new AdjustInstance();
        }
        return defaultInstance;
    }

    public static void onCreate(AdjustConfig config) {
        getDefaultInstance().onCreate(config);
    }

    public static void trackEvent(AdjustEvent event) {
        getDefaultInstance().trackEvent(event);
    }

    public static void onResume() {
        getDefaultInstance().onResume();
    }

    public static void onPause() {
        getDefaultInstance().onPause();
    }

    public static void setEnabled(boolean enabled) {
        getDefaultInstance().setEnabled(enabled);
    }

    public static void appWillOpenUrl(Uri url) {
        getDefaultInstance().appWillOpenUrl(url);
    }

    /**
     * Sends the SDK's packages unsigned.
     */
    public static void disableSigning() {
        getDefaultInstance().disableSigning();
    }
}
