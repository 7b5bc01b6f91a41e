/*
 * Runs a fixed array of tasks in order, on whatever thread calls run.
 */
package unnamed;

import android.content.Context;

import com.ad4screen.sdk.Log;

/**
 * Runs its tasks one after the other; a failing task is logged and the others still run.
 */
public class TaskBatch implements Runnable {
    public final Context context;
    public final String name;
    public final TaskEntry[] tasks;

    public TaskBatch(Context context, String name, TaskEntry[] tasks) {
        this.context = context;
        this.name = name;
        this.tasks = tasks;
    }

    @Override
    public void run() {
        for (TaskEntry task : tasks) {
            try {
                // Only RuntimeException is caught, so an Error still stops the batch. Each failure
                // is logged with the batch name.
                task.run();
            } catch (RuntimeException e) {
                Log.error("TaskBatch|" + name + ": a task failed", e);
            }
        }
    }
}
