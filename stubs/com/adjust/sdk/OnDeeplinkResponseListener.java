// Stand-in for the Adjust SDK's com.adjust.sdk.OnDeeplinkResponseListener (its artifact lacks a member the code calls, Adjust.disableSigning): decides whether a deferred deep link is opened.
package com.adjust.sdk;

import android.net.Uri;

public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
