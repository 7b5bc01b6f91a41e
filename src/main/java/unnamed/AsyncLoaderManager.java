/*
 * Wraps the activity's support loader manager: initLoader adapts the typed Callbacks into the
 * framework's LoaderCallbacks, passing creation straight through and casting each finished or
 * reset loader back to AsyncLoader for the caller.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Runs a screen's {@link AsyncLoader}s on the screen's loaders, handing their results to
 * callbacks that know them as AsyncLoaders.
 */
public class AsyncLoaderManager {

    public final FragmentActivity activity;

    public AsyncLoaderManager(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the loader of that id, or hands over the result of the one already running.
     */
    public <T> void initLoader(int id, Bundle args, Callbacks<T> callbacks) {
        // An existing loader with this id is reused and args are ignored then, so a second call
        // does not run onCreateLoader again; the new callbacks replace the old ones.
        activity.getSupportLoaderManager().initLoader(id, args, new LoaderManager.LoaderCallbacks<T>() {
            @Override
            public Loader<T> onCreateLoader(int loaderId, Bundle loaderArgs) {
                return callbacks.onCreateLoader(loaderId, loaderArgs);
            }

            @Override
            public void onLoadFinished(Loader<T> loader, T data) {
                // The cast holds because every loader here comes from callbacks.onCreateLoader,
                // which returns AsyncLoaders.
                callbacks.onLoadFinished((AsyncLoader<T>) loader, data);
            }

            @Override
            public void onLoaderReset(Loader<T> loader) {
                callbacks.onLoaderReset((AsyncLoader<T>) loader);
            }
        });
    }

    public interface Callbacks<T> {
        AsyncLoader<T> onCreateLoader(int id, Bundle args);

        void onLoadFinished(AsyncLoader<T> loader, T data);

        void onLoaderReset(AsyncLoader<T> loader);
    }
}
