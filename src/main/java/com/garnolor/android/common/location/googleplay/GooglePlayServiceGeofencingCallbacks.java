/*
 * Queues requests to add or remove geofences and runs them one at a time over a Google Play
 * services client that exists only while work is pending. addGeofences and removeGeofences append
 * a task under lock and call connect, which builds the client if needed and starts connecting, and
 * onConnected then calls performNextTask. performNextTask polls the head task and hands it the
 * client and a DrainTasksCallback; both task types call onComplete on that callback when their
 * result arrives or when they cannot start. Once the queue is found empty, the client is
 * disconnected and set to null, so the next request builds a fresh one.
 */
package com.garnolor.android.common.location.googleplay;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.GeofencingRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import unnamed.DebugLog;
import unnamed.DrainTasksCallback;
import unnamed.Geofence;
import unnamed.GeofenceData;
import unnamed.GeofenceServices;
import unnamed.PackageContext;

public class GooglePlayServiceGeofencingCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = GooglePlayServiceGeofencingCallbacks.class.getSimpleName();

    /**
     * Guards pendingTasks only: callers of addGeofences and removeGeofences append to it, and
     * performNextTask takes from it.
     */
    public final Object lock = new Object();

    /**
     * Null until connect builds it, and set back to null on suspension and after the queue runs
     * empty.
     */
    public GoogleApiClient client;

    public Context context;
    /**
     * First in, first out: add appends and poll takes the head, so tasks run in the order they
     * were requested.
     */
    public LinkedList<Task> pendingTasks = new LinkedList<>();
    public GooglePlayServiceGeofencingCallbacks(final Context context) {
        this.context = new PackageContext(context);
    }

    @Override
    public void onConnected(final Bundle connectionHint) {
        DebugLog.logDebug(getTag(), "[GMS GEOFENCING CONNECTED]");

        // Connecting is what starts the draining, so tasks queued while the client was still
        // connecting wait until this point.
        performNextTask();
    }

    @Override
    public void onConnectionSuspended(final int cause) {
        DebugLog.logDebug(getTag(), "[GMS GEOFENCING DISCONNECTED]");

        // Queued tasks stay in pendingTasks, and the next connect call builds a new client whose
        // onConnected resumes the draining.
        client = null;
    }

    @Override
    public void onConnectionFailed(final ConnectionResult result) {
        // The failed client is kept, and because it is neither connected nor connecting, the next
        // add or remove call retries connect on it.
        DebugLog.logDebug(getTag(), "[GMS GEOFENCING CONNECTION FAILED]");
    }

    public final void connect() {
        if (client == null) {
            client = new GoogleApiClient.Builder(context).addApi(GeofenceServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        }

        // Skipping connect while a connection is in progress avoids a second attempt. When the
        // client is already connected, no new onConnected follows, so the new task is picked up by
        // a later performNextTask call.
        if (!client.isConnected() && !client.isConnecting()) {
            client.connect();
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Converts every entry, queues one task for the whole batch and then connects; a null or empty
     * list returns first, so it neither queues anything nor connects.
     */
    public void addGeofences(final ArrayList<GeofenceData> geofenceDataList, final Intent callbackIntent) {
        if (geofenceDataList == null || geofenceDataList.size() == 0) {
            return;
        }

        ArrayList<Geofence> geofences = new ArrayList<Geofence>();
        for (GeofenceData geofenceData : geofenceDataList) {
            geofences.add(toGeofence(geofenceData));
        }

        // The geofencing API fires this service PendingIntent on transitions of the geofences
        // added with it.
        final PendingIntent transactionIntent = PendingIntent.getService(context, 0, callbackIntent, 0x08000000);

        synchronized (lock) {
            pendingTasks.add(new AddGeofencesTask(geofences, transactionIntent));
        }

        connect();
    }

    public void removeGeofences(final ArrayList<String> geofenceIds) {
        if (geofenceIds == null || geofenceIds.size() == 0) {
            return;
        }

        synchronized (lock) {
            // The ids are copied, so changes the caller makes to its list afterwards do not reach
            // the queued task.
            pendingTasks.add(new RemoveGeofencesTask(new ArrayList<String>(geofenceIds)));
        }

        connect();
    }

    public final Geofence toGeofence(final GeofenceData geofence) {
        final Geofence.Builder builder = new Geofence.Builder();

        builder.setRequestId(geofence.getRequestId());
        // transition type flags
        builder.setTransitionTypes(geofence.isEnterTransition() ? 1 : 3);
        builder.setCircularRegion(geofence.getLatitude(), geofence.getLongitude(), geofence.getRadius());
        // The geofence lasts until one day after the stored expiration, counted from the current
        // time.
        builder.setExpirationDuration(millisUntilNextDay(geofence.getExpiration()));

        return builder.build();
    }

    /**
     * Returns the milliseconds from now until expirationDate plus one calendar day. Example: an
     * expiration today at 10:00 with the time now at 09:00 gives tomorrow 10:00 minus now, which
     * is 25 hours or 90,000,000 ms. An expiration more than a day in the past gives a negative
     * number.
     */
    public static long millisUntilNextDay(final Calendar expirationDate) {
        final Calendar now = Calendar.getInstance();
        final Calendar nextDay = Calendar.getInstance();
        nextDay.setTime(expirationDate.getTime());
        nextDay.add(Calendar.DAY_OF_MONTH, 1);

        return nextDay.getTimeInMillis() - now.getTimeInMillis();
    }

    /**
     * Only runs performNextTask on the given instance.
     */
    public static void drainTasks(final GooglePlayServiceGeofencingCallbacks callbacks) {
        callbacks.performNextTask();
    }

    public final void performNextTask() {
        DebugLog.logDebug(getTag(), "[GMS GEOFENCING performNextTask]");

        final Task task;
        synchronized (lock) {
            // poll returns null on an empty queue, which selects the disconnect branch below.
            task = pendingTasks.poll();
        }

        if (task != null) {
            // The client is passed as it is, even when it is null after a suspension; each task
            // checks it and completes at once, so the queue still advances.
            task.performTask(client, new DrainTasksCallback(this));
        } else {
            DebugLog.logDebug(getTag(), "[GMS GEOFENCING performNextTask] - no more tasks, disconnect");
            try {
                // Runs only when no task is left; the finally block clears the client whether or
                // not disconnect threw, so the next request starts from a new client.
                client.disconnect();
            } catch (final Exception e) { // client may be null or already disconnected
                // ignore
            } finally {
                client = null;
            }
        }
    }

    /**
     * A unit of queued geofencing work; the queue moves on only when the task calls onComplete on
     * the callback it is given.
     */
    private interface Task {

        void performTask(GoogleApiClient client, TaskCallback taskCallback);
    }

    public interface TaskCallback {

        void onComplete();
    }

    private static class AddGeofencesTask implements Task, ResultCallback<Status> {

        public List<Geofence> geofences;
        public PendingIntent transactionIntent;
        public TaskCallback taskCallback;

        public AddGeofencesTask(final List<Geofence> geofences, final PendingIntent transactionIntent) {
            this.geofences = geofences;
            this.transactionIntent = transactionIntent;
        }

        @Override
        public void performTask(final GoogleApiClient client, final TaskCallback taskCallback) {
            DebugLog.logDebug(getTag(), "[GMS GEOFENCING performTask] - add geofences");
            // Stored before any branch so that onResult, which arrives later, can signal
            // completion.
            this.taskCallback = taskCallback;
            try {
                // The API is called only with a connected client and both parts present; otherwise
                // the task completes at once.
                if (client != null && client.isConnected() && geofences != null && transactionIntent != null) {
                    final GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
                    builder.addGeofences(geofences);
                    // With the enter trigger, a geofence that the device is already inside fires
                    // an enter transition as soon as it is added.
                    builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

                    final GeofencingRequest geofencingRequest = builder.build();

                    // The result arrives later at onResult; its status is not inspected, so
                    // success and failure both let the queue continue.
                    GeofenceServices.GeofencingApi.addGeofences(client, geofencingRequest, transactionIntent).setResultCallback(this);
                } else {
                    DebugLog.logDebug(getTag(), "[GMS GEOFENCING performTask] - invalid task");

                    if (this.taskCallback != null) {
                        this.taskCallback.onComplete();
                    }
                }
            } catch (final Exception e) {
                // The add failed to start; complete so later tasks still run.
                if (this.taskCallback != null) {
                    this.taskCallback.onComplete();
                }
            }
        }

        /**
         * Receives the outcome of addGeofences and completes the task whatever the status is.
         */
        @Override
        public void onResult(final Status status) {
            DebugLog.logDebug(getTag(), "[GMS GEOFENCING onAddGeofencesResult]");
            if (taskCallback != null) {
                taskCallback.onComplete();
            }
        }
    }

    private static class RemoveGeofencesTask implements Task, ResultCallback<Status> {

        public List<String> geofenceIds;
        public TaskCallback taskCallback;

        public RemoveGeofencesTask(final List<String> geofenceRequestIds) {
            this.geofenceIds = geofenceRequestIds;
        }

        @Override
        public void performTask(final GoogleApiClient client, final TaskCallback taskCallback) {
            DebugLog.logDebug(getTag(), "[GMS GEOFENCING performTask] - remove geofences");
            this.taskCallback = taskCallback;
            // Uses the same guard as the add task: without a connected client or ids, the task
            // completes at once without calling the API.
            if (client != null && client.isConnected() && geofenceIds != null) {
                GeofenceServices.GeofencingApi.removeGeofences(client, geofenceIds).setResultCallback(this);
            } else {
                DebugLog.logDebug(getTag(), "[GMS GEOFENCING performTask] - invalid task");

                if (this.taskCallback != null) {
                    this.taskCallback.onComplete();
                }
            }
        }

        /**
         * Completes the task whatever the removal status was.
         */
        @Override
        public void onResult(final Status status) {
            DebugLog.logDebug(getTag(), "[GMS GEOFENCING onRemoveGeofencesByRequestIdsResult]");
            if (taskCallback != null) {
                taskCallback.onComplete();
            }
        }
    }
}
