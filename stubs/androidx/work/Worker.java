// Stand-in for androidx.work.Worker (AndroidX work-runtime): a worker whose doWork runs on a background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();

    @Override
    final Result runWork() {
        return doWork();
    }
}
