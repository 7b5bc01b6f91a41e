/*
 * Hands out one lazily created, process-wide executor and exposes the shared AppExecutors
 * instance.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {

    /**
     * Volatile so the unsynchronised first null check in getExecutor sees a fully built executor
     * published by another thread.
     */
    public volatile static ExecutorService executor;

    public static ExecutorService getExecutor(Context context) {
        if (executor == null) {
            synchronized (ExecutorProvider.class) {
                if (executor == null) {
                    // One core and one maximum thread with an unbounded queue run tasks one at a
                    // time in submission order; only the first caller's Context is used.
                    executor = new ContextThreadPoolExecutor(context, 1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new GtmThreadFactory());
                }
            }
        }
        return executor;
    }

    /**
     * The app's shared executors.
     */
    public static AppExecutors getInstance() {
        return AppExecutors.getInstance();
    }
}
