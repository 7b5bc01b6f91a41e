/*
 * Fixes the generic request builder's types to image-or-video data, image resources and
 * AnimatableDrawable results, so callers name only the model type.
 */
package unnamed;

import android.content.Context;

/**
 * A request whose result is shown as a drawable: a still image or an animation.
 */
public class DrawableRequestBuilder<ModelType>
        extends GenericRequestBuilder<ModelType, ImageVideoWrapper, ImageResourceWrapper, AnimatableDrawable> {

    public DrawableRequestBuilder(Context context, Class<ModelType> modelClass,
            LoadProvider<ModelType, ImageVideoWrapper, ImageResourceWrapper, AnimatableDrawable> loadProvider,
            ImageLoader glide, RequestTracker requestTracker, OnEventListener lifecycle) {
        // AnimatableDrawable.class is passed as the class every load transcodes to.
        super(context, modelClass, loadProvider, AnimatableDrawable.class, glide, requestTracker, lifecycle);
    }
}
