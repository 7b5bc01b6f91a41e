/*
 * Wraps a Glide BitmapRequestBuilder and changes that one builder in place. Every setup method
 * returns this, so calls chain. b hands the target to into, which starts the load and returns that
 * same target.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A request for an image as a bitmap being set up: caching, placeholder, no animation, a
 * listener, then the target it goes into.
 */
public final class jB<T> {

    public final BitmapRequestBuilder<T, Bitmap> request;

    public jB(BitmapRequestBuilder<T, Bitmap> request) {
        this.request = request;
    }

    public jB<T> a_9(DiskCacheStrategy strategy) {
        request.diskCacheStrategy(strategy);
        return this;
    }

    /** Shows the bitmap at once, without fading it in. */
    public jB<T> c_3() {
        request.dontAnimate();
        return this;
    }

    public jB<T> a_7(RequestListener<? super T, Bitmap> listener) {
        request.listener(listener);
        return this;
    }

    /** Shows the transformation's placeholder while the bitmap loads. */
    public jB<T> a_6(PlaceholderTransformation placeholder) {
        // Only the transformation's placeholder field is used.
        request.placeholder(placeholder.placeholder);
        return this;
    }

    public <Y extends Target<Bitmap>> Y b(Y target) {
        // Glide requires into to be called on the main thread.
        return request.into(target);
    }
}
