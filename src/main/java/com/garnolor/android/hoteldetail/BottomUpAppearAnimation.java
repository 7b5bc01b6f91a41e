/*
 * Presents an AnimatorSet that slides a view up from its parent's bottom edge while fading it in
 * as one Animator. setTarget builds the set; every other Animator method forwards to animatorSet,
 * which stays null until then, so setTarget must come first, and a clone needs its own setTarget.
 * The slide runs through a FractionalTranslationYSetter that recomputes the distance from the
 * parent's size on each frame.
 */
package com.garnolor.android.hoteldetail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

import unnamed.BottomUpAppearFadeListener;
import unnamed.BottomUpAppearListener;

/**
 * Bottom up appear animation
 */
public class BottomUpAppearAnimation extends Animator {

    //region Inner helpers

    /**
     * **********************************************************************************************
     * Helper class to correct calculation of Y in runtime
     * ***********************************************************************************************
     */
    @Keep
    public static class FractionalTranslationYSetter {

        public final View view;

        public FractionalTranslationYSetter(View view) {
            this.view = view;
        }

        @Keep
        public void setTranslationYFraction(float fraction) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null == parent) {
                return;
            }

            int height = parent.getMeasuredHeight();
            int mTop = view.getTop();

            view.setTranslationY(fraction * (height - mTop));
        }
    }
    //endregion

    //region Animator Wrapper implementation

    public Animator animatorSet;

    /**
     * Leaves animatorSet unset; setTarget creates it.
     */
    public BottomUpAppearAnimation() {
        super();
    }

    @Override
    public void addListener(AnimatorListener listener) {
        animatorSet.addListener(listener);
    }

    @Override
    public void cancel() {
        animatorSet.cancel();
    }

    @Override
    public void end() {
        animatorSet.end();
    }

    @Override
    public ArrayList<AnimatorListener> getListeners() {
        return animatorSet.getListeners();
    }

    @Override
    public void addPauseListener(AnimatorPauseListener listener) {
        animatorSet.addPauseListener(listener);
    }

    /**
     * Animator.getTotalDuration exists from Android N onward, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public long getTotalDuration() {
        return animatorSet.getTotalDuration();
    }

    @Override
    public boolean isPaused() {
        return animatorSet.isPaused();
    }

    @Override
    public void pause() {
        animatorSet.pause();
    }

    @Override
    public void removeAllListeners() {
        animatorSet.removeAllListeners();
    }

    @Override
    public void removeListener(AnimatorListener listener) {
        animatorSet.removeListener(listener);
    }

    @Override
    public void removePauseListener(AnimatorPauseListener listener) {
        animatorSet.removePauseListener(listener);
    }

    @Override
    public void resume() {
        animatorSet.resume();
    }

    @Override
    public long getDuration() {
        return animatorSet.getDuration();
    }

    /**
     * Returns the inner set rather than this wrapper, so chained calls act on the set directly.
     */
    @Override
    public Animator setDuration(long duration) {
        return animatorSet.setDuration(duration);
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return animatorSet.getInterpolator();
    }

    @Override
    public void setInterpolator(TimeInterpolator timeInterpolator) {
        animatorSet.setInterpolator(timeInterpolator);
    }

    @Override
    public boolean isRunning() {
        return animatorSet.isRunning();
    }

    @Override
    public boolean isStarted() {
        return animatorSet.isStarted();
    }

    @Override
    public long getStartDelay() {
        return animatorSet.getStartDelay();
    }

    @Override
    public void setStartDelay(long startDelay) {
        animatorSet.setStartDelay(startDelay);
    }

    /**
     * A non-View target fails the cast with ClassCastException, and null leaves any earlier set in
     * place. Each call builds a new set and replaces the old one without cancelling it, so
     * listeners, duration and delay must be applied after this call to reach the set that runs.
     */
    @Override
    public void setTarget(Object target) {
        if (null == target) {
            return;
        }

        View targetView = (View) target;
        FractionalTranslationYSetter ySetter = new FractionalTranslationYSetter(targetView);

        // Replaces any tag the view already had and ties the setter to the view for as long as the
        // tag stays.
        targetView.setTag(ySetter);

        //Translation Y animated in bottom-up direction
        ObjectAnimator bottomUp = ObjectAnimator.ofFloat(ySetter, "translationYFraction", 1f, 0f).setDuration(450);
        // The slide decelerates with factor 1.3 while the fade keeps the default interpolator;
        // both last 450 ms.
        bottomUp.setInterpolator(new DecelerateInterpolator(1.3f));

        bottomUp.addListener(new BottomUpAppearListener(this, targetView));

        //local fading to 1f
        ObjectAnimator localFade = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f).setDuration(450);
        localFade.addListener(new BottomUpAppearFadeListener(this, targetView));

        // together into set
        AnimatorSet set = new AnimatorSet();
        // Starts the slide and the fade at the same moment.
        set.play(bottomUp).with(localFade);

        animatorSet = set;

        //preparing values
        targetView.setAlpha(0);
        // Until the first frame the view is invisible and pushed 1000 px down, so it does not show
        // at its final place; the first frame replaces this offset with the fraction-based one.
        targetView.setTranslationY(1000);
    }

    @Override
    public void setupStartValues() {
        animatorSet.setupStartValues();
    }

    @Override
    public void setupEndValues() {
        animatorSet.setupEndValues();
    }

    @Override
    public void start() {
        animatorSet.start();
    }

    @Override
    @SuppressFBWarnings("CN_IMPLEMENTS_CLONE_BUT_NOT_CLONEABLE")
    public Animator clone() {
        // Returns a fresh instance without the target or set of this one.
        return new BottomUpAppearAnimation();
    }
    //endregion
}
