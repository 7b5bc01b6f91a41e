/*
 * Cleanup that runs when a reflow text animation ends. It lets the view draw itself again, clears
 * its overlay, turns child clipping back on in the parent, and recycles the two bitmaps.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.garnolor.android.common.widget.transition.ReflowTextTransition;

public class ReflowTransitionEndListener extends AnimatorListenerAdapter
{
    public final ReflowTextTransition transition;
    public final View view;
    public final Bitmap startBitmap;
    public final Bitmap endBitmap;
    
    public ReflowTransitionEndListener(final ReflowTextTransition transition, final View view, final Bitmap startBitmap, final Bitmap endBitmap) {
        this.transition = transition;
        this.view = view;
        this.startBitmap = startBitmap;
        this.endBitmap = endBitmap;
    }
    
    @Override
    public void onAnimationEnd(final Animator animator) {
        this.view.setWillNotDraw(false);
        // The parent is cast to ViewGroup after this step, so a parent of any other type throws
        // ClassCastException.
        this.view.getOverlay().clear();
        ((ViewGroup)this.view.getParent()).setClipChildren(true);
        // Recycled bitmaps cannot be drawn, so nothing may use either bitmap once the animation
        // has ended.
        this.startBitmap.recycle();
        this.endBitmap.recycle();
    }
}
