/*
 * Checks that the developer screen for remote config fills its values text view once the config
 * has loaded. The loading ends on a later main-looper turn, so the test polls the text instead of
 * asserting straight after setup.
 */
package com.garnolor.android.settings;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DevOptionsFirebaseConfigActivityTest {

    /** The remote-config viewer lists the config's values. */
    @Test
    public void listsRemoteConfigValues() throws Exception {
        StartedApp.start();
        DevOptionsFirebaseConfigActivity activity = Robolectric.buildActivity(DevOptionsFirebaseConfigActivity.class).setup().get();
        TextView values = activity.findViewById(R.id.firebaseValuesTextView);
        // Polls at most 100 times with 50 ms sleeps, about five seconds, and stops as soon as any
        // text appears; if nothing arrives in time, the assertion below fails.
        for (int i = 0; i < 100 && values.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(values.getText().length() > 0);
    }
}
