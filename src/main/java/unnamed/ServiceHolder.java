/*
 * Holds the state of an in-app session around a service: the current view, a message cache,
 * session timestamps and state, and a retry scheduler. Static accessors expose each part to code
 * outside. Events that need the in-app checks to run again (a session update, activities reported,
 * a condition met) call scheduleIn(0) at once. Finishing and stopping both mark the session
 * finished; stopping also replaces the Session and empties the cache.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-app session of the service: the state of the current view, the cached in-app messages,
 * the session's timestamps, and the scheduler that retries the in-app checks.
 */
public class ServiceHolder {

    /** The service as the session sees it. */
    public interface Service {
        Context getContext();

        void post(Runnable task);

        void cleanup();
    }

    public interface ContextHolder {
        Context getContext();
    }

    /** What the in-app checks know of the current view. */
    public static class InAppViewState {
        public String viewId;
        public String viewName;
        public String viewContent;
        public long timestamp;

        public void setViewId(String viewId) {
            this.viewId = viewId;
        }

        public void setViewName(String viewName) {
            this.viewName = viewName;
        }

        public void setViewContent(String viewContent) {
            this.viewContent = viewContent;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    public interface RetryScheduler {
        void scheduleIn(long delayMillis);
    }

    public static class SessionHandler {
        public boolean active;
        public long resetAt;

        public void setActive(boolean active) {
            this.active = active;
        }

        public void reset(ActivityStateManager manager) {
            // Backdates resetAt by the inactive duration, treated here as milliseconds: at time
            // 100000 with 30000 inactive, it becomes 70000.
            resetAt = System.currentTimeMillis() - manager.getInactiveDuration();
        }
    }

    public static class Session {
        /**
         * getTimestamps hands out this live list, not a copy.
         */
        public final List<Long> timestamps = new ArrayList<>();
        /**
         * A new session starts as STOPPED.
         */
        public ActivityStateManager.State state = ActivityStateManager.State.STOPPED;

        public List<Long> getTimestamps() {
            return timestamps;
        }

        public void setState(ActivityStateManager.State state) {
            this.state = state;
        }
    }

    public interface ActivityStatus {
        int getStatus();
    }

    public final Service service;
    public final ContextHolder contextHolder;
    public final InAppViewState inAppState = new InAppViewState();
    public final Map<String, Object> inAppCache = new HashMap<>();
    public final RetryScheduler retryScheduler;
    public final SessionHandler sessionHandler = new SessionHandler();
    /**
     * Not final, because g() swaps in a fresh Session; callers should read it again after a stop
     * rather than keep an old reference.
     */
    public Session session = new Session();
    /**
     * Nothing in this class assigns it, so getActivity returns null until other code sets the
     * field.
     */
    public ActivityStatus activity;
    public boolean foreground;
    public boolean finished;
    public int sessionUpdates;

    public ServiceHolder(Service service, RetryScheduler retryScheduler) {
        this.service = service;
        // Asks the service for its context on every call instead of storing it, so it follows
        // whatever the service returns later.
        this.contextHolder = new ContextHolder() {
            @Override
            public Context getContext() {
                return ServiceHolder.this.service.getContext();
            }
        };
        this.retryScheduler = retryScheduler;
    }

    public static Service getService(ServiceHolder holder) {
        return holder.service;
    }

    public static ContextHolder getContextHolder(ServiceHolder holder) {
        return holder.contextHolder;
    }

    public static InAppViewState getInAppState(ServiceHolder holder) {
        return holder.inAppState;
    }

    public static Map<String, Object> getInAppCache(ServiceHolder holder) {
        return holder.inAppCache;
    }

    public static RetryScheduler getRetryScheduler(ServiceHolder holder) {
        return holder.retryScheduler;
    }

    public static SessionHandler getSessionHandler(ServiceHolder holder) {
        return holder.sessionHandler;
    }

    public static Session getSession(ServiceHolder holder) {
        return holder.session;
    }

    public static ActivityStatus getActivity(ServiceHolder holder) {
        return holder.activity;
    }

    /**
     * Being static synchronized, this locks ServiceHolder.class, not the holder whose other fields
     * are guarded by the instance.
     */
    public static synchronized void setForeground(ServiceHolder holder, boolean foreground) {
        holder.foreground = foreground;
    }

    public static void handleFinished(ServiceHolder holder) {
        synchronized (holder) {
            holder.finished = true;
        }
        // cleanup runs after the lock is released, so cleanup code that locks the holder does not
        // nest inside it.
        holder.service.cleanup();
    }

    public static void onSessionUpdated(ServiceHolder holder) {
        synchronized (holder) {
            // Every update is counted, and each one asks for an immediate retry.
            holder.sessionUpdates++;
        }
        holder.retryScheduler.scheduleIn(0L);
    }

    /** The app's activities were reported again: the session is refreshed. */
    public void d() {
        synchronized (this) {
            // Clears finished so the session counts as live again after handleFinished or g().
            finished = false;
        }
        retryScheduler.scheduleIn(0L);
    }

    /** A condition of an in-app message came true: the checks run again now. */
    public void e() {
        // Only asks for a retry; no state changes.
        retryScheduler.scheduleIn(0L);
    }

    /** The service stops: the session ends and its cache is dropped. */
    public void g() {
        synchronized (this) {
            finished = true;
            // The fresh Session starts STOPPED with no timestamps; the cache is cleared after the
            // lock is released.
            session = new Session();
        }
        inAppCache.clear();
    }
}
