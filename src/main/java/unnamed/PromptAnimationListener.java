package unnamed;

import android.animation.ValueAnimator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * An animation listener for the prompt animations.
 */
public class PromptAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MaterialTapTargetPrompt prompt;

    /**
     * Create a listener for the given prompt.
     *
     * @param prompt the prompt whose animations are to be handled.
     */
    public PromptAnimationListener(MaterialTapTargetPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float value = (float) animation.getAnimatedValue();
        // The same value is passed as both arguments, so both follow one animation curve.
        prompt.updateAnimation(value, value);
    }
}
