// Stand-in for the push/marketing SDK's background service com.ad4screen.sdk.A4SService: a plain host for the bundled SDK modules; its binder keeps calls in memory.
package com.ad4screen.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import unnamed.A4SListenerRegistry;
import unnamed.A4SServiceStopper;
import unnamed.AnalyticsModule;
import unnamed.GeofenceModule;
import unnamed.GeolocationManager;
import unnamed.IAppClient;
import unnamed.LocationTracker;
import unnamed.PushClient;
import unnamed.SdkSettings;
import unnamed.ServiceGateway;
import unnamed.ServiceHolder;

/**
 * Runs the SDK's work on one background HandlerThread and stops itself once that thread has had no
 * pending task for IDLE_DELAY; pendingTasks and handler are guarded by lock.
 */
public class A4SService extends Service {

    /** What the SDK's modules see of the service. */
    public interface a {

        void init(IAppClient client);

        /** Runs the task on the service's worker thread. */
        void a(Runnable task);

        /** Runs the task on the service's worker thread after the delay in milliseconds. */
        void a(Runnable task, long delay);

        AnalyticsModule a();

        SdkSettings c();

        LocationTracker f();

        /** Asks the service to stop once it has been idle for a while. */
        Runnable h();

        A4SListenerRegistry j();

        GeofenceModule k();

        PushClient l();

        IAppClient m();

        GeolocationManager n();

        Context o();

        ServiceHolder p();

        void createGeolocationBasedModules();

        void deleteGeolocationBasedModules();
    }

    /** A task of the worker thread; when the last pending one is done, the idle countdown starts. */
    public class b implements Runnable {

        private final Runnable task;

        public b(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // The finally block counts the task as done even when it throws, so one failing task
            // cannot keep the service alive.
            try {
                task.run();
            } finally {
                synchronized (lock) {
                    pendingTasks--;
                    // Restarts the idle countdown rather than adding a second one: removing
                    // idleCheck first keeps a single pending check, which each finishing task
                    // pushes back.
                    if (pendingTasks <= 0 && handler != null) {
                        // Clamps a count that went below zero back to zero, because idleCheck
                        // stops the service only when the count is exactly zero.
                        pendingTasks = 0;
                        handler.removeCallbacks(idleCheck);
                        handler.postDelayed(idleCheck, IDLE_DELAY);
                    }
                }
            }
        }
    }

    /**
     * Thirty seconds without pending tasks before the service stops.
     */
    private static final long IDLE_DELAY = 30000;

    /**
     * Held by the tasks, idleCheck, stopWhenIdle, onCreate and onDestroy; n expects its callers to
     * hold it while they increment.
     */
    private final Object lock = new Object();
    private final IA4SService.InMemory binder = new IA4SService.InMemory();
    private final a gateway = new ServiceGateway(this);
    private final Runnable stopper = new A4SServiceStopper(this);
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                // Checked again when the delay ends, because a task queued during the 30 seconds
                // raises the count and the service must then stay; a null handler means onDestroy
                // already ran.
                if (pendingTasks == 0 && handler != null) {
                    handler.post(stopper);
                }
            }
        }
    };
    /**
     * Starts or restarts the idle countdown without running a task, so the service stops if
     * nothing else arrives.
     */
    private final Runnable stopWhenIdle = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (handler != null) {
                    handler.removeCallbacks(idleCheck);
                    handler.postDelayed(idleCheck, IDLE_DELAY);
                }
            }
        }
    };

    private HandlerThread worker;
    private Handler handler;
    /**
     * Tasks queued but not finished; n raises it and b.run lowers it.
     */
    private int pendingTasks;
    /**
     * Read through j and set in onCreate under the service's own monitor.
     */
    private boolean initialized;
    private AnalyticsModule analytics;
    private SdkSettings settings;
    private ServiceHolder holder;
    private PushClient pushClient;
    private A4SListenerRegistry listeners;
    private GeolocationManager geolocation;
    private GeofenceModule geofences;
    private LocationTracker locationTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Every b task, idleCheck and stopper runs on this one thread, in the order it was posted.
        worker = new HandlerThread("A4SService");
        worker.start();
        synchronized (lock) {
            // Published under lock because b.run and idleCheck read handler under the same lock on
            // the worker thread.
            handler = new Handler(worker.getLooper());
        }
        listeners = new A4SListenerRegistry(gateway);
        // Setting the flag under the service's monitor and calling notifyAll wakes any thread
        // waiting on that monitor for setup to finish.
        synchronized (this) {
            initialized = true;
            notifyAll();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        synchronized (lock) {
            if (handler != null) {
                // Drops all queued tasks, the idle check and any posted stopper, so nothing runs
                // against a destroyed service.
                handler.removeCallbacksAndMessages(null);
                // Null tells b.run, idleCheck and stopWhenIdle to schedule nothing more.
                handler = null;
            }
        }
        if (worker != null) {
            // quitSafely ends the looper after the messages already due are handled, and does not
            // wait for the worker to finish.
            worker.quitSafely();
        }
        super.onDestroy();
    }

    /** Lock guarding the worker queue. */
    public static Object a(A4SService service) {
        return service.lock;
    }

    public static void a(A4SService service, GeolocationManager manager) {
        service.geolocation = manager;
    }

    public static void a(A4SService service, GeofenceModule module) {
        service.geofences = module;
    }

    public static void a(A4SService service, LocationTracker tracker) {
        service.locationTracker = tracker;
    }

    /** Handler of the worker thread, null once the service is destroyed. */
    public static Handler b(A4SService service) {
        return service.handler;
    }

    public static AnalyticsModule c(A4SService service) {
        return service.analytics;
    }

    public static PushClient d(A4SService service) {
        return service.pushClient;
    }

    public static A4SListenerRegistry e(A4SService service) {
        return service.listeners;
    }

    public static SdkSettings f(A4SService service) {
        return service.settings;
    }

    public static Runnable g(A4SService service) {
        return service.stopWhenIdle;
    }

    public static GeolocationManager h(A4SService service) {
        return service.geolocation;
    }

    public static LocationTracker i(A4SService service) {
        return service.locationTracker;
    }

    /** True once the service is set up. */
    public static boolean j(A4SService service) {
        return service.initialized;
    }

    /** The delayed idle check that stops the service. */
    public static Runnable k(A4SService service) {
        return service.idleCheck;
    }

    /** Counts one more task queued on the worker thread. Called with the lock held. */
    public static void n(A4SService service) {
        service.pendingTasks++;
    }

    public static ServiceHolder p(A4SService service) {
        return service.holder;
    }

    public static GeofenceModule q(A4SService service) {
        return service.geofences;
    }

    /** What the geolocation modules are built on. */
    public static a r(A4SService service) {
        return service.gateway;
    }

    /** The runnable that stops the service. */
    public static Runnable s(A4SService service) {
        return service.stopper;
    }
}
