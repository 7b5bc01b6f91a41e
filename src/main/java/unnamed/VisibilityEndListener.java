/*
 * Animator listener that, when the animation ends, removes the stored view from the stored group
 * overlay; the Visibility reference is kept but not read in this class.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Visibility;

public class VisibilityEndListener extends AnimatorListenerAdapter
{
    public final Visibility visibility;
    public final GroupOverlay overlay;
    public final View view;
    
    public VisibilityEndListener(final Visibility visibility, final GroupOverlay overlay, final View view) {
        this.visibility = visibility;
        this.overlay = overlay;
        this.view = view;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        this.overlay.removeView(this.view);
    }
}
