/*
 * A single-thread pool that keeps an Android Context so it can report failures. After each task it
 * reports any uncaught throwable together with that context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextThreadPoolExecutor extends ThreadPoolExecutor {
    public final Context context;

    // The pool size and keep-alive arguments are ignored; the pool always runs a single thread.
    public ContextThreadPoolExecutor(Context context, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory) {
        super(1, 1, 0, timeUnit, blockingQueue, threadFactory);
        this.context = context;
    }

    @Override
    public final void afterExecute(Runnable runnable, Throwable throwable) {
        // This is non-null only for exceptions thrown out of execute()d Runnables. Tasks passed to
        // submit() have their exceptions captured in their Future, so they arrive here as null and
        // are not reported.
        if (throwable != null) {
            CrashReporter.reportCrashWithCause("Uncaught exception: ", throwable, this.context);
        }
    }
}
