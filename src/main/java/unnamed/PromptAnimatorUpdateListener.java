/*
 * Drives a tap-target prompt's focal ripple from each frame of a float animation.
 */
package unnamed;

import android.animation.ValueAnimator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class PromptAnimatorUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final MaterialTapTargetPrompt prompt;
  
  public PromptAnimatorUpdateListener(MaterialTapTargetPrompt prompt)
  {
    this.prompt = prompt;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // The animator must yield Float values; the second argument falls as the value rises, e.g. 0.6
    // gives 2.0 and 1.0 gives 1.2.
    float value = ((Float)animator.getAnimatedValue()).floatValue();
    prompt.mView.mPromptOptions.getPromptFocal().updateRipple(value, (1.6F - value) * 2.0F);
  }
}
