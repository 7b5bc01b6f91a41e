/*
 * Coordinates one container's lifecycle across an executor and a scheduler. load hands an
 * AuthCheckTask to the executor. onLoaded builds the session, sets state 2, replays queued events
 * and schedules a refresh, while onLoadFailed schedules a retry. Until a session exists,
 * handleEvent queues events in pendingEvents under the object's lock; afterwards it calls the
 * session directly. At most one refresh waits on the scheduler at a time.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One tag container in the background: it is loaded (state 1, loading, to 2, loaded), refreshed
 * on a schedule, and gets the events pushed to the tag manager.
 */
public final class BackgroundService {
    public final Context context;
    public final String containerId;
    public final String clientId;
    public final String appVersion;
    public final SessionFactory sessionFactory;
    public final LocalStorage storage;
    public final ExecutorService executor;
    public final ScheduledExecutorService scheduler;
    public final MeasurementProxy measurementProxy;
    public final Clock clock;
    public final TrackerConfig config;
    public final List<TrackingData> pendingEvents = new ArrayList<>();
    public final SyncTask syncTask = new SyncTask();
    /**
     * volatile, so getState sees the latest value from any thread without taking the lock.
     */
    public volatile int state = 1;
    public boolean pending = true;
    public Object option;
    public ContainerSession session;
    public ScheduledFuture<?> refresh;

    public BackgroundService(Context context, String containerId, String clientId, String appVersion,
            SessionFactory sessionFactory, LocalStorage storage, ExecutorService executor,
            ScheduledExecutorService scheduler, MeasurementProxy measurementProxy, Clock clock, TrackerConfig config) {
        this.context = context;
        this.containerId = containerId;
        this.clientId = clientId;
        this.appVersion = appVersion;
        this.sessionFactory = sessionFactory;
        this.storage = storage;
        this.executor = executor;
        this.scheduler = scheduler;
        this.measurementProxy = measurementProxy;
        this.clock = clock;
        this.config = config;
    }

    public static Context getContext(BackgroundService service) {
        return service.context;
    }

    public static String getContainerId(BackgroundService service) {
        return service.containerId;
    }

    public static ExecutorService getExecutor(BackgroundService service) {
        return service.executor;
    }

    public static int getState(BackgroundService service) {
        return service.state;
    }

    /**
     * getClient and getRetryPolicy both return the same config, just as getResolver and
     * getContainerLoader both return storage.
     */
    public static TrackerConfig getClient(BackgroundService service) {
        return service.config;
    }

    public static TrackerConfig getRetryPolicy(BackgroundService service) {
        return service.config;
    }

    public static LocalStorage getResolver(BackgroundService service) {
        return service.storage;
    }

    public static LocalStorage getContainerLoader(BackgroundService service) {
        return service.storage;
    }

    public static String getRequestName(BackgroundService service) {
        return service.containerId;
    }

    /**
     * getRequestData and getLoadParameters both return the client id, while getRequestName returns
     * the container id.
     */
    public static String getRequestData(BackgroundService service) {
        return service.clientId;
    }

    public static String getLoadParameters(BackgroundService service) {
        return service.clientId;
    }

    public static String getLoadTarget(BackgroundService service) {
        return service.appVersion;
    }

    public static SyncTask getSyncTask(BackgroundService service) {
        return service.syncTask;
    }

    /**
     * Whether the saved copy is tried before the app's default one.
     */
    public static boolean isPreferred(BackgroundService service) {
        // A null option counts as preferred; only the exact string "preview" turns it off.
        return !"preview".equals(service.option);
    }

    public static void setOption(BackgroundService service, Object option) {
        service.option = option;
    }

    public static void setPending(BackgroundService service, boolean pending) {
        service.pending = pending;
    }

    public static void scheduleRefresh(BackgroundService service, long delayMillis) {
        synchronized (service) {
            if (service.refresh != null) {
                // Cancelled without interrupting a refresh already running, so at most one future
                // waits at a time.
                service.refresh.cancel(false);
            }
            // ExecutorStarter runs with this service after delayMillis; a delay of 0 starts it as
            // soon as the scheduler can.
            service.refresh = service.scheduler.schedule(new ExecutorStarter(service), delayMillis, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Starts loading the container from the local copies.
     */
    public void load() {
        executor.execute(new AuthCheckTask(this));
    }

    /**
     * The container is loaded: events that waited for it are handed to it now.
     */
    public void onLoaded(ContainerLoadResult result) {
        List<TrackingData> waiting;
        synchronized (this) {
            // Session and state are set under the lock, so a concurrent handleEvent either queues
            // before the copy below or goes straight to the new session.
            session = sessionFactory.createSession(null, null);
            state = 2;
            waiting = new ArrayList<>(pendingEvents);
            pendingEvents.clear();
        }
        config.reset();
        for (TrackingData data : waiting) {
            // The replay runs outside the lock, so session work cannot block callers of
            // handleEvent; queued events keep their arrival order.
            session.handleEvent(data);
        }
        // After a successful load the next refresh waits TrackerConfig.MAX_DELAY_MILLIS.
        scheduleRefresh(this, TrackerConfig.MAX_DELAY_MILLIS);
    }

    /**
     * No copy of the container was found: loading is tried again later.
     */
    public void onLoadFailed() {
        Logger2.logWarn("Failed to load container " + containerId + ".");
        // The retry delay comes from config.nextDelay, and scheduleRefresh replaces any refresh
        // already waiting.
        scheduleRefresh(this, config.nextDelay());
    }

    public void handleEvent(TrackingData data) {
        ContainerSession current;
        synchronized (this) {
            current = session;
            // Queued while no session exists; the return skips the direct call.
            if (current == null) {
                pendingEvents.add(data);
                return;
            }
        }
        // Called outside the lock, on the session that was read inside it.
        current.handleEvent(data);
    }

    /**
     * Hands on events that still wait once the container is there.
     */
    public void dispatch() {
        // Runs on the executor; with no session yet it does nothing, and the events stay queued
        // for onLoaded.
        executor.execute(() -> {
            List<TrackingData> waiting;
            synchronized (BackgroundService.this) {
                if (session == null) {
                    return;
                }
                waiting = new ArrayList<>(pendingEvents);
                pendingEvents.clear();
            }
            for (TrackingData data : waiting) {
                session.handleEvent(data);
            }
        });
    }

    /**
     * Starts a refresh of the loaded container now.
     */
    public final class SyncTask {
        public void start() {
            // A delay of 0 replaces any waiting refresh with an immediate one.
            scheduleRefresh(BackgroundService.this, 0L);
        }
    }
}
