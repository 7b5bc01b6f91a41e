/*
 * Builds PollActivity and drives its PollFragment's web view client. The survey page is loaded
 * from the survey site, ordinary links inside the survey leave the screen open, and a link to the
 * CloseSurvey page finishes the activity.
 */
package com.garnolor.android.common.usersurvey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.garnolor.android.StartedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PollActivityTest {

    /** The survey loads in a web view and a "close survey" link closes the screen. */
    @Test
    public void loadsSurveyAndClosesOnCloseLink() throws Exception {
        StartedApp.start();
        PollActivity activity = Robolectric.buildActivity(PollActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // PollActivity puts its PollFragment into fragment_wrapper; webView is the fragment's
        // field.
        PollFragment fragment = (PollFragment) activity.getSupportFragmentManager().findFragmentById(com.garnolor.android.R.id.fragment_wrapper);
        WebView webView = fragment.webView;
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://www.netigate.se/"));
        // Calling the client directly stands in for the web view following a link.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.netigate.se/a/next");
        assertFalse(activity.isFinishing());
        // The URL ending in /CloseSurvey is the one the client answers by finishing the activity.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.netigate.se/CloseSurvey");
        assertTrue(activity.isFinishing());
    }
}
