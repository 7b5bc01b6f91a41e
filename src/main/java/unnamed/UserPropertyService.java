/*
 * Queues measurement work onto one background thread. post hands a Stub to the single-thread
 * executor, and each Stub, when run, calls the client held in the volatile client field. The
 * failed flag, raised by a fatal handleError, makes post drop new calls and makes already queued
 * ones complete with null. LifecycleCallbacks posts stop and destroy calls and waits synchronously
 * for the save-state call. Static accessors let other code reach the client, tag and pending list.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.internal.measurement.zzv;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app side of measurement: each call becomes a task (a Stub) that runs in order on one
 * thread against the measurement client. The client here is local: events and properties are
 * kept by the measurement store in this process; nothing goes over the network.
 */
public class UserPropertyService {
    // The measurement SDK version handed to the client at initialization.
    public static final int MODULE_VERSION = 18202;
    /**
     * Shared by every service in the process, and volatile so a context set on one thread is seen
     * on others.
     */
    public static volatile Context preparedContext;

    public final String tag;
    /**
     * A single thread, so calls run one at a time in submission order, including the save-state
     * call submitted directly.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(this);
    /**
     * Written through setClient and read through the three getters; volatile makes a newly set
     * client visible to the executor's thread.
     */
    public volatile Client client;
    public List<Stub> pendingCalls;
    /**
     * handleError never clears it; it only ORs fatal into it.
     */
    public boolean failed;

    public UserPropertyService(String tag) {
        this.tag = tag;
    }

    /**
     * The measurement client's calls.
     */
    public interface Client {
        /**
         * Each call that owes a result delivers it to a callback argument (a Bundle in
         * LocalClient) instead of returning it.
         */
        void initialize(Object context, zzv params, long timestamp) throws RemoteException;

        void onActivityStopped(Object activity, long timestamp) throws RemoteException;

        void onActivityDestroyed(Object activity, long timestamp) throws RemoteException;

        void onActivitySaveInstanceState(Object activity, TaskCallback2 callback, long timestamp) throws RemoteException;

        void getMaxUserProperties(String origin, TaskCallback2 callback) throws RemoteException;

        void getCurrentScreenClass(TaskCallback2 callback) throws RemoteException;

        void getCachedAppInstanceId(AppInstanceIdReceiver receiver) throws RemoteException;

        void logHealthData(int level, String message, Object first, Object second, Object third) throws RemoteException;
    }

    /**
     * A client that keeps everything in this process, in the measurement store.
     */
    public static final class LocalClient implements Client {
        public final Context context;
        public final boolean primary;
        /**
         * Null until initialize runs; getMaxUserProperties then reports 0.
         */
        public AppMeasurement measurement;
        public zzv params;
        public String currentScreenClass;

        public LocalClient(Context context, boolean primary) {
            this.context = context;
            this.primary = primary;
        }

        @Override
        public void initialize(Object context, zzv params, long timestamp) {
            this.params = params;
            // The stored context is used, not the context argument, and missing extras become an
            // empty Bundle.
            this.measurement = AppMeasurement.a(this.context, params.extras == null ? new Bundle() : params.extras);
        }

        @Override
        public void onActivityStopped(Object activity, long timestamp) {
            // Stopping or destroying an activity clears the screen class, so later saves and
            // queries report null for it.
            currentScreenClass = null;
        }

        @Override
        public void onActivityDestroyed(Object activity, long timestamp) {
            currentScreenClass = null;
        }

        @Override
        public void onActivitySaveInstanceState(Object activity, TaskCallback2 callback, long timestamp) {
            Bundle state = new Bundle();
            state.putString("screen_class", currentScreenClass);
            callback.onResult(state);
        }

        @Override
        public void getMaxUserProperties(String origin, TaskCallback2 callback) {
            Bundle result = new Bundle();
            // The answer is stored under key r, as in getCurrentScreenClass.
            result.putInt("r", measurement == null ? 0 : measurement.getMaxUserProperties(origin));
            callback.onResult(result);
        }

        @Override
        public void getCurrentScreenClass(TaskCallback2 callback) {
            Bundle result = new Bundle();
            result.putString("r", currentScreenClass);
            callback.onResult(result);
        }

        /**
         * The id this installation is known by, made once and kept in the app's preferences.
         */
        @Override
        public void getCachedAppInstanceId(AppInstanceIdReceiver receiver) {
            android.content.SharedPreferences preferences =
                    context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
            String id = preferences.getString("app_instance_id", null);
            if (id == null) {
                // A random UUID with its dashes removed gives 32 hex characters. apply writes it
                // asynchronously while the id is returned at once.
                id = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("app_instance_id", id).apply();
            }
            receiver.onResult(id);
        }

        @Override
        public void logHealthData(int level, String message, Object first, Object second, Object third) {
            // level is used as the android.util.Log priority under tag FA; null arguments print as
            // "null".
            Log.println(level, "FA", message + ": " + first + ", " + second + ", " + third);
        }
    }

    /**
     * getClient, getService and getRemoteService are three names for the same field read.
     */
    public static Client getClient(UserPropertyService service) {
        return service.client;
    }

    public static Client getService(UserPropertyService service) {
        return service.client;
    }

    public static Client getRemoteService(UserPropertyService service) {
        return service.client;
    }

    public static void setClient(UserPropertyService service, Client client) {
        service.client = client;
    }

    public static void setPendingCalls(UserPropertyService service, List<Stub> pendingCalls) {
        service.pendingCalls = pendingCalls;
    }

    public static String getTag(UserPropertyService service) {
        return service.tag;
    }

    /**
     * Whether the app ships its own measurement (the primary client).
     */
    public static boolean shouldUsePrimary() {
        try {
            // Class.forName also initializes the class when it is present. Only
            // ClassNotFoundException means absent; other errors propagate.
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasValidIds(UserPropertyService service, String appId, String origin) {
        // Both ids must be non-null and non-empty; for example, an empty origin gives false.
        return appId != null && !appId.isEmpty() && origin != null && !origin.isEmpty();
    }

    public static void prepare(Context context) {
        preparedContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * The version of the measurement module built into the app.
     */
    public static int getModuleVersion(Context context) {
        return MODULE_VERSION;
    }

    /**
     * The version of a measurement module loaded from elsewhere on the device; there is none
     * here.
     */
    public static int getRemoteModuleVersion(Context context) {
        return 0;
    }

    /**
     * A failed call is logged; a failed initialization stops further calls.
     */
    public static void handleError(UserPropertyService service, Exception error, boolean fatal, boolean silent) {
        // A fatal error logs the startup message even when silent is true. A non-fatal one logs
        // only when silent is false.
        service.failed |= fatal;
        if (fatal) {
            Log.w(service.tag, "Data collection startup failed. No data will be collected.", error);
            return;
        }
        if (!silent) {
            Log.w(service.tag, "Error with data collection. Data lost.", error);
        }
    }

    public Client createClient(Context context, boolean primary) {
        // Every client made here is a LocalClient; primary is passed through as given.
        return new LocalClient(context, primary);
    }

    /**
     * Runs the call after those before it; none runs after a failed startup.
     */
    public void post(Stub call) {
        // After a fatal error the call is dropped without running, so not even its
        // completeWithNull happens. Calls already queued see failed in run instead.
        if (!failed) {
            executor.execute(call);
        }
    }

    /**
     * A call to the measurement client, stamped with the time it was made. A call writes the one
     * operation it is (execute, getAppInstanceId, saveInstanceState and stop name it) and, where
     * it owes a result, what is given when it can't run (completeWithNull, handleFailure,
     * onNoResult).
     */
    public abstract class Stub implements Runnable {
        public final long timestamp;
        /**
         * false makes run's error logging silent; the no-argument constructor gives true.
         */
        public final boolean reportErrors;

        public Stub() {
            this(true);
        }

        public Stub(boolean reportErrors) {
            // Taken when the stub is created, not when the executor reaches it.
            this.timestamp = System.currentTimeMillis();
            this.reportErrors = reportErrors;
        }

        public void execute() throws RemoteException {
            // execute, getAppInstanceId, saveInstanceState and stop call one another in a ring, so
            // a subclass must override at least one of them. Otherwise run recurses until a
            // StackOverflowError, which run's catch of Exception does not handle.
            getAppInstanceId();
        }

        public void getAppInstanceId() throws RemoteException {
            saveInstanceState();
        }

        public void saveInstanceState() throws RemoteException {
            stop();
        }

        public void stop() throws RemoteException {
            execute();
        }

        public void completeWithNull() {
            // This chain ends in the empty onNoResult, so a stub that overrides none of the three
            // does nothing when it can't run.
            handleFailure();
        }

        public void handleFailure() {
            onNoResult();
        }

        /**
         * A call that owes no result has nothing to tell.
         */
        public void onNoResult() {
        }

        @Override
        public void run() {
            // Checked again at run time, because failed may have been raised after the stub was
            // queued.
            if (failed) {
                completeWithNull();
                return;
            }
            try {
                execute();
            } catch (Exception e) {
                // Every exception here, including RemoteException and runtime ones, is handled as
                // non-fatal, so a single failing call never raises failed.
                handleError(UserPropertyService.this, e, false, !reportErrors);
                completeWithNull();
            }
        }
    }

    /**
     * A link back to the service for calls made on its behalf.
     */
    public static class Connection {
        public final UserPropertyService owner;

        public Connection(UserPropertyService owner) {
            this.owner = owner;
        }
    }

    /**
     * Tells the client when activities stop, are destroyed or save their state.
     */
    public static final class LifecycleCallbacks extends Connection implements Application.ActivityLifecycleCallbacks {
        /**
         * Holds the same object as the inherited owner.
         */
        public final UserPropertyService userPropertyService;

        public LifecycleCallbacks(UserPropertyService owner) {
            super(owner);
            this.userPropertyService = owner;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Posted asynchronously, so the client hears of the stop only after the calls queued
            // before it.
            owner.post(new ActivityStopCallback(this, activity));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, final Bundle outState) {
            try {
                // Submitted straight to the executor instead of through post. get() then blocks
                // the calling thread until every earlier queued call and this one have run. The
                // result bundle is merged into outState, and a null result adds nothing.
                owner.executor.submit(new SaveInstanceStateCallback(this, activity, result -> {
                    if (result != null) {
                        outState.putAll(result);
                    }
                })).get();
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it; outState then lacks
                // the client's state.
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                // Reached only when something escapes run itself, since run catches Exception.
                Log.w(owner.tag, "Error with data collection. Data lost.", e);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            owner.post(new ActivityDestroyedCallback(this, activity));
        }
    }
}
