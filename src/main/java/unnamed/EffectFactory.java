/*
 * Adapts Glide's animation factory: Glide calls build, which forwards to select, so
 * implementations write only select and return an Effect.
 */
package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;

/**
 * Picks the animation for an image from whether it came from the memory cache and whether it is
 * the first one shown.
 */
public interface EffectFactory<R> extends GlideAnimationFactory<R> {

    Effect<R> select(boolean fromMemoryCache, boolean firstResource);

    @Override
    default GlideAnimation<R> build(boolean fromMemoryCache, boolean firstResource) {
        return select(fromMemoryCache, firstResource);
    }
}
