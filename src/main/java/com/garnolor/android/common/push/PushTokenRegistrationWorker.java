/*
 * Registers this device's push token in the background. enqueue schedules one unique WorkManager
 * job that needs a network connection. doWork first runs a root check, then asks the Firebase
 * instance for the configured messaging project for its instance ID and attaches a
 * PushTokenSuccessListener to the result. Scheduling again while a job exists replaces the earlier
 * one, so repeated token refreshes collapse into a single run. doWork reports success once the ID
 * request is started, not when it completes.
 */
package com.garnolor.android.common.push;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.TimeUnit;

import unnamed.AnalyticsConfig;
import unnamed.DebugLog;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions2;
import unnamed.PushTokenSuccessListener;
import unnamed.PushTokenWorkerTag;
import unnamed.RootDetection;

/**
 * The worker registers the push message token for this device.
 */
public final class PushTokenRegistrationWorker extends Worker {
    /**
     * Shared scheduler; both the static enqueue below and the messaging service's onNewToken go
     * through this instance.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Basic Worker constructor.
     *
     * @param context The Context for this worker
     * @param workerParameters The parameters required to setup the worker
     */
    public PushTokenRegistrationWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Preconditions2.checkParameter(context, "context");
        Preconditions2.checkParameter(workerParameters, "workerParameters");
    }

    @Override public Result doWork() {
        Context context = getApplicationContext();
        Preconditions2.checkValue(context, "applicationContext");
        // On a rooted device the work returns failure without fetching a token; for a one-time
        // request WorkManager treats that failure as final and does not retry it.
        if (RootDetection.INSTANCE.check(context).isRooted()) {
            DebugLog.logDebug(PushTokenWorkerTag.getTag(),
                              "Worker is skipped on start because device rooting detected PushTokenRegistrationWorker");
            Result failure = Result.failure();
            Preconditions2.checkValue(failure, "Result.failure()");
            return failure;
        }
        DebugLog.logDebug(PushTokenWorkerTag.getTag(), "On Worker started PushTokenRegistrationWorker");
        // registerToken only starts an asynchronous task, so the success returned below means the
        // request was issued, not that a token was registered.
        registerToken();

        Result success = Result.success();
        Preconditions2.checkValue(success, "Result.success()");
        return success;
    }

    public final void registerToken() {
        FirebaseInstanceId firebaseInstanceId =
            FirebaseInstanceId.getInstance(AnalyticsConfig.getValue("firebase_push_messaging_project"));
        Preconditions2.checkValue(firebaseInstanceId,
                             "FirebaseInstanceId.getIn\u2026_PUSH_MESSAGING_PROJECT))");
        // The listener is given this worker and attached to the returned task, so it is called
        // when the task completes, which can be after doWork has already returned success.
        firebaseInstanceId.getInstanceId().a(new PushTokenSuccessListener(this));
    }

    public static final class Companion {
        public Companion() {
            // no-op
        }

        /**
         * Schedules this worker to run once a network connection is available.
         *
         * @param context the current application context
         */
        public final void enqueue(Context context) {
            Preconditions2.checkParameter(context, "context");
            // A zero initial delay means the work starts as soon as the CONNECTED constraint
            // holds; while offline it stays queued until a network becomes available.
            OneTimeWorkRequest request =
                new OneTimeWorkRequest.Builder(PushTokenRegistrationWorker.class).setInitialDelay(0,
                                                                                                  TimeUnit.SECONDS)
                                                                                 .setConstraints(new Constraints.Builder().setRequiredNetworkType(
                                                                                     NetworkType.CONNECTED)
                                                                                                                          .build())
                                                                                 .build();
            Preconditions2.checkValue(request,
                                 "OneTimeWorkRequestBuilde\u2026\n                .build()");
            OneTimeWorkRequest oneTimeRequest = request;
            // The fixed unique name combined with REPLACE cancels any pending or running job of
            // that name before scheduling this one. As a result at most one registration job
            // exists at a time.
            WorkManager.getInstance(context)
                       .beginUniqueWork("PushTokenRegistrationWorker",
                                        ExistingWorkPolicy.REPLACE,
                                        oneTimeRequest)
                       .enqueue();
            DebugLog.logDebug(PushTokenWorkerTag.getTag(),
                              "On Worker scheduled PushTokenRegistrationWorker" + " " +
                              "delay: 0");
        }

        /**
         * Takes the Kotlin default-constructor marker, ignores it and delegates to the no-argument
         * constructor; the static companion field is built through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Schedules this worker to run once a network connection is available.
     *
     * @param context the current application context
     */
    public static final void enqueue(Context context) {
        // Static entry point that forwards to the shared companion instance, so Java callers need
        // not go through the field.
        companion.enqueue(context);
    }
}
