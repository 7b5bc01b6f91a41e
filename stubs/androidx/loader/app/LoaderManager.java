// Stand-in for androidx.loader.app.LoaderManager (AndroidX loader): keeps an activity's or fragment's
// loaders, starts and stops them with its lifecycle and hands their results to the callbacks.
package androidx.loader.app;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.loader.content.Loader;

public class LoaderManager {
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private final SparseArray<LoaderInfo<?>> loaders = new SparseArray<>();
    private boolean started;

    private LoaderManager(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                start();
            } else if (event == Lifecycle.Event.ON_STOP) {
                stop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // Loaders are destroyed on every ON_DESTROY here; the library keeps them across a
                // configuration change until the owner's ViewModelStore is cleared.
                destroy();
            }
        });
    }

    public static LoaderManager getInstance(LifecycleOwner owner) {
        // Loaders live only in this instance, so another call finds none; the library keeps an
        // owner's loaders in its ViewModelStore.
        return new LoaderManager(owner);
    }

    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        @SuppressWarnings("unchecked") LoaderInfo<D> info = (LoaderInfo<D>) loaders.get(id);
        if (info == null) {
            return createAndInstall(id, args, callbacks);
        }
        info.callbacks = callbacks;
        if (started && info.haveData) {
            info.deliver();
        }
        return info.loader;
    }

    public <D> Loader<D> restartLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        destroyLoader(id);
        return createAndInstall(id, args, callbacks);
    }

    public void destroyLoader(int id) {
        LoaderInfo<?> info = loaders.get(id);
        if (info != null) {
            loaders.remove(id);
            info.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    public <D> Loader<D> getLoader(int id) {
        LoaderInfo<?> info = loaders.get(id);
        return info == null ? null : (Loader<D>) info.loader;
    }

    private <D> Loader<D> createAndInstall(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Loader<D> loader = callbacks.onCreateLoader(id, args);
        // No check on the loader's class here; the library also throws for a non-static inner
        // member class.
        if (loader == null) {
            throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        }
        LoaderInfo<D> info = new LoaderInfo<>(id, loader, callbacks);
        loaders.put(id, info);
        if (started) {
            loader.startLoading();
        }
        return loader;
    }

    private void start() {
        started = true;
        for (int i = 0; i < loaders.size(); i++) {
            LoaderInfo<?> info = loaders.valueAt(i);
            if (!info.loader.isStarted()) {
                info.loader.startLoading();
            }
        }
    }

    private void stop() {
        started = false;
        for (int i = 0; i < loaders.size(); i++) {
            loaders.valueAt(i).loader.stopLoading();
        }
    }

    private void destroy() {
        for (int i = 0; i < loaders.size(); i++) {
            loaders.valueAt(i).destroy();
        }
        loaders.clear();
    }

    private final class LoaderInfo<D> implements Loader.OnLoadCompleteListener<D> {
        final Loader<D> loader;
        LoaderCallbacks<D> callbacks;
        boolean haveData;
        D data;

        LoaderInfo(int id, Loader<D> loader, LoaderCallbacks<D> callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
            loader.registerListener(id, this);
        }

        @Override
        public void onLoadComplete(Loader<D> source, D newData) {
            if (loaders.get(source.getId()) != this) {
                return;
            }
            data = newData;
            haveData = true;
            if (started) {
                deliver();
            }
        }

        void deliver() {
            callbacks.onLoadFinished(loader, data);
        }

        void destroy() {
            loader.cancelLoad();
            loader.stopLoading();
            if (haveData) {
                callbacks.onLoaderReset(loader);
            }
            loader.unregisterListener(this);
            loader.reset();
        }
    }
}
