/*
 * Template for AsyncLoader subclasses: loadInBackground runs on the loader's worker thread and
 * just returns loadData, so subclasses implement only that method.
 */
package unnamed;

import android.content.Context;

/**
 * An {@link AsyncLoader} whose work is loadData, run off the main thread.
 */
public abstract class BackgroundLoader<T> extends AsyncLoader<T> {

    public BackgroundLoader(Context context) {
        super(context);
    }

    public abstract T loadData();

    @Override
    public T loadInBackground() {
        return loadData();
    }
}
