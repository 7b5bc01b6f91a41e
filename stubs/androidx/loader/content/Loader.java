// Stand-in for androidx.loader.content.Loader (AndroidX loader): loads data for a LoaderManager and hands
// the result to its listener.
package androidx.loader.content;

import android.content.Context;

public class Loader<D> {
    int id;
    OnLoadCompleteListener<D> listener;
    final Context context;
    boolean started;
    boolean reset = true;
    boolean contentChanged;

    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(Loader<D> loader, D data);
    }

    public Loader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void deliverResult(D data) {
        if (listener != null) {
            listener.onLoadComplete(this, data);
        }
    }

    public Context getContext() {
        return context;
    }

    public int getId() {
        return id;
    }

    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        if (this.listener != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        this.listener = listener;
        this.id = id;
    }

    public void unregisterListener(OnLoadCompleteListener<D> listener) {
        // A wrong or absent listener is ignored here; the library throws IllegalStateException
        // when none is registered and IllegalArgumentException for a different one.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isReset() {
        return reset;
    }

    public final void startLoading() {
        started = true;
        reset = false;
        onStartLoading();
    }

    protected void onStartLoading() {
    }

    public boolean cancelLoad() {
        return onCancelLoad();
    }

    protected boolean onCancelLoad() {
        return false;
    }

    public void forceLoad() {
        onForceLoad();
    }

    protected void onForceLoad() {
    }

    public void stopLoading() {
        started = false;
        onStopLoading();
    }

    protected void onStopLoading() {
    }

    public void reset() {
        onReset();
        reset = true;
        started = false;
        contentChanged = false;
    }

    protected void onReset() {
    }

    public boolean takeContentChanged() {
        boolean changed = contentChanged;
        // The library also records the taken change for rollbackContentChanged; nothing does here.
        contentChanged = false;
        return changed;
    }

    public void onContentChanged() {
        if (started) {
            forceLoad();
        } else {
            contentChanged = true;
        }
    }
}
