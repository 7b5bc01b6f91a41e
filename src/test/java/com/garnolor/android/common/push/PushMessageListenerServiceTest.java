/*
 * Starts PushMessageListenerService with push-style intents and checks the notifications it posts.
 * Only messages carrying the marketing SDK's a4s extras are shown. Tapping one goes through the
 * SDK's proxy activity, which opens the home screen and stores the message's tracking value in the
 * app preferences.
 */
package com.garnolor.android.common.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ad4screen.sdk.NotificationAppProxyActivity;
import com.garnolor.android.StartedApp;
import com.garnolor.android.home.SideMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class PushMessageListenerServiceTest {

    /** A push message of the marketing SDK is shown as a notification; other messages are not. */
    @Test
    public void showsPushMessageAsNotification() throws Exception {
        Application app = StartedApp.start();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No a4sid extra, so the test expects no notification.
        Intent other = new Intent().putExtra("from", "sender").putExtra("campaign", "x");
        // startCommand takes flags 0 and start id 1; the second start uses id 2.
        Robolectric.buildService(PushMessageListenerService.class, other).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(manager).size());

        Intent push = new Intent().putExtra("from", "sender").putExtra("a4sid", "m-17")
                .putExtra("a4stitle", "Weekend deals").putExtra("a4scontent", "Berlin from 59 EUR");
        Robolectric.buildService(PushMessageListenerService.class, push).create().startCommand(0, 2);
        // The notification appears asynchronously, so the test polls up to 60 × 50 ms, about 3
        // seconds, idling the main looper each round.
        for (int i = 0; i < 60 && shadowOf(manager).size() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Weekend deals", shadowOf(shown).getContentTitle().toString());
    }

    /** Tapping a push message opens the app and hands the message's tracking to the app's push receiver. */
    @Test
    public void tapOpensAppAndRunsPushReceiver() throws Exception {
        Application app = StartedApp.start();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent push = new Intent().putExtra("from", "sender").putExtra("a4sid", "m-18").putExtra("a4stitle", "Spring deals")
                .putExtra("a4scontent", "Save 20%").putExtra("acc_tracking", "extcmp=push-spring");
        Robolectric.buildService(PushMessageListenerService.class, push).create().startCommand(0, 1);
        for (int i = 0; i < 60 && shadowOf(manager).size() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Sending the content intent starts the SDK's proxy activity rather than the app directly.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent proxy = shadowOf(app).getNextStartedActivity();
        // Building the proxy runs its handling, which starts SideMenuActivity and passes
        // acc_tracking on.
        Robolectric.buildActivity(NotificationAppProxyActivity.class, proxy).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(SideMenuActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The app's push receiver stored the tracking value under the same key it arrived in.
        assertEquals("extcmp=push-spring", new PreferencesHelper(app).getString("acc_tracking", ""));
    }
}
