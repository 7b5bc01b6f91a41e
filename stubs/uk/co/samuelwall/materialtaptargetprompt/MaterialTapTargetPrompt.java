// Stand-in for Material Tap Target Prompt's uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt (its artifact names these members differently): a prompt whose view, once set, shows a pulsing circle until it is cleaned up.
package uk.co.samuelwall.materialtaptargetprompt;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

public class MaterialTapTargetPrompt {
    public static final int STATE_NOT_SHOWN = 0;
    public static final int STATE_REVEALED = 2;

    /**
     * Listens to the prompt's animations.
     */
    public abstract static class a extends AnimatorListenerAdapter {
    }

    /**
     * Hears the prompt change state.
     */
    public interface PromptStateChangeListener {
        void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state);
    }

    /**
     * The view that draws the prompt with its options.
     */
    public static class PromptView extends View {
        public final PromptOptions mPromptOptions;
        float revealModifier;

        public PromptView(Context context, PromptOptions options) {
            super(context);
            mPromptOptions = options;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(Color.argb(Math.round(0xF4 * revealModifier), 63, 81, 181));
            mPromptOptions.drawFocal(canvas, getWidth() / 2f, getHeight() / 2f);
        }
    }

    private final Object options;
    public PromptView mView;
    public float mFocalRippleProgress;
    public ValueAnimator mAnimationFocalRipple;
    private int state = STATE_NOT_SHOWN;

    MaterialTapTargetPrompt(Object options) {
        this.options = options;
    }

    /**
     * A prompt for the given options, of the app's own prompt builder.
     */
    public static MaterialTapTargetPrompt createDefault(Object options) {
        return new MaterialTapTargetPrompt(options);
    }

    /**
     * Reveals the prompt and starts its pulse.
     */
    public void show() {
        // Unlike the library's show(), which adds the prompt view to its parent, runs a reveal
        // animation and reports each state to the PromptStateChangeListener, this stub sets
        // STATE_REVEALED at once and tells no listener.
        state = STATE_REVEALED;
        updateAnimation(1f, 1f);
        mAnimationFocalRipple = ValueAnimator.ofFloat(0f, 1f);
        mAnimationFocalRipple.setDuration(1000);
        mAnimationFocalRipple.addUpdateListener(animation -> {
            mFocalRippleProgress = (Float) animation.getAnimatedValue();
            if (mView != null) {
                mView.mPromptOptions.getPromptFocal().updateRipple(mFocalRippleProgress, (1.6f - mFocalRippleProgress) * 2f);
                mView.invalidate();
            }
        });
        mAnimationFocalRipple.start();
    }

    /**
     * Sizes and fades the prompt: reveal 0 is hidden, 1 fully shown.
     */
    public void updateAnimation(float revealModifier, float alphaModifier) {
        if (mView == null) {
            return;
        }
        mView.revealModifier = revealModifier;
        mView.mPromptOptions.getPromptFocal().update(mView.mPromptOptions, revealModifier, alphaModifier);
        mView.invalidate();
    }

    /**
     * Stops the animations and takes the prompt off the screen, ending in the given state.
     */
    public void cleanUpPrompt(int state) {
        if (mAnimationFocalRipple != null) {
            mAnimationFocalRipple.cancel();
            mAnimationFocalRipple = null;
        }
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        // The library also reports this final state to its PromptStateChangeListener; this stub
        // only stores it.
        this.state = state;
    }
}
