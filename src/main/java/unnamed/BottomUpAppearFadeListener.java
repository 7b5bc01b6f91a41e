/*
 * Only cancellation is handled, and it sets the view's alpha to 1; start and end keep the
 * adapter's empty behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garnolor.android.hoteldetail.BottomUpAppearAnimation;

/**
 * Keeps the view of the fade-in of the bottom-up appear animation visible: a cancelled fade leaves the view fully opaque instead of half
 * faded.
 */
public class BottomUpAppearFadeListener extends AnimatorListenerAdapter {

    public final BottomUpAppearAnimation animation;

    public final View view;

    public BottomUpAppearFadeListener(BottomUpAppearAnimation animation, View view) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.view.setAlpha(1.0f);
    }
}
