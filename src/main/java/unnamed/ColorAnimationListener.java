/*
 * Applies each frame of a value animator to a text view: the animated value is read as a boxed
 * integer colour and set as the text colour.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;
    public final ColorAnimationOwner owner;

    public ColorAnimationListener(ColorAnimationOwner owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer animatedValue = (Integer) animation.getAnimatedValue();
        // Skipping a null value avoids unboxing null into setTextColor.
        if (animatedValue != null) {
            textView.setTextColor(animatedValue);
        }
    }
}
