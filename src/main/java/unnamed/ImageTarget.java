package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A base interface for receiving the result of a load.
 *
 * @param <R> The type of resource that this target will receive.
 */
public interface ImageTarget<R> extends Event {
    void setRequest(UE request);

    /**
     * Returns the request that was set with {@link #setRequest(UE)}.
     */
    UE getRequest();

    void onLoadStarted(Drawable placeholder);

    /**
     * Receives the loaded resource. The generation argument may be any Transition over a supertype of R.
     */
    void onResourceReady(R resource, Transition<? super R> generation);

    void onLoadFailed(Exception e, Drawable errorDrawable);

    void onLoadCleared(Drawable placeholder);

    void getSize(SizeReadyCallback cb);
}
