/*
 * Marks the view as having transient state from start to end, so a recycling parent such as a list
 * keeps this view while it slides. A cancelled slide resets the translation to 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garnolor.android.hoteldetail.BottomUpFadeAnimation;
import androidx.core.view.ViewCompat;

/**
 * The upward slide of the bottom-up fade animation: the view keeps a transient state while it
 * moves, and a cancelled slide puts it back in its place.
 */
public class BottomUpFadeTranslationListener extends AnimatorListenerAdapter {

    public final BottomUpFadeAnimation animation;

    public final View view;

    public BottomUpFadeTranslationListener(BottomUpFadeAnimation animation, View view) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // An animator calls onAnimationEnd after onAnimationCancel, so the transient state is
        // cleared after a cancelled slide as well.
        ViewCompat.setHasTransientState(this.view, false);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ViewCompat.setHasTransientState(this.view, true);
    }
}
