/*
 * Tests for the legal text screen. The terms and the privacy text arrive through the SyncService,
 * so runRequest runs that service by hand and then idles the main looper to deliver the answer.
 * The licence text is asserted straight after setup, with no service run. The second test checks
 * that a screen stopped while its answer arrived shows the text once it returns and its request
 * runs again.
 */
package com.garnolor.android.common.appinfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.remoteaccess.SyncService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InformationTextActivityTest {

    /** The terms are fetched from the server and shown. */
    @Test
    public void showsTermsFromServer() throws Exception {
        Application app = StartedApp.start();
        // View type 0 selects the terms; the title extra is a string resource id.
        Intent intent = new Intent(app, InformationTextActivity.class)
                .putExtra("extraNameTitleId", R.string.Information_Terms).putExtra("extraNameViewType", 0);
        InformationTextActivity activity = Robolectric.buildActivity(InformationTextActivity.class, intent).setup().get();
        runRequest(app);
        TextView text = activity.findViewById(android.R.id.text1);
        // The shown text doubles as the assertion message, so a failure prints what the screen
        // displayed.
        assertTrue(text.getText().toString(), text.getText().toString().contains("test bookings"));
    }

    /** Terms that arrive while the screen is in the background are fetched again when it returns. */
    @Test
    public void showsTermsAfterReturningFromBackground() throws Exception {
        Application app = StartedApp.start();
        Intent intent = new Intent(app, InformationTextActivity.class)
                .putExtra("extraNameTitleId", R.string.Information_Terms).putExtra("extraNameViewType", 0);
        ActivityController<InformationTextActivity> controller = Robolectric.buildActivity(InformationTextActivity.class, intent).setup();
        // The screen is stopped before its answer is delivered.
        controller.pause().stop();
        runRequest(app);
        controller.restart().start().resume();
        // Serves the request the screen starts again on return; the text is asserted only after
        // this second answer.
        runRequest(app);
        TextView text = controller.get().findViewById(android.R.id.text1);
        assertTrue(text.getText().toString(), text.getText().toString().contains("test bookings"));
    }

    /** The licences show the licence text, and the data protection with the marketing clause its German suffix. */
    @Test
    public void showsLicenceAndMarketingSuffix() throws Exception {
        Application app = StartedApp.start();
        Intent licences = new Intent(app, InformationTextActivity.class).putExtra("extraNameViewType", 3);
        TextView text = Robolectric.buildActivity(InformationTextActivity.class, licences).setup().get().findViewById(android.R.id.text1);
        // Asserted right after setup, with no service run, so the licence text must be there
        // without a request.
        assertTrue(text.getText().toString(), text.getText().toString().contains("Apache License"));

        Intent privacy = new Intent(app, InformationTextActivity.class).putExtra("extraNameViewType", 1)
                .putExtra("extraShowNewMarketingClausePrivacyPolicySuffix", true);
        text = Robolectric.buildActivity(InformationTextActivity.class, privacy).setup().get().findViewById(android.R.id.text1);
        // The privacy text comes from the server, so its request is run before the assertion.
        runRequest(app);
        assertTrue(text.getText().toString(), text.getText().toString().contains("Werbliche Nutzung"));
    }

    /** Runs the request service that the screen started, as Android would. */
    private static void runRequest(Application app) {
        // Expects the screen to have started SyncService: earlier starts of other services are
        // consumed and dropped. If no SyncService start is recorded, the next call returns null
        // and the loop throws NullPointerException.
        Intent request = shadowOf(app).getNextStartedService();
        while (!SyncService.class.getName().equals(request.getComponent().getClassName())) {
            request = shadowOf(app).getNextStartedService();
        }
        // Only create() runs, then onHandleIntent is called on the test thread. The request
        // therefore completes before the looper is idled to deliver its result.
        Robolectric.buildService(SyncService.class, request).create().get().onHandleIntent(request);
        ShadowLooper.idleMainLooper();
    }
}
