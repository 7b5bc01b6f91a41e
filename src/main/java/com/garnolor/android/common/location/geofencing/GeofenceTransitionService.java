/*
 * An IntentService, so events are handled one at a time on a worker thread. Each enter event
 * reloads the upcoming bookings and matches every triggering fence to them by request id. For each
 * match not yet shown, it sets the in-memory flag, stores it in the shared preferences and shows
 * the notification. Exit, dwell and error events are ignored.
 */
package com.garnolor.android.common.location.geofencing;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import unnamed.ApplicationComponentHolder;
import unnamed.CloseToHotelNotifier;
import unnamed.ComponentInjector;
import unnamed.HotelReservation;

/**
 * Receives the geofencing events of the fences that GeofenceManagerJobService registers: entering
 * the fence of an upcoming booking shows its close-to-hotel notification, once per booking.
 */
public class GeofenceTransitionService extends IntentService {

    public CloseToHotelNotifier closeToHotelNotifier;

    public GeofenceTransitionService() {
        super("GeofenceTransitionService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injected in onCreate, so closeToHotelNotifier is set before any intent is handled.
        ComponentInjector.injectService(this, ApplicationComponentHolder.Companion.getInstance());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError() || event.getGeofenceTransition() != Geofence.GEOFENCE_TRANSITION_ENTER) {
            return;
        }
        SharedPreferences shownNotifications = getSharedPreferences(GeofenceManagerJobService.SHOWN_NOTIFICATIONS, MODE_PRIVATE);
        // Bookings are reloaded for each event, so flags stored after the fences were registered
        // are seen.
        List<HotelReservation> reservations = GeofenceManagerJobService.loadUpcomingReservations(this);
        for (Geofence geofence : event.getTriggeringGeofences()) {
            for (HotelReservation reservation : reservations) {
                if (reservation.getRequestId().equals(geofence.getRequestId()) && !reservation.notificationHasBeenShown) {
                    // The flag is set before the notification is shown, so a second matching fence
                    // in the same event does not notify again. It is stored under the request id,
                    // and apply writes it in the background.
                    reservation.notificationHasBeenShown = true;
                    shownNotifications.edit().putBoolean(reservation.getRequestId(), true).apply();
                    closeToHotelNotifier.showNotification(reservation);
                }
            }
        }
    }
}
