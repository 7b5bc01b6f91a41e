package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * An animation run when an image is shown in its view.
 */
public interface Effect<R> extends GlideAnimation<R> {
}
