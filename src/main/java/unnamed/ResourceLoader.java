/*
 * Holds the inputs of one ad render and a slot for its result. start hands the loader to a
 * SyncTask together with a fresh single-count latch. The static getSource reads a loader's
 * context, and setResult stores a result on a loader and returns it.
 */
package unnamed;

import android.content.Context;
import java.util.concurrent.CountDownLatch;

/**
 * Ad renderer that loads the ad's resources at once: start runs a SyncTask, which computes the
 * result under lock.
 */
public class ResourceLoader implements AdRenderer {

    public final Object lock = new Object();
    public final Context context;
    public final AdLoadState options;
    public final AdViewHolder viewHolder;
    public final RendererCallback callback;
    public final AdRequestInfo request;
    public final PlayerView playerView;
    /**
     * Null until setResult stores a value.
     */
    public Object result;

    public ResourceLoader(Context context, AdLoadState options, AdViewHolder viewHolder, RendererCallback callback,
            AdRequestInfo request, PlayerView playerView) {
        this.context = context;
        this.options = options;
        this.viewHolder = viewHolder;
        this.callback = callback;
        this.request = request;
        this.playerView = playerView;
    }

    public static Context getSource(ResourceLoader loader) {
        return loader.context;
    }

    public static Object setResult(ResourceLoader loader, Object result) {
        loader.result = result;
        return result;
    }

    public void start() {
        // run is called directly, not on a new thread, so start returns only once the task's run
        // has returned. Each call makes a new task and a new latch.
        new SyncTask(this, new CountDownLatch(1)).run();
    }
}
