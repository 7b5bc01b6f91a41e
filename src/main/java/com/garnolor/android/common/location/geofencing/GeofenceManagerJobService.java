/*
 * Schedules itself with JobScheduler under two ids: a periodic daily job that stays pending once
 * scheduled, and a one-off job that runs at once. Each run injects its fields and loads the stored
 * bookings. It queues each unshown booking's hotel image in the preload cache and hands those
 * bookings as fences to the geofencing callbacks, with GeofenceTransitionService as the target of
 * their events. loadUpcomingReservations is shared with that service. Both classes read the
 * SHOWN_NOTIFICATIONS preferences, but only the transition service writes them.
 */
package com.garnolor.android.common.location.geofencing;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.garnolor.android.common.location.googleplay.GooglePlayServiceGeofencingCallbacks;
import com.garnolor.android.common.myhrs.MyHrsContentProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.ApplicationComponentHolder;
import unnamed.CancellationDeadlineFormatter;
import unnamed.ComponentInjector;
import unnamed.CursorQuery;
import unnamed.GeofenceData;
import unnamed.HotelReservation;
import unnamed.HotelUtils;
import unnamed.JobServiceRegistry;
import unnamed.LocationProvider;
import unnamed.PreloadCache;

/**
 * Keeps the app's geofences (the close-to-hotel notifications) registered: a daily job, plus a
 * run at once when the user turns notifications on. A run registers a fence around the hotel of
 * each upcoming booking whose notification has not been shown; it does nothing while
 * notifications are off or no location is available.
 */
public class GeofenceManagerJobService extends JobService {
    /**
     * Separate ids keep the one-off run from replacing the daily job, since scheduling under a
     * pending job's id replaces that job.
     */
    public static final int JOB_ID = 4711;
    public static final int IMMEDIATE_JOB_ID = 4712;
    /**
     * One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    public static final long PERIOD_MILLIS = TimeUnit.DAYS.toMillis(1);
    /**
     * Shared preferences that mark, by process key, the bookings whose notification was shown.
     */
    public static final String SHOWN_NOTIFICATIONS = "close_to_hotel_notifications";

    /**
     * Both fields are set by ComponentInjector at the start of onStartJob and are null before
     * that.
     */
    public LocationProvider locationProvider;
    public PreloadCache preloadCache;

    /**
     * Schedules the daily job unless it is already scheduled.
     */
    public static void schedule(Context context) {
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        // A pending daily job is left alone, so calls after boot and from the registry don't
        // restart its period. Without a scheduler nothing is scheduled.
        if (scheduler == null || scheduler.getPendingJob(JOB_ID) != null) {
            return;
        }
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, GeofenceManagerJobService.class))
                .setPeriodic(PERIOD_MILLIS)
                .build());
    }

    /**
     * Schedules a single run as soon as possible.
     */
    public static void scheduleJob(Context context) {
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        if (scheduler == null) {
            return;
        }
        // A zero override deadline lets the run start without waiting. A second call before it
        // runs replaces the pending one-off job under the same id.
        scheduler.schedule(new JobInfo.Builder(IMMEDIATE_JOB_ID, new ComponentName(context, GeofenceManagerJobService.class))
                .setOverrideDeadline(0)
                .build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        ComponentInjector.injectService(this, ApplicationComponentHolder.Companion.getInstance());
        Context context = getApplicationContext();
        // With notifications off nothing is registered, and fences registered earlier are not
        // touched here.
        if (!AppPreferences.getInstance(context).notificationsEnabled) {
            return false;
        }
        GooglePlayServiceGeofencingCallbacks callbacks = locationProvider.getGeofencingCallbacks();
        // Without callbacks or a location nothing is added, and the job still ends normally.
        if (callbacks != null && locationProvider.isLocationAvailable(context)) {
            ArrayList<GeofenceData> geofences = new ArrayList<>();
            for (HotelReservation reservation : loadUpcomingReservations(context)) {
                // Only bookings still to be notified get a fence and an image preload; shown ones
                // are skipped.
                if (!reservation.notificationHasBeenShown) {
                    preloadCache.enqueue(reservation.getHotelImageUrl());
                    geofences.add(reservation);
                }
            }
            // Called even with an empty list when every booking was already shown; each
            // reservation is passed as its GeofenceData.
            callbacks.addGeofences(geofences, new Intent(context, GeofenceTransitionService.class));
        }
        // The geofencing client works on its own; the job itself is done.
        return false;
    }

    /**
     * The stored bookings that are not canceled and whose arrival is today or later, with what
     * their fence and notification need.
     */
    public static ArrayList<HotelReservation> loadUpcomingReservations(Context context) {
        // Shown flags are read per process key below and default to false for a booking never
        // notified.
        SharedPreferences shownNotifications = context.getSharedPreferences(SHOWN_NOTIFICATIONS, Context.MODE_PRIVATE);
        ArrayList<HotelReservation> reservations = new ArrayList<>();
        // The query filters rows: the status is not "canceled" and arrival_date is at or after the
        // current date as the formatter writes it.
        Cursor cursor = CursorQuery.newBuilder()
                .column("reservation_status")
                .notEqualTo("canceled")
                .and()
                .column("arrival_date")
                .greaterOrEqual(CancellationDeadlineFormatter.format(new Date()))
                .build()
                .query(context.getContentResolver(), MyHrsContentProvider.CONTENT_URI_RESERVATIONS);
        // A null cursor gives an empty list rather than an error.
        if (cursor == null) {
            return reservations;
        }
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                // which ends the whole load.
                String processKey = cursor.getString(cursor.getColumnIndexOrThrow("process_key"));
                Calendar arrival = Calendar.getInstance();
                // The stored arrival text is parsed into a Calendar of the default time zone.
                arrival.setTime(HotelUtils.parseDateTime(cursor.getString(cursor.getColumnIndexOrThrow("arrival_date"))));
                HotelReservation.Builder builder = new HotelReservation.Builder(processKey, cursor.getString(cursor.getColumnIndexOrThrow("process_password")))
                        .setHotelKey(cursor.getString(cursor.getColumnIndexOrThrow("hotel_key")))
                        .setHotelName(cursor.getString(cursor.getColumnIndexOrThrow("hotel_name")))
                        .setHotelImage(cursor.getString(cursor.getColumnIndexOrThrow("main_media_url")))
                        .setCountry(cursor.getString(cursor.getColumnIndexOrThrow("country")))
                        .setCity(cursor.getString(cursor.getColumnIndexOrThrow("city")))
                        .setPostalCode(cursor.getString(cursor.getColumnIndexOrThrow("postalcode")))
                        .setStreet(cursor.getString(cursor.getColumnIndexOrThrow("street")))
                        .setStartDate(arrival)
                        .setLatitude(cursor.getFloat(cursor.getColumnIndexOrThrow("hotel_latitude")))
                        .setLongitude(cursor.getFloat(cursor.getColumnIndexOrThrow("hotel_longitude")))
                        .setExtraValue1(cursor.getString(cursor.getColumnIndexOrThrow("reception1from")))
                        .setExtraValue2(cursor.getString(cursor.getColumnIndexOrThrow("reception1to")))
                        .setExtraValue3(cursor.getString(cursor.getColumnIndexOrThrow("reception2from")))
                        .setExtraValue4(cursor.getString(cursor.getColumnIndexOrThrow("reception2to")))
                        .setExtraValue5(cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend1from")))
                        .setExtraValue6(cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend1to")))
                        .setExtraValue7(cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend2from")))
                        .setExtraValue8(cursor.getString(cursor.getColumnIndexOrThrow("receptionweekend2to")))
                        .setCheckInEarliest(cursor.getString(cursor.getColumnIndexOrThrow("check_in_earliest_time")))
                        .setCheckOutLatest(cursor.getString(cursor.getColumnIndexOrThrow("check_out_latest_time")))
                        .setNotificationHasBeenShown(shownNotifications.getBoolean(processKey, false));
                reservations.add(new HotelReservation(builder));
            }
        } finally {
            // Closed in finally, so a failing row does not leave the cursor open.
            cursor.close();
        }
        return reservations;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the scheduler not to retry a stopped run; the periodic job still
        // comes again.
        return false;
    }

    /**
     * The job's entry in the app's job service registry: scheduling it schedules the daily job.
     */
    public static class Entry implements JobServiceRegistry.JobEntry {
        public Entry() {
        }

        @Override
        public void schedule(Context context) {
            // Delegates to schedule, so registry scheduling also leaves a pending daily job alone.
            GeofenceManagerJobService.schedule(context);
        }
    }
}
