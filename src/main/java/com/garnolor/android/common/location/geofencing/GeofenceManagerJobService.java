package com.garnolor.android.common.location.geofencing;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.ApplicationComponentHolder;
import unnamed.ComponentInjector;
import unnamed.JobServiceRegistry;
import unnamed.LocationProvider;
import unnamed.PreloadCache;

/**
 * Keeps the app's geofences (the close-to-hotel notifications) registered: a daily job, plus a
 * run at once when the user turns notifications on. A run does nothing while notifications are
 * off or no location is available.
 */
public class GeofenceManagerJobService extends JobService {
    public static final int JOB_ID = 4711;
    public static final int IMMEDIATE_JOB_ID = 4712;
    public static final long PERIOD_MILLIS = TimeUnit.DAYS.toMillis(1);

    public LocationProvider locationProvider;
    public PreloadCache preloadCache;

    /**
     * Schedules the daily job unless it is already scheduled.
     */
    public static void schedule(Context context) {
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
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
        scheduler.schedule(new JobInfo.Builder(IMMEDIATE_JOB_ID, new ComponentName(context, GeofenceManagerJobService.class))
                .setOverrideDeadline(0)
                .build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        ComponentInjector.injectService(this, ApplicationComponentHolder.Companion.getInstance());
        Context context = getApplicationContext();
        if (!AppPreferences.getInstance(context).notificationsEnabled) {
            return false;
        }
        if (locationProvider.isLocationAvailable(context)) {
            locationProvider.getGeofencingCallbacks().connect();
        }
        // The geofencing client works on its own; the job itself is done.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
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
            GeofenceManagerJobService.schedule(context);
        }
    }
}
