// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker (AndroidX work-runtime): a worker that
// holds back the worker it wraps until that one's constraints hold. Field and method names are the short
// ones the bundled code uses.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ConstraintTrackingWorker extends Worker {
    /** Guards h and i. */
    public final Object g = new Object();
    /** Whether the constraints stopped holding while the wrapped worker was starting. */
    public volatile boolean h;
    /** This worker's result, set from the wrapped worker's. */
    public final Outcome i = new Outcome();

    /** The result of this worker: the wrapped worker's future once set (b), or a retry (n). */
    public static final class Outcome {
        private Object source;
        private boolean retry;

        /** Takes the wrapped worker's future as this worker's result. */
        public void b(Object future) {
            this.source = future;
        }

        public Object getSource() {
            return source;
        }

        public boolean isRetry() {
            return retry;
        }
    }

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /** Makes this worker's result a retry, for a later run when the constraints hold again. */
    public void n() {
        i.retry = true;
    }

    @Override
    public ListenableWorker.Result doWork() {
        synchronized (g) {
            // Runs no wrapped worker: the result is retry once n was called or h is set, else
            // success; the library's worker starts a delegate and passes on its result.
            return i.retry || h ? ListenableWorker.Result.retry() : ListenableWorker.Result.success();
        }
    }
}
