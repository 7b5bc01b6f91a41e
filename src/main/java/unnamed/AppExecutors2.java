/*
 * Supplies two execution paths: a single background thread that runs submitted tasks one at a time
 * in submission order, and the main looper through a Handler. The worker threads come from a
 * WorkerThreadFactory built with this instance, and mainExecutor is an ExecutorAdapter bound to
 * this instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AppExecutors2 implements AppExecutors {


    public final  Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile so a write made on one thread is seen by getWorkerThread on any other.
     */
    public volatile Thread workerThread;
    public final ThreadFactory threadFactory = new WorkerThreadFactory(this);
    /**
     * Single-thread executor, so background tasks never overlap one another.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(threadFactory);
    public final Executor mainExecutor = new ExecutorAdapter(this);

    @Override
    public void runInBackground(Runnable runnable) {

       backgroundExecutor.execute(runnable);
    }


    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }



    @Override
    public Thread getWorkerThread() {
        return workerThread;
    }


    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }
}
