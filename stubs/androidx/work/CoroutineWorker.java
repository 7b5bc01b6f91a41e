// Stand-in for androidx.work.CoroutineWorker (AndroidX work-runtime): a worker whose doWork runs as a
// cancellable job; its result future (m) and its job (n) are named as the bundled code calls them.
package androidx.work;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public abstract class CoroutineWorker extends ListenableWorker {
    private final CompletableFuture<Result> future = new CompletableFuture<>();
    private final Job job = new Job();

    /** The running doWork; cancel stops it. */
    public static final class Job {
        private volatile Thread runner;
        private volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
            Thread thread = runner;
            if (thread != null) {
                thread.interrupt();
            }
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    public CoroutineWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    public abstract Result doWork() throws Exception;

    /** The future that holds the worker's result. */
    public CompletableFuture<Result> m() {
        return future;
    }

    /** The job that runs doWork. */
    public Job n() {
        return job;
    }

    @Override
    public void onStopped() {
        future.cancel(false);
        job.cancel();
    }

    @Override
    final Result runWork() {
        // doWork runs on the calling thread and blocks until it returns, and cancel interrupts
        // that thread. The library's suspend doWork runs on a coroutine dispatcher, and its
        // cancellation is cooperative rather than an interrupt.
        job.runner = Thread.currentThread();
        try {
            Result result = job.isCancelled() ? Result.failure() : doWork();
            future.complete(result);
            return result;
        } catch (Exception e) {
            future.completeExceptionally(e);
            return Result.failure();
        } finally {
            job.runner = null;
        }
    }
}
