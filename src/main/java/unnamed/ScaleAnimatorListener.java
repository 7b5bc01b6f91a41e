/*
 * Applies each animated value to a TextView as the same X and Y scale, so the text grows or
 * shrinks uniformly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;
    public final TextViewAnimator owner;

    public ScaleAnimatorListener(TextViewAnimator owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Assumes a float-valued animator, such as one from ValueAnimator.ofFloat; other value
        // types make this cast throw ClassCastException.
        float animatedValue = (Float) animator.getAnimatedValue();
        textView.setScaleX(animatedValue);
        textView.setScaleY(animatedValue);
    }
}
