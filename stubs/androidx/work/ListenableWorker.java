// Stand-in for androidx.work.ListenableWorker (AndroidX work-runtime): the base of workers, made by
// WorkManager with a context and parameters, and its Result.
package androidx.work;

import android.content.Context;

import java.util.UUID;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;
    private volatile boolean stopped;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        this.workerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final UUID getId() {
        return workerParams.getId();
    }

    public final boolean isStopped() {
        return stopped;
    }

    /** Called when the work is cancelled or replaced while it runs. */
    public void onStopped() {
    }

    final void stop() {
        stopped = true;
        onStopped();
    }

    /** Runs the work on the calling (background) thread and gives its result. */
    abstract Result runWork();

    /** The outcome of a run of work. */
    public abstract static class Result {
        Result() {
        }

        /**
         * Results here carry no output Data and have no success(Data) overload, unlike the
         * library's Result.
         */
        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        public static Result retry() {
            return new Retry();
        }

        static final class Success extends Result {
        }

        static final class Failure extends Result {
        }

        static final class Retry extends Result {
        }
    }
}
