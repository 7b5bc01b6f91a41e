/*
 * A platform Slide from the given edge that decelerates as it ends and lasts the medium animation
 * time read from system resources.
 */
package unnamed;

import android.content.Context;
import android.transition.Slide;
import android.view.animation.DecelerateInterpolator;

/**
 * The gallery's content sliding in from the given edge, in the platform's medium duration.
 */
public class SlideTransition extends Slide {

    public SlideTransition(Context context, int slideEdge) {
        super(slideEdge);
        setInterpolator(new DecelerateInterpolator());
        setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
    }
}
