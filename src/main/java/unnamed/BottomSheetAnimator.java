/*
 * Runs one 300 ms view property animation. When it ends, the view is set GONE and its translation
 * and alpha are put back before the end action runs, so showing the view again needs no reset.
 */
package unnamed;

import android.view.View;

/**
 * Animates a bottom sheet out of the screen: it slides down by its height and fades, is then
 * hidden, and the end action runs.
 */
public class BottomSheetAnimator {
    public static final long DURATION_MS = 300L;

    public void animateOut(final View view, final Runnable endAction) {
        view.animate()
                .translationY(view.getHeight())
                .alpha(0f)
                .setDuration(DURATION_MS)
                .withEndAction(() -> {
                    view.setVisibility(View.GONE);
                    view.setTranslationY(0f);
                    view.setAlpha(1f);
                    endAction.run();
                });
    }
}
