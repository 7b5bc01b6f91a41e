/*
 * Forwards each received broadcast to TrackingManager as an install event. If that tracking call
 * throws, it reports the intent's referrer extra as an unhandled-referrer warning through the
 * AnalyticsReporter. A failure while sending that warning is only logged, so onReceive never lets
 * an exception escape.
 */
package com.garnolor.android.common.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnolor.android.common.tracking.gtm.customwarning.Subsystem;

import unnamed.AnalyticsReporter;
import unnamed.Logger2;
import unnamed.TrackingManager;

public class CustomInstallTrackingReceiver extends BroadcastReceiver {

    public AnalyticsReporter warningUploader;

    public final void reportUnhandledReferrer(String rawReferrer) {
        try {
            warningUploader.sendWarningWithoutDetail("Unhandled install referrer", "Customer Install Tracking Receiver passed unhadnled install referrer " + rawReferrer, Subsystem.App);
        } catch (Exception e) {
            // The failure is logged under the TRACKING tag with its throwable and is not rethrown.
            Logger2.logErrorWithThrowable("TRACKING", "Error in warning upload", e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            TrackingManager.getInstance().trackEvent(TrackingConstants.Event.INSTALL, intent);
        } catch (Exception e) {
            // A null intent reports the literal text empty in place of the referrer.
            reportUnhandledReferrer(intent != null ? intent.getStringExtra("referrer") : "empty");
        }
    }
}
