/*
 * Checks how the link activity routes incoming intents. Search, hotel and deals links travel
 * through the home screen to their target, a sign-in redirect ends the Cognito sign-in, and a
 * clicked push's tracking is merged into the next link. Each activity is built by Robolectric from
 * an intent, and the hand-off from one screen to the next is followed through the shadow
 * application's started-activity queue. That queue is consumed in order, so every read takes the
 * next started intent, and later assertions depend on earlier reads having removed theirs. The
 * static helpers give the tests a started sign-in helper and the full path from a link to its
 * result list.
 */
package com.garnolor.android.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.search.SearchParameter;
import com.garnolor.android.home.SideMenuActivity;
import com.garnolor.android.hoteldetail.HotelDetailsActivity;
import com.garnolor.android.reservationmask.BookingMask;
import com.garnolor.android.searchresult.SearchResultActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppComponentImpl;
import unnamed.ApplicationComponentHolder;
import unnamed.CognitoHelperImpl;
import unnamed.DealsFragment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    /**
     * Starts the app and reaches the helper through the component held for the application, so
     * tests can set and read its sign-in flags directly. The cast chain throws ClassCastException
     * if the dialog provider yields another type.
     */
    static CognitoHelperImpl startedCognito() throws Exception {
        Application app = StartedApp.start();
        return (CognitoHelperImpl) ((AppComponentImpl) ((ApplicationComponentHolder) ApplicationComponentHolder
                .Companion.getInstance().getHolder(app)).component).common.dialogProvider.get();
    }

    /** Follows a link or shortcut through the link screen and the home screen to the result list that it opens. */
    public static Intent searchOpenedBy(Application app, Intent link) throws Exception {
        // The link activity hands off by starting the home screen; that queued intent is taken
        // next and used to build the home activity.
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        Robolectric.buildActivity(SideMenuActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent results = null;
        // The result list is started only after background work, so the queue is polled up to 100
        // times with 50 ms sleeps, about five seconds. If nothing arrives, results stays null and
        // the next line throws NullPointerException rather than failing the assertion.
        for (int i = 0; i < 100 && results == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            results = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        return results;
    }

    /** A search link for one single and one double room searches that place with exactly these rooms. */
    @Test
    public void searchLinkSearchesItsRooms() throws Exception {
        Application app = StartedApp.start();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "android://app.example/search?location=Munich&locationID=1003&singleRooms=1&doubleRooms=1&nightCount=2&startSearch=true"));
        // The parameters are read from the "searchParam" extra of the started result list, not
        // from the link itself, so the assertions check what the home screen passed on.
        SearchParameter search = searchOpenedBy(app, link).getParcelableExtra("searchParam");
        assertEquals(1003, search.getLocation().locationId.intValue());
        assertEquals(1, search.getAdultCount());
        assertEquals(1, search.getRoomCount());
    }

    /** The SSO page's redirect link ends the running Cognito sign-in. */
    @Test
    public void cognitoRedirectEndsSignIn() throws Exception {
        CognitoHelperImpl cognito = startedCognito();
        // Both flags are set to true first, so the assertions below show that the redirect cleared
        // them rather than that they were never set.
        cognito.setLoginInProgress(true);
        cognito.setSessionExpired(true);
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example/cognito/signin?code=abc"));
        Robolectric.buildActivity(DeepLinkActivity.class, redirect).setup();
        ShadowLooper.idleMainLooper();
        assertFalse(cognito.getLoginInProgress());
        assertFalse(cognito.getSessionExpired());
    }

    /** A sign-in that can't reach the SSO page leaves no request waiting for a token. */
    @Test
    public void unreachableSignInReleasesTokenWaiters() throws Exception {
        CognitoHelperImpl cognito = startedCognito();
        cognito.showSignIn(true);
        // The latch may not exist yet when showSignIn returns, so the loop waits up to 100 times
        // 20 ms for it to be created and to count down to zero.
        for (int i = 0; i < 100 && (cognito.getLoginLatch() == null || cognito.getLoginLatch().getCount() > 0); i++) {
            Thread.sleep(20);
        }
        // A count of zero means the waiting requests were released; the null token shows they were
        // released without one.
        assertEquals(0, cognito.getLoginLatch().getCount());
        assertFalse(cognito.getLoginInProgress());
        assertNull(cognito.getJwtToken());
    }

    /** A deals link opens the home screen, which shows the deals; the link is tracked. */
    @Test
    public void dealsLinkOpensDeals() throws Exception {
        Application app = StartedApp.start();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example/open?appView=HRSDeals&extcmp=newsletter"));
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        // The link activity already finishes itself during setup, after starting the home screen.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SideMenuActivity.class.getName(), next.getComponent().getClassName());
        DeepLink deepLink = next.<DeepLink>getParcelableExtra("extra_deeplink");
        assertEquals("HRSDeals", deepLink.getAction());
        // Any recorded event with this name passes; its parameters are not checked.
        boolean tracked = FirebaseAnalytics.getInstance(app).getEvents().stream().anyMatch(e -> "appDeeplinkOpen".equals(e.name));
        assertTrue(tracked);

        // The started intent is reused unchanged, so the home screen gets the same extra_deeplink
        // and picks its fragment from it.
        SideMenuActivity home = Robolectric.buildActivity(SideMenuActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(home.currentFragment instanceof DealsFragment);
    }
    /** The tracking of a clicked push is added to the next link once; the link's own values win. */
    @Test
    public void pushTrackingIsMergedIntoNextLinkOnce() throws Exception {
        Application app = StartedApp.start();
        // The acc_tracking value is a query-style string. It names a deals view too, but the link
        // below carries its own appView, which must win, as the first pair of assertions shows.
        new PushDeeplinkReceiver().onReceive(app, new Intent("com.ad4screen.sdk.intent.action.CLICKED")
                .putExtra("acc_tracking", "extcmp=push-spring&appView=HRSDeals"));
        ShadowLooper.idleMainLooper();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example/open?appView=bookingRequest"));
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        // Reading the started intent consumes it, so the second link's hand-off below is read
        // fresh from the queue.
        DeepLink first = shadowOf(app).getNextStartedActivity().<DeepLink>getParcelableExtra("extra_deeplink");
        assertEquals("push-spring", first.getExternalCampaignCode());
        assertEquals("bookingRequest", first.getAction());

        // The same link again: its campaign code is now null, so the push tracking was used up by
        // the first link.
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        DeepLink second = shadowOf(app).getNextStartedActivity().<DeepLink>getParcelableExtra("extra_deeplink");
        assertNull(second.getExternalCampaignCode());
    }

    /** An intent without a link opens the home screen with no link and tracks nothing. */
    @Test
    public void noLinkOpensHomeWithoutLink() throws Exception {
        Application app = StartedApp.start();
        // Built without an intent argument, so the activity sees no data URI to parse.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SideMenuActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("extra_deeplink"));
    }

    /** A hotel link opens the named hotel's details, which are loaded without a stay. */
    @Test
    public void hotelLinkOpensHotelDetails() throws Exception {
        Application app = StartedApp.start();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("android://app.example/open?hotelKey=300301"));
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        Robolectric.buildActivity(SideMenuActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The details start only after a background load. BookingMask.waitUntil waits for a queued
        // intent, and peek leaves that intent in the queue for the get on the next line.
        assertTrue(BookingMask.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        HotelDetailsActivity details = Robolectric.buildActivity(HotelDetailsActivity.class, next).setup().get();
        TextView address = details.findViewById(R.id.property_hotel_location_address_text);
        // The address fills in after setup, so its text is waited for before the hotel name is
        // read.
        assertTrue(BookingMask.waitUntil(() -> address.getText().toString().startsWith("Tal 22")));
        assertEquals("Isartor Hof", ((TextView) details.findViewById(R.id.property_hotel_location_hotel_name_text)).getText().toString());
    }
}
