/*
 * Sends an explicit broadcast to SoapEndpointMockReceiver with an endpoint name, and checks
 * whether EnvironmentStore's current endpoint changes. AppFlags.debugToolsEnabled gates the
 * switch. Both the flag and the store are static state, so the test that changes them restores
 * both.
 */
package com.garnolor.android.common.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.garnolor.android.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppFlags;
import unnamed.EnvironmentStore;

@RunWith(RobolectricTestRunner.class)
public class SoapEndpointMockReceiverTest {

    /** With the debug tools on, a broadcast naming a known endpoint switches the SOAP endpoint. */
    @Test
    public void broadcastSwitchesEndpoint() throws Exception {
        Application app = StartedApp.start();
        // A static flag that outlives the test, hence the reset in finally.
        AppFlags.debugToolsEnabled = true;
        String[] endpoints = EnvironmentStore.getSoapEndpoints();
        String before = EnvironmentStore.getInstance().getPredefinedUrlName();
        // Picks an endpoint other than the current one so that a switch is visible; this needs at
        // least two endpoints.
        String other = endpoints[0].equals(before) ? endpoints[1] : endpoints[0];
        try {
            // setClassName makes the broadcast explicit, so it reaches the receiver without an
            // intent filter; the name goes in endpoint_extra.
            app.sendBroadcast(new Intent().setClassName(app, SoapEndpointMockReceiver.class.getName()).putExtra("endpoint_extra", other));
            ShadowLooper.idleMainLooper();
            assertEquals(other, EnvironmentStore.getInstance().getPredefinedUrlName());
        } finally {
            // the other tests run against the local server
            EnvironmentStore.getInstance().setSoapEndpoint(before);
            AppFlags.debugToolsEnabled = false;
        }
    }

    /** With the debug tools off, the broadcast leaves the endpoint alone. */
    @Test
    public void ignoredWithoutDebugTools() throws Exception {
        Application app = StartedApp.start();
        // Set explicitly because the flag is static and could be left on.
        AppFlags.debugToolsEnabled = false;
        String before = EnvironmentStore.getInstance().getPredefinedUrlName();
        String other = EnvironmentStore.getSoapEndpoints()[0].equals(before) ? EnvironmentStore.getSoapEndpoints()[1] : EnvironmentStore.getSoapEndpoints()[0];
        app.sendBroadcast(new Intent().setClassName(app, SoapEndpointMockReceiver.class.getName()).putExtra("endpoint_extra", other));
        ShadowLooper.idleMainLooper();
        assertEquals(before, EnvironmentStore.getInstance().getPredefinedUrlName());
    }
}
