/*
 * Animator listener that drives the focal ripple of a tap-target prompt. It tracks whether the
 * animated value is rising or falling, restarts the focal ripple animation when the value turns
 * from rising to falling, then stores the value and redraws the focal shape.
 */
package unnamed;

import android.animation.ValueAnimator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class RippleUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final MaterialTapTargetPrompt prompt;
    public boolean expanding;

    public RippleUpdateListener(MaterialTapTargetPrompt prompt)
    {
        this.prompt = prompt;
        expanding = true;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        float progress = (float) animation.getAnimatedValue();

        boolean expanding;
        // Equal values keep the current direction. Example: a previous value of 0.8 and a new
        // value of 0.6 while expanding switch to falling and trigger the restart.
        if (progress < prompt.mFocalRippleProgress && this.expanding)
        {
            expanding = false;
        }
        else if (progress > prompt.mFocalRippleProgress && !this.expanding)
        {
            expanding = true;
        }
        else
        {
            expanding = this.expanding;
        }

        // Restart the pulse animation if we've finished the expand animations
        if (expanding != this.expanding && !expanding)
        {
            prompt.mAnimationFocalRipple.start();
        }
        this.expanding = expanding;

        prompt.mFocalRippleProgress = progress;

        // Apply the updates to the view
        prompt.mView.mPromptOptions.getPromptFocal()
            .update(prompt.mView.mPromptOptions, progress, 1.0F);
        prompt.mView.invalidate();
    }
}
