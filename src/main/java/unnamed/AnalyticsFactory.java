/*
 * Builds BackgroundService trackers from one set of dependencies fixed at construction. The
 * context, settings, preferences, storage and both executors are held in final fields and handed
 * to every tracker this factory creates. Each tracker gets its own new SessionFactory and
 * TrackerConfig, keyed by its tracking id. Callers either take a tracker as built from
 * createTracker, or take one that loadContainer has already started loading.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

@VisibleForTesting
public final class AnalyticsFactory
{

    /**
     * Holds the application context obtained from the constructor argument, not the argument
     * itself.
     */
    public final Context context;
    public final ExecutorService executor;
    public final MeasurementProxy settings;
    public final LocalStorage storage;
    public final CustomEvaluator preferences;
    public final ScheduledExecutorService scheduledExecutor;

    /**
     * Convenience constructor that supplies a new LocalStorage for the context and the executors
     * from ExecutorProvider and SchedulerFactory, then delegates to the full constructor.
     */
    public AnalyticsFactory( Context context, MeasurementProxy settings, CustomEvaluator preferences )
    {
        this( context, settings, preferences, new LocalStorage( context ), ExecutorProvider.getExecutor( context ), SchedulerFactory.getScheduler() );
    }

    public AnalyticsFactory( final Context context, final MeasurementProxy settings, final CustomEvaluator preferences, final LocalStorage storage, final ExecutorService executor, final ScheduledExecutorService scheduledExecutor )
    {
        // Each checkNotNull throws NullPointerException on a null argument, so a constructed
        // factory never holds a null dependency; context is checked before getApplicationContext
        // is called on it.
        this.context = Preconditions.checkNotNull( context ).getApplicationContext();
        this.settings = Preconditions.checkNotNull( settings );
        this.preferences = Preconditions.checkNotNull( preferences );
        this.storage = Preconditions.checkNotNull( storage );
        this.executor = Preconditions.checkNotNull( executor );
        this.scheduledExecutor = Preconditions.checkNotNull( scheduledExecutor );
    }

    /**
     * The session factory and tracker config are new on every call, while storage, executors and
     * settings are the instances shared by every tracker from this factory; the clock is
     * DefaultClock's singleton.
     */
    public final BackgroundService createTracker( String trackingId, String clientId, String appVersion )
    {
        final SessionFactory bookGoal = new SessionFactory( context, settings, preferences, trackingId );
        final TrackerConfig snapshotSubmitter = new TrackerConfig( context, trackingId );

        return new BackgroundService( context
                                      , trackingId
                                      , clientId
                                      , appVersion
                                      , bookGoal
                                      , storage
                                      , executor
                                      , scheduledExecutor
                                      , settings
                                      , DefaultClock.getInstance()
                                      , snapshotSubmitter );
    }

    /**
     * A tracker for the container, already loading it.
     */
    public final BackgroundService loadContainer( String containerId, String containerVersion, String containerUrl )
    {
        // Passes its three arguments in the same positions to createTracker, then calls load
        // before returning, so the caller receives a tracker whose loading has already been
        // started.
        final BackgroundService container = createTracker( containerId, containerVersion, containerUrl );
        container.load();
        return container;
    }
}
