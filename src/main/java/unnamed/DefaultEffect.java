/*
 * An Effect that restarts a view animation built fresh by its factory on each call.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts a new animation from its factory on the image's view; the image itself is set as usual.
 */
public class DefaultEffect<R> implements Effect<R> {

    public final Factory factory;

    public DefaultEffect(Factory factory) {
        this.factory = factory;
    }

    @Override
    public boolean animate(R current, ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            // Clearing first stops an animation that is still running, so the new one starts from
            // its beginning.
            view.clearAnimation();
            view.startAnimation(factory.build());
        }
        // Returns false in both branches, so the result never tells whether an animation was
        // started.
        return false;
    }

    public interface Factory {
        Animation build();
    }
}
