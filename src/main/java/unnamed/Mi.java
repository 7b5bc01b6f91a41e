/*
 * Counts started activities and tells observers when the count goes from 0 to 1 and from 1 to 0.
 * The singleton from g registers its lifecycle with the Application once, as soon as
 * AppContextHolder holds an Application context. The count and the observer list are guarded by
 * the lifecycle object, while observer callbacks run outside that lock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle of the whole app process: it is started while any activity is started, and
 * stopped when the last one stops.
 */
public final class Mi {
    public static Mi instance;

    public final ProcessLifecycle lifecycle = new ProcessLifecycle();

    public boolean registered;

    /**
     * The process lifecycle follows the activities from the first call after the application
     * context is known.
     */
    public static synchronized Mi g() {
        if (instance == null) {
            instance = new Mi();
        }
        Context context = AppContextHolder.appContext;
        // Retried on every call until an Application context is available. An instance returned
        // before then is not yet following activities.
        if (!instance.registered && context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(instance.lifecycle);
            instance.registered = true;
        }
        return instance;
    }

    public ProcessLifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Observes the process lifecycle.
     */
    public interface Observer {
        void onStart();

        void onStop();
    }

    /**
     * Counts the started activities and tells the observers when the count leaves and returns to 0.
     */
    public static final class ProcessLifecycle implements Application.ActivityLifecycleCallbacks {
        public final List<Observer> observers = new ArrayList<>();
        public int startedActivities;

        /**
         * Adds an observer; when the process is already started, the observer is started at once.
         */
        public void a(Observer observer) {
            boolean started;
            synchronized (this) {
                observers.add(observer);
                // The count is read in the same lock as the add. An observer is therefore either
                // started here or included in the list copied by a later first start, not both.
                started = startedActivities > 0;
            }
            if (started) {
                observer.onStart();
            }
        }

        public synchronized boolean isStarted() {
            return startedActivities > 0;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            List<Observer> toStart = null;
            synchronized (this) {
                // Only the step from 0 to 1 notifies; a second activity starting changes the count
                // alone. The copy lets observers run outside the lock and add observers meanwhile
                // without a ConcurrentModificationException.
                if (startedActivities++ == 0) {
                    toStart = new ArrayList<>(observers);
                }
            }
            if (toStart != null) {
                for (Observer observer : toStart) {
                    observer.onStart();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            List<Observer> toStop = null;
            synchronized (this) {
                // The greater-than-zero check stops a stop without a matching start from making
                // the count negative. For example, two started activities stopping go 2 to 1
                // silently, then 1 to 0, which calls onStop.
                if (startedActivities > 0 && --startedActivities == 0) {
                    toStop = new ArrayList<>(observers);
                }
            }
            if (toStop != null) {
                for (Observer observer : toStop) {
                    observer.onStop();
                }
            }
        }

        /**
         * These lifecycle events leave the count unchanged.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
