/*
 * Applies each integer value from a ValueAnimator to bottomBar.f, either as an offset by the
 * change since the previous frame or as an absolute translationY, as BaseTransientBottomBar.a()
 * selects.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BaseTransientBottomBar bottomBar;
    public final int startTranslation;
    public int lastTranslation;

    public SnackbarAnimatorListener(BaseTransientBottomBar baseTransientBottomBar, int startTranslation) {
        bottomBar = baseTransientBottomBar;
        this.startTranslation = startTranslation;
        // Starting lastTranslation at the start value makes the first offset relative to it.
        // Example: start 200 and a first value of 150 offset by -50.
        this.lastTranslation = startTranslation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int translationY2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        if (BaseTransientBottomBar.a()) {
            ViewCompat.offsetTopAndBottom(bottomBar.f, translationY2 - this.lastTranslation);
        } else {
            bottomBar.f.setTranslationY((float) translationY2);
        }
        this.lastTranslation = translationY2;
    }
}
