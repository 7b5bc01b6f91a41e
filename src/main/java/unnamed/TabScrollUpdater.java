/*
 * Scrolls a TabLayout horizontally to the animator's current value on each frame, keeping vertical
 * scroll at 0; the animated value must be an Integer, since it is cast.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.tabs.TabLayout;

public class TabScrollUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout tabLayout;

    public TabScrollUpdater(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        tabLayout.scrollTo((Integer) animator.getAnimatedValue(), 0);
    }
}
