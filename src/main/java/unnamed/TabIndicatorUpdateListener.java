/*
 * An animator listener that moves two edges, left and right, between their start and end values.
 * On each frame it passes both new positions to b on the stored TabLayout.e.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public class TabIndicatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int startLeft;
    public final int endLeft;
    public final int startRight;
    public final int endRight;
    public final TabLayout.e listener;

    public TabIndicatorUpdateListener(TabLayout.e listener, int startLeft, int endLeft, int startRight, int endRight) {
        this.listener = listener;
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.startRight = startRight;
        this.endRight = endRight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedFraction already has the animator's interpolator applied, so both edges
        // follow the same easing curve.
        final float fraction = animation.getAnimatedFraction();
        listener.b(
                Interpolation.lerp(startLeft, endLeft, fraction),
                Interpolation.lerp(startRight, endRight, fraction)
        );
    }
}
