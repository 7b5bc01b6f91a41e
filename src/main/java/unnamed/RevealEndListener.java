/*
 * Animator listener that holds a reveal widget; when the animation ends it reads the widget's
 * reveal info, sets its radius to Float.MAX_VALUE and passes the info back to the widget.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Resets the reveal radius of the widget once the animation has ended.
 */
public class RevealEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealWidget;
    public final FabTransformationBehavior behavior;

    public RevealEndListener(FabTransformationBehavior behavior, CircularRevealWidget revealWidget) {
        this.behavior = behavior;
        this.revealWidget = revealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reset the reveal effect
        CircularRevealWidget.RevealInfo revealInfo = this.revealWidget.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        // The radius is changed first, so the widget receives the updated value in this single
        // setter call.
        this.revealWidget.setRevealInfo(revealInfo);
    }
}
