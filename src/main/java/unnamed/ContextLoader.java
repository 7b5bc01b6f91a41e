/*
 * Caches each delivered result in result so a subclass can hand it out again. deliverResult
 * filters by the loader's state, and onReset cancels the running load and clears the cache.
 */
package unnamed;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader that loads on a worker thread and keeps its last result, so a restarted screen gets it
 * again without a new load.
 */
public abstract class ContextLoader<T> extends AsyncTaskLoader<T> {

    public T result;

    public ContextLoader(Context context) {
        super(context);
    }

    /**
     * Marks the content changed, so the first start loads.
     */
    public void init() {
        onContentChanged();
    }

    /**
     * Keeps the result and hands it on while the loader is started; a reset loader drops it.
     */
    @Override
    public void deliverResult(T data) {
        if (isReset()) {
            return;
        }
        // Kept even while stopped, so the data is not lost and a later start can reuse it.
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    public void onReset() {
        super.onReset();
        // Cancels any load still running; a result that arrives after the reset is dropped by the
        // isReset check in deliverResult.
        cancelLoad();
        result = null;
    }
}
