/*
 * Ends the prompt when its animation finishes. It cleans up the prompt with state 6, then has the
 * prompt's view send an accessibility event.
 */
package unnamed;

import android.animation.Animator;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class PromptAnimationListener2 extends MaterialTapTargetPrompt.a {

	public final MaterialTapTargetPrompt prompt;

	public PromptAnimationListener2(MaterialTapTargetPrompt prompt) {
		this.prompt = prompt;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.prompt.cleanUpPrompt(6);
		// 32: window state changed accessibility event
		this.prompt.mView.sendAccessibilityEvent(32);
	}
}
