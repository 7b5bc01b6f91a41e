/*
 * Starts the app under Robolectric and sends four page views through the TrackingManager
 * singleton. It then counts the screenview events that FirebaseAnalytics recorded since, expecting
 * the repeat filter to drop only the second of two back-to-back TERMS views.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garnolor.android.StartedApp;
import com.garnolor.android.common.tracking.TrackingConstants;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TrackingManagerTest {

    /** Page views reach the analytics service, and a page view right after the same one is dropped. */
    @Test
    public void repeatedPageViewIsSentOnce() throws Exception {
        Application app = StartedApp.start();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // Events recorded earlier, such as during app start, are skipped by taking the sublist
        // from this index.
        int before = analytics.getEvents().size();
        TrackingManager tracking = TrackingManager.getInstance();
        tracking.trackPageView(TrackingConstants.PageViewEvent.TERMS);
        tracking.trackPageView(TrackingConstants.PageViewEvent.TERMS);
        tracking.trackPageView(TrackingConstants.PageViewEvent.DATA_PROTECTION);
        // This is TERMS again, but it follows DATA_PROTECTION, so it is sent: 3 of the 4 calls
        // arrive.
        tracking.trackPageView(TrackingConstants.PageViewEvent.TERMS);
        List<FirebaseAnalytics.Event> sent = analytics.getEvents().subList(before, analytics.getEvents().size());
        // Screen and params are joined only so that the failure message lists what was sent.
        List<String> names = sent.stream().filter(e -> "screenview".equals(e.name)).map(e -> e.screen + "|" + e.params).collect(Collectors.toList());
        assertEquals(names.toString(), 3, names.size());
    }
}
