package unnamed;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Utility class used to execute a runnable with a delay and in the Ui Thread even if scheduled from a background Thread.
 * Subclasses should implement how the task should be executed overriding the execute method.
 */
public abstract class DelayedTask2 {
    public final ActivityContext environment;
    public volatile long scheduledTime;
    public final Runnable postTask;

    //We use a static Handler to always have a reference to the Ui Thread.
    public static volatile Handler handler;

    public DelayedTask2(ActivityContext activityContext) {
        Preconditions.checkNotNull(activityContext);
        this.environment = activityContext;
        this.postTask = new DeferredRunnable(this);
    }

    /**
     * Starts the task after a delay
     */
    public final void schedule(long delay) {
        this.cancel();
        if(delay >= 0) {
            scheduledTime = this.environment.getClock().currentTimeMillis();
            if (!this.getHandler().postDelayed(this.postTask, delay)) {
                environment.getLogger().logError("Failed to schedule delayed post. time", Long.valueOf(delay));
            }
        }
    }

    public final void reschedule(long delay) {
        if(!isScheduled()) {
            return;
        }
        if(delay < 0) {
            cancel();
            return;
        }
        long delayTime = delay - Math.abs(environment.getClock().currentTimeMillis() - scheduledTime);
        if(delayTime < 0) {
            delayTime = 0;
        }
        getHandler().removeCallbacks(postTask);
        if (!getHandler().postDelayed(postTask, (long) delayTime)) {
            environment.getLogger().logError("Failed to adjust delayed post. time", Long.valueOf(delayTime));
        }
    }

    /**
     *
     * @return 0 if DelayedTask has not been scheduled and the time since it was scheduled, if
     * it has been scheduled
     */
    public final long getElapsedSinceScheduled() {
        if(this.scheduledTime == 0) {
            return 0;
        } else {
            return Math.abs(this.environment.getClock().currentTimeMillis() - scheduledTime);
        }
    }
    /**
     * @return true if the task is scheduled
     */
    public final boolean isScheduled() {
        return this.scheduledTime != 0;
    }

    /**
     * Cancel task execution. If it isn't scheduled, this doesn't have any effect
     */
    public final void cancel() {
        this.scheduledTime = 0;
        this.getHandler().removeCallbacks(this.postTask);
    }

    public abstract void execute();

    public final Handler getHandler() {
        if(handler != null) {
            return handler;
        }
        synchronized (DelayedTask2.class) {
            if(handler == null) {
                handler = new MainThreadHandler(this.environment.getContext().getMainLooper());
            }
            return handler;
        }
    }

    public static ActivityContext getEnvironment(DelayedTask2 delayedTask) {
        return delayedTask.environment;
    }

    public static long clearScheduledTime(DelayedTask2 delayedTask, long scheduledTime) {
        delayedTask.scheduledTime = 0;
        return 0;
    }
}
