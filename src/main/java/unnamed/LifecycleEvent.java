/*
 * Binds a RequestTracker to a lifecycle. Once the constructor registers the object, start, stop
 * and destroy map to resuming, pausing and clearing the tracked requests, while the memory
 * callbacks go straight to the ImageLoader. OptionsApplier is the hook through which default
 * options reach each new request builder.
 */
package unnamed;

import android.content.Context;

/**
 * The loads of one screen: they run while it is started, pause when it stops and are cleared when
 * it is destroyed. Memory warnings reach the image loader's caches.
 */
public class LifecycleEvent implements Event {
    public final Context context;
    public final ImageLoader imageLoader;
    public final RequestTracker requestTracker;
    public final OptionsApplier optionsApplier = new OptionsApplier();

    public LifecycleEvent(Context context, ImageLoader imageLoader, OnEventListener lifecycle, RequestTracker requestTracker) {
        // Keeps the application context rather than the one passed in, which may be shorter-lived.
        this.context = context.getApplicationContext();
        this.imageLoader = imageLoader;
        this.requestTracker = requestTracker;
        // Registration comes last, so any callback it triggers sees every field already set.
        lifecycle.onEvent(this);
    }

    @Override
    public void onStart() {
        requestTracker.resumeRequests();
    }

    @Override
    public void onStop() {
        requestTracker.pauseRequests();
    }

    @Override
    public void onDestroy() {
        requestTracker.clearRequests();
    }

    public void onLowMemory() {
        imageLoader.clearMemory();
    }

    public void onTrimMemory(int level) {
        imageLoader.trimMemory(level);
    }

    /**
     * Options that every request of this manager starts with.
     */
    public interface DefaultOptions {
        <T> void apply(GenericRequestBuilder<T, ?, ?, ?> requestBuilder);
    }

    /**
     * Applies the manager's default options, if any were set, to a new request builder.
     */
    public static class OptionsApplier {
        public DefaultOptions defaultOptions;

        public <A, X extends GenericRequestBuilder<A, ?, ?, ?>> X apply(X builder) {
            if (defaultOptions != null) {
                defaultOptions.apply(builder);
            }
            // The same builder is returned whether or not it was changed, so calls can be chained.
            return builder;
        }
    }
}
