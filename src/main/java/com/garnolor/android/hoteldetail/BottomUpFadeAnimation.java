/*
 * Presents an AnimatorSet that lifts a view a short way while fading it in as one Animator,
 * staggered by the view's index among its parent's children. setTarget builds the set and computes
 * the stagger; the other Animator methods forward to animatorSet, which stays null until then, so
 * setTarget must come first. Duration and start delay are fixed by the class: setDuration always
 * applies 400 ms and setStartDelay always applies the computed step, whatever their arguments.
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

import unnamed.BottomUpFadeAlphaListener;
import unnamed.BottomUpFadeTranslationListener;

public class BottomUpFadeAnimation extends Animator {

    public Animator animatorSet;

    /**
     * 95 ms per preceding sibling, set in setTarget; e.g. index 3 gives 285 ms, and a view without
     * a parent gets 0.
     */
    public long startDelayStep = 0L;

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

        /**
         * The distance is the parent's height plus the view's top, or 6000 px without a parent.
         * setTarget only animates the fraction from 0.06 to 0, so with a parent 1000 px tall and
         * top 200 the view starts 72 px below its place.
         */
        @Keep
        public void setTranslationYFraction(float fraction) {
            ViewGroup parent = (ViewGroup) view.getParent();

            int deltaY = 6000;
            if (null != parent) {
                int top = view.getTop();
                deltaY = parent.getMeasuredHeight() + top;
            }

            view.setTranslationY(fraction * deltaY);
        }
    }
    //endregion

    //region Animator Wrapper implementation

    public BottomUpFadeAnimation() {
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
        // Reports the fixed 400 ms of both animators, not the set's own value.
        return 400L;
    }

    @Override
    public Animator setDuration(long duration) {
        // The argument is ignored; the set always gets 400 ms.
        return animatorSet.setDuration(400);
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
        return startDelayStep;
    }

    @Override
    public void setStartDelay(long startDelay) {
        // The argument is ignored. This is the only place the index-based step reaches the set, so
        // the stagger takes effect only if setStartDelay is called after setTarget.
        animatorSet.setStartDelay(startDelayStep);
    }

    @Override
    public void setTarget(Object target) {
        if (null == target) {
            return;
        }

        View targetView = (View) target;

        //calculate step
        ViewGroup parent = (ViewGroup) targetView.getParent();

        if (null != parent) {
            // Index among all the parent's children, counting views of any type.
            int child = parent.indexOfChild(targetView);
            startDelayStep = (50L + 45L) * child;
        } else {
            startDelayStep = 0L;
        }

        //Y axis setter
        FractionalTranslationYSetter ySetter = new FractionalTranslationYSetter(targetView);

        //associated with view
        targetView.setTag(ySetter);

        //Translation Y animated in bottom-up direction
        ObjectAnimator bottomUp = ObjectAnimator.ofFloat(ySetter, "translationYFraction", 0.06f, 0f).setDuration(400);
        // The lift decelerates while the fade accelerates through the keyframes 0, 0.2 and 1, so
        // the view stays faint early and brightens toward the end; both last 400 ms.
        bottomUp.setInterpolator(new DecelerateInterpolator());

        bottomUp.addListener(new BottomUpFadeTranslationListener(this, targetView));

        //local fading to 1f
        ObjectAnimator localFade = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 0.2f, 1f).setDuration(400);
        localFade.setInterpolator(new AccelerateInterpolator());
        localFade.addListener(new BottomUpFadeAlphaListener(this, targetView));

        // together into set
        AnimatorSet set = new AnimatorSet();
        // Starts the lift and the fade at the same moment.
        set.play(bottomUp).with(localFade);

        animatorSet = set;

        //preparing values
        targetView.setAlpha(0.0f);
        // Alpha 0 and a 50 px offset keep the view hidden until the first frame sets the
        // fraction-based offset.
        targetView.setTranslationY(50);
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
        // Returns a fresh instance without the target, set or computed step of this one.
        return new BottomUpFadeAnimation();
    }
    //endregion
}
