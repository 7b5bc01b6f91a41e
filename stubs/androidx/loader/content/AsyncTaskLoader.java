// Stand-in for androidx.loader.content.AsyncTaskLoader (AndroidX loader): runs loadInBackground on a worker
// thread and delivers its result on the main thread.
package androidx.loader.content;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncTaskLoader<D> extends Loader<D> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "AsyncTaskLoader");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object currentTask;

    public AsyncTaskLoader(Context context) {
        super(context);
    }

    public abstract D loadInBackground();

    public void onCanceled(D data) {
    }

    @Override
    protected void onForceLoad() {
        super.onForceLoad();
        cancelLoad();
        final Object task = new Object();
        currentTask = task;
        EXECUTOR.execute(() -> {
            D result = null;
            RuntimeException failure = null;
            try {
                result = loadInBackground();
            } catch (RuntimeException e) {
                failure = e;
            }
            final D data = result;
            final RuntimeException error = failure;
            handler.post(() -> {
                if (error != null && currentTask == task) {
                    currentTask = null;
                    throw error;
                }
                if (currentTask != task) {
                    onCanceled(data);
                } else {
                    currentTask = null;
                    deliverResult(data);
                }
            });
        });
    }

    @Override
    protected boolean onCancelLoad() {
        if (currentTask == null) {
            return false;
        }
        // The running loadInBackground is left to finish; the library also calls
        // cancelLoadInBackground when it cancels a started task.
        currentTask = null;
        return true;
    }
}
