/*
 * LayerListener is an animator listener that switches a view to a hardware layer when an animation
 * starts and, when it ends, posts a LayerTypeResetTask to the view's message queue.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Helpers for view animations.
 */
public final class ViewAnimationHelper {

    /**
     * Draws the view through a hardware layer while the animation runs and drops the layer after
     * it, on the view's next frame.
     */
    public static class LayerListener extends AnimatorListenerAdapter {
        public final View view;

        public LayerListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // A hardware layer lets property changes such as alpha or translation recompose a
            // cached texture instead of redrawing the view on every frame.
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Posting defers the reset until after this end callback has returned, instead of
            // changing the layer type in the middle of it.
            view.post(new LayerTypeResetTask(this));
        }
    }
}
