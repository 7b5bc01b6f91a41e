/*
 * Feeds an install referrer to CustomInstallTrackingReceiver and checks the tracking_library
 * preferences. Only utm_ parameters that have a value are kept.
 */
package com.garnolor.android.common.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garnolor.android.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomInstallTrackingReceiverTest {

    /** The store's install referrer keeps its campaign (utm_*) values for tracking. */
    @Test
    public void installReferrerStoresCampaign() throws Exception {
        Application app = StartedApp.start();
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=partnersite&utm_medium=banner&utm_term&other=1");
        new CustomInstallTrackingReceiver().onReceive(app, install);
        // Idling lets any work the receiver posted to the main looper run before the preferences
        // are read.
        ShadowLooper.idleMainLooper();
        SharedPreferences tracking = app.getSharedPreferences("tracking_library", Context.MODE_PRIVATE);
        assertEquals("partnersite", tracking.getString("utm_source", null));
        assertEquals("banner", tracking.getString("utm_medium", null));
        assertFalse(tracking.contains("utm_term"));
        assertFalse(tracking.contains("other"));
    }
}
