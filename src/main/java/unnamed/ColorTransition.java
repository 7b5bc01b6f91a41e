/*
 * Fades the text colour of text views during a scene transition. The start pass records each text
 * view's current colour and the end pass records the fixed target colour under the same key.
 * createAnimator turns that pair into an animator that sets the blended colour on every frame.
 * Views that are not text views get no values, so they get no animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Animates the text colour of the target text views from their colour at the start to the given
 * colour.
 */
public class ColorTransition extends Transition {
    /**
     * Key in the transition's per-view value map; both capture passes write it and createAnimator
     * reads it, so all three must use the same string.
     */
    public static final String PROPERTY_COLOR = "colortransition:textColor";

    public final int targetColor;

    public ColorTransition(int targetColor, long duration) {
        this.targetColor = targetColor;
        setDuration(duration);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof TextView) {
            transitionValues.values.put(PROPERTY_COLOR, ((TextView) transitionValues.view).getCurrentTextColor());
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (transitionValues.view instanceof TextView) {
            // The end value is always targetColor, not the view's own colour, so the animation
            // always heads for it.
            transitionValues.values.put(PROPERTY_COLOR, targetColor);
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Returning null tells the transition framework to animate nothing for this view, as when
        // the view exists in only one of the two scenes.
        if (startValues == null || endValues == null || !(endValues.view instanceof TextView)) {
            return null;
        }
        Integer startColor = (Integer) startValues.values.get(PROPERTY_COLOR);
        Integer endColor = (Integer) endValues.values.get(PROPERTY_COLOR);
        // A missing value or equal colours need no animator.
        if (startColor == null || endColor == null || startColor.equals(endColor)) {
            return null;
        }
        TextView textView = (TextView) endValues.view;
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        // ArgbEvaluator yields an Integer colour, and each frame pushes it onto the end view.
        animator.addUpdateListener(animation -> textView.setTextColor((Integer) animation.getAnimatedValue()));
        return animator;
    }
}
