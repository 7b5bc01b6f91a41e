/*
 * A no-op base for load targets: every lifecycle and load callback is empty except two.
 * onResourceReady forwards to a, and getSize reports the fixed size chosen at construction.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A target for a load whose result is not shown in a view: the subclass takes the resource in
 * onResourceReady, which hands it to a. The size to load at is given, or the resource's own.
 *
 * @param <Z> the type of the resource loaded
 */
public abstract class SimpleTarget<Z> implements ImageTarget<Z> {
    public final int width;
    public final int height;
    public UE request;

    public SimpleTarget() {
        // The default asks for the resource at Util.SIZE_ORIGINAL in both dimensions.
        this(Util.SIZE_ORIGINAL, Util.SIZE_ORIGINAL);
    }

    public SimpleTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        a(resource, transition);
    }

    /**
     * Receives the loaded resource, for subclasses that do not override onResourceReady.
     */
    public void a(Z resource, Transition<? super Z> transition) {
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Answered at once with the stored size, without waiting for a layout.
        cb.onSizeReady(width, height);
    }

    @Override
    public void setRequest(UE request) {
        // Kept only for getRequest; this class never starts, pauses or clears it.
        this.request = request;
    }

    @Override
    public UE getRequest() {
        return request;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
