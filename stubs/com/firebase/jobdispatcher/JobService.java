// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobService (no registry serves it): a service that runs the jobs handed to it.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {

    /**
     * Hears the end of one job, with its result code (0 for success).
     */
    public interface a {
        void a(int result);
    }

    private final Map<String, a> runningJobs = new HashMap<>();
    private final Map<Object, Object> startedJobs = new HashMap<>();

    /**
     * The callbacks of the running jobs by tag; callers lock on it while they take one out.
     */
    public static Map<String, a> a(JobService service) {
        return service.runningJobs;
    }

    /**
     * Starts the work of one job; true when the work goes on after this returns.
     */
    public abstract boolean a(Object job);

    /**
     * Takes a job from the scheduler with the callback that is to hear its end, and runs it.
     */
    public void start(Object job, Object callback) {
        synchronized (runningJobs) {
            startedJobs.put(job, callback);
        }
        if (!a(job)) {
            synchronized (runningJobs) {
                startedJobs.remove(job);
            }
        }
    }

    /**
     * Forgets a job that the scheduler stops.
     */
    public void stop(Object job, boolean recreated) {
        synchronized (runningJobs) {
            startedJobs.remove(job);
        }
    }

    /**
     * Binds to nothing (null); the library's JobService hands its scheduler a binder to start and
     * stop jobs through.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
