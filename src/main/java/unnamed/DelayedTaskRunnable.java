/*
 * Posted for a DelayedTask: it reads whether the task is still scheduled, clears the scheduled
 * time to zero, and then runs the task only if it was scheduled.
 */
package unnamed;

/**
 * What a DelayedTask posts: when it comes due, the task runs if it is still scheduled.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final DelayedTask task;
    public final AppComponent component;

    public DelayedTaskRunnable(DelayedTask task, AppComponent component) {
        this.task = task;
        this.component = component;
    }

    @Override
    public void run() {
        boolean scheduled = task.isScheduled();
        DelayedTask.clearScheduledAt(task, 0L);
        if (scheduled) {
            task.run();
        }
    }
}
