/*
 * Drives the close-to-hotel feature end to end: bookings are synced, the geofence job registers
 * one fence per upcoming booking, and a simulated fence entry posts a notification. The
 * notifications setting gates the job. Turning it off leaves no fences, and turning it on
 * schedules the immediate job. The enter helper stands in for the location services by firing a
 * fence's registered pending intent. Tapping the notification opens the booking's details.
 * Entering a fence a second time does not notify that booking again.
 */
package com.garnolor.android.common.location.geofencing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.garnolor.android.Bookings;
import com.garnolor.android.R;
import com.garnolor.android.StartedApp;
import com.garnolor.android.common.soapcore.baseclasses.response.HRSHotelReservationResponse;
import com.garnolor.android.myhrs.SignedIn;
import com.garnolor.android.reservationinfo.JoloReservationInformationActivity;
import com.garnolor.android.settings.SettingsActivity;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AddGeofencesCall;
import unnamed.SettingsFragment;
import unnamed.SyncManager;

@RunWith(RobolectricTestRunner.class)
public class GeofenceManagerJobServiceTest {

    /** The host's part: sends a fence's registered pending intent as the location services do on a transition. */
    static void enter(Application app, String... requestIds) throws Exception {
        Intent event = new Intent()
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, 1)
                .putStringArrayListExtra(GeofencingEvent.EXTRA_TRIGGERING_REQUEST_IDS, new ArrayList<>(Arrays.asList(requestIds)));
        AddGeofencesCall.registered.get(requestIds[0]).intent.send(app, 0, event);
        // The pending intent starts a service; this runs it so the notification can be posted.
        StartedApp.runStartedServices(app);
    }

    /** The job fences the synced upcoming bookings; entering one's fence notifies once, and the tap opens its details. */
    @Test
    public void closeToHotelNotification() throws Exception {
        Application app = StartedApp.start();
        SignedIn.traveller(app);
        HRSHotelReservationResponse first = Bookings.book(app);
        HRSHotelReservationResponse second = Bookings.book(app);
        SyncManager syncManager = new SyncManager(app);
        syncManager.startSync("com.garnolor.android.intent.action.SYNC_MY_HRS_RESERVATIONS");
        // The job fences only what the sync stored, so the test waits until the reservations sync
        // has a last sync time.
        assertTrue(Bookings.waitUntil(app, () -> syncManager.getLastSyncTime("com.garnolor.android.intent.action.SYNC_MY_HRS_RESERVATIONS") > 0));
        // The job needs location permissions and an enabled GPS provider before it registers any
        // fences.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("fgmt_settings");
        // callChangeListener runs the preference's listener as if the user had switched
        // notifications off.
        fragment.findPreference(app.getString(R.string.Preference_Settings_Notifications)).callChangeListener(false);
        Robolectric.buildService(GeofenceManagerJobService.class).create().get().onStartJob(null);
        ShadowLooper.idleMainLooper();
        assertTrue(AddGeofencesCall.registered.isEmpty());

        fragment.findPreference(app.getString(R.string.Preference_Settings_Notifications)).callChangeListener(true);
        // Switching the setting on schedules the job under IMMEDIATE_JOB_ID; the test then runs it
        // directly instead of waiting for the scheduler.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(GeofenceManagerJobService.IMMEDIATE_JOB_ID));
        Robolectric.buildService(GeofenceManagerJobService.class).create().get().onStartJob(null);
        ShadowLooper.idleMainLooper();
        // One fence per booking, keyed by reservation process key.
        assertEquals(2, AddGeofencesCall.registered.size());
        AddGeofencesCall.Region fence = AddGeofencesCall.registered.get(first.getReservationProcessKey());
        // The fence sits at the booked hotel's coordinates, compared within 0.001 degrees.
        assertEquals(50.939, fence.latitude, 0.001);
        assertEquals(6.964, fence.longitude, 0.001);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        enter(app, first.getReservationProcessKey());
        assertTrue(Bookings.waitUntil(app, () -> notifications.getActiveNotifications().length == 1));
        Notification shown = notifications.getActiveNotifications()[0].getNotification();
        assertEquals("Rheinblick Hotel", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You are close to your hotel.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, shown.actions.length);

        // The content intent starts the booking details screen, which is then built from the
        // captured intent.
        shown.contentIntent.send();
        Intent details = Shadows.shadowOf(app).getNextStartedActivity();
        JoloReservationInformationActivity activity = Robolectric.buildActivity(JoloReservationInformationActivity.class, details).setup().get();
        // Details load asynchronously, so the test waits until the status view shows this booking.
        assertTrue(Bookings.waitUntil(app, () -> Bookings.shows(activity.findViewById(R.id.reservation__history_status_view), first.getReservationProcessKey())));
        assertEquals("Your booking at Rheinblick Hotel",
                ((TextView) activity.findViewById(R.id.reservation_information_top_bar_title)).getText().toString());

        // dismissed; entering both fences now notifies only the second booking
        notifications.cancelAll();
        // The first booking was already notified once, so entering both fences notifies only the
        // second.
        enter(app, first.getReservationProcessKey(), second.getReservationProcessKey());
        assertTrue(Bookings.waitUntil(app, () -> notifications.getActiveNotifications().length == 1));
        // The notification id is the process key's hashCode, so each booking has its own id.
        assertEquals(second.getReservationProcessKey().hashCode(), notifications.getActiveNotifications()[0].getId());
    }
}
