/*
 * Wraps one Glide drawable request for a URL so callers can chain its settings. Each setter
 * applies one option to the held builder and returns this mB. a(ImageView) ends the chain and
 * starts the load. sB.Loader creates these, and i() switches the same request to bitmap output.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * An image request being set up: fade, crop, caching, placeholder and thumbnail, then the view it
 * goes into.
 */
public final class mB {

    /**
     * Shared with any mB that takes this one as a thumbnail request.
     */
    public final DrawableRequestBuilder<String> request;

    public mB(DrawableRequestBuilder<String> request) {
        this.request = request;
    }

    /** Fades the image in over the given milliseconds. */
    public mB a(int durationMillis) {
        request.crossFade(durationMillis);
        return this;
    }

    /** Crops the image to fill the view. */
    public mB f() {
        request.centerCrop();
        return this;
    }

    /** Keeps the image out of the memory cache. */
    public mB a_9(boolean skip) {
        request.skipMemoryCache(skip);
        return this;
    }

    /**
     * Sets what the disk cache keeps for this image, for example DiskCacheStrategy.NONE to keep
     * nothing.
     */
    public mB a_8(DiskCacheStrategy strategy) {
        request.diskCacheStrategy(strategy);
        return this;
    }

    public mB a_7(Drawable placeholder) {
        request.placeholder(placeholder);
        return this;
    }

    /** Shows a copy scaled by the multiplier while the full image loads. */
    public mB a_4(float sizeMultiplier) {
        request.thumbnail(sizeMultiplier);
        return this;
    }

    /** Shows the other request's image while this one loads. */
    public mB a(mB thumbnail) {
        request.thumbnail(thumbnail.request);
        return this;
    }

    /**
     * Call this last: it hands the configured request to Glide for this view.
     */
    public void a(ImageView target) {
        request.into(target);
    }

    /** The request for the image as a bitmap. */
    public jB<String> i() {
        // The cast holds only for builders made by RequestManager.load, as sB.Loader.a makes them;
        // any other builder throws ClassCastException here.
        return new jB<>(((DrawableTypeRequest<String>) request).asBitmap());
    }
}
