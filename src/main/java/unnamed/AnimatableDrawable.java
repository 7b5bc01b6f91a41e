package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A drawable that the image loader shows: a still image or an animation that can loop.
 */
public abstract class AnimatableDrawable extends Drawable implements Animatable {

    /**
     * True when the drawable has more than one frame.
     */
    public abstract boolean isAnimated();

    /**
     * How often an animation plays; -1 for as often as the image says, 0 for forever.
     */
    public abstract void setLoopCount(int loopCount);
}
