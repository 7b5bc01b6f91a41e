/*
 * Caches the last delivered result, so a restarted loader hands it back at once and loads again
 * only when the content changed or nothing is cached; stopping cancels running work and reset also
 * clears the cache.
 */
package unnamed;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader that does its work off the main thread and keeps its result for the screen's next
 * start.
 */
public abstract class AsyncLoader<T> extends AsyncTaskLoader<T> {

    public T result;

    public AsyncLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        }
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(T data) {
        result = data;
        // Stored even while stopped, so the next start can deliver it.
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        result = null;
    }
}
