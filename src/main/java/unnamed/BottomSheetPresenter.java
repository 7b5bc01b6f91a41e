/*
 * Every method first cancels the panel's running animation, so a new show or hide replaces a slide
 * still in progress instead of racing it. Showing ends with the panel VISIBLE at translation 0,
 * and hiding ends with it GONE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows and hides a panel at the bottom of the screen, at once or sliding.
 */
public class BottomSheetPresenter {
    public static final long SLIDE_MILLIS = 250L;

    public void show(View panel) {
        panel.animate().cancel();
        panel.setTranslationY(0f);
        panel.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the panel up from below; the listener hears of the slide.
     */
    public void showAnimated(View panel, Animator.AnimatorListener listener) {
        panel.animate().cancel();
        panel.setVisibility(View.VISIBLE);
        // A panel that has not been laid out yet has height 0; the max keeps the starting offset
        // at least 1 pixel.
        panel.setTranslationY(Math.max(panel.getHeight(), 1));
        panel.animate().translationY(0f).setDuration(SLIDE_MILLIS).setListener(listener).start();
    }

    public void hide(View panel) {
        panel.animate().cancel();
        panel.setVisibility(View.GONE);
    }

    /**
     * Slides the panel down and out; the listener hears of the slide.
     */
    public void hide(View panel, Animator.AnimatorListener listener) {
        panel.animate().cancel();
        // Only the end event reaches the caller's listener, and it arrives after GONE is set. The
        // translation is left at the panel height, which show and showAnimated both set again.
        panel.animate().translationY(Math.max(panel.getHeight(), 1)).setDuration(SLIDE_MILLIS)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        panel.setVisibility(View.GONE);
                        listener.onAnimationEnd(animation);
                    }
                }).start();
    }
}
