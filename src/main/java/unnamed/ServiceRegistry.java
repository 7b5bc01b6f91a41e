/*
 * Passes each job to the background executor of the ExecutorProvider singleton, which is looked up
 * again on every call.
 */
package unnamed;

import android.content.Context;

/**
 * The app's scheduler of background jobs, handed to the corporate profile manager at start.
 */
public class ServiceRegistry {
    public final Context context;

    public ServiceRegistry(Context context) {
        this.context = context;
    }

    /**
     * Runs a job on the app's background executor.
     */
    public void execute(Runnable job) {
        ExecutorProvider.getInstance().getBackgroundExecutor().execute(job);
    }
}
