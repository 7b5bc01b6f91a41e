/*
 * Relays Android animator events to an optional animation callback: a start calls onStarted and an
 * end calls onFinished, while cancel and repeat do nothing. A null callback means every event is
 * dropped.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorCallbackAdapter implements Animator.AnimatorListener {
    /**
     * May be null. Each handler copies it into a local and checks it before calling.
     */
    public final Animations.Animation.AnimationCallback callback;

    public AnimatorCallbackAdapter(Animations.Animation.AnimationCallback animationCallback) {
        this.callback = animationCallback;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Android's Animator also calls onAnimationEnd after a cancel, so onFinished runs for
        // cancelled animations too.
        Animations.Animation.AnimationCallback animationCallback = this.callback;
        if (animationCallback != null) {
            animationCallback.onFinished();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Animations.Animation.AnimationCallback animationCallback = this.callback;
        if (animationCallback != null) {
            animationCallback.onStarted();
        }
    }
}
