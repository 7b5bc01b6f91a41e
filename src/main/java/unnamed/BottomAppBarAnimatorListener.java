/*
 * Animator listener that, when an animation starts, calls two static BottomAppBar helpers with the
 * bar it was built with, feeding each the value BottomAppBar.g returns for that bar (and the
 * second also BottomAppBar.h).
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animation listener updating the bottom app bar view.
 */
public class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Bar whose state is read and passed back on each animation start; set once in the
     * constructor.
     */
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(final BottomAppBar bottomAppBar) {
        super();
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        BottomAppBar.a(bottomAppBar, BottomAppBar.g(bottomAppBar));
        BottomAppBar.a(bottomAppBar, BottomAppBar.h(bottomAppBar), BottomAppBar.g(bottomAppBar));
    }
}
