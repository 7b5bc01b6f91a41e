/*
 * Handles cancellation only, setting alpha straight to 1 rather than keeping whatever value the
 * fade had reached; normal start and end fall through to the adapter's empty methods.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garnolor.android.hoteldetail.BottomUpFadeAnimation;

/**
 * Keeps the view of the fade-in of the bottom-up fade animation visible: a cancelled fade leaves the view fully opaque instead of half
 * faded.
 */
public class BottomUpFadeAlphaListener extends AnimatorListenerAdapter {

    public final BottomUpFadeAnimation animation;

    public final View view;

    public BottomUpFadeAlphaListener(BottomUpFadeAnimation animation, View view) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.view.setAlpha(1.0f);
    }
}
