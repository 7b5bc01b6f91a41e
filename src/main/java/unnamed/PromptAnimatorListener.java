/*
 * Animator update listener that feeds each frame's animated value into the tap target prompt.
 */
package unnamed;

import android.animation.ValueAnimator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class PromptAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final MaterialTapTargetPrompt prompt;

    public PromptAnimatorListener(MaterialTapTargetPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce floats, since the value is cast to Float; the same fraction is
        // passed as both arguments.
        float fraction = (Float) (animation).getAnimatedValue();
        prompt.updateAnimation(fraction, fraction);
    }
}
