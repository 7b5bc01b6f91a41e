/*
 * Flags a view as holding transient state while an animator runs, and puts its vertical offset
 * back if the run is cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.garnolor.android.hoteldetail.BottomUpAppearAnimation;
import androidx.core.view.ViewCompat;

public class BottomUpAppearListener extends AnimatorListenerAdapter {
    
    public final BottomUpAppearAnimation animation;
    
    public final View view;
    
    public BottomUpAppearListener(BottomUpAppearAnimation bottomUpAppearAnimation, View view) {
        this.animation = bottomUpAppearAnimation;
        this.view = view;
    }
    
    @Override
    public void onAnimationCancel(Animator animator) {
        // Zero moves a view that stopped partway back to its laid-out position.
        this.view.setTranslationY(0.0f);
    }
    
    @Override
    public void onAnimationEnd(Animator animator) {
        ViewCompat.setHasTransientState(this.view, false);
    }
    
    @Override
    public void onAnimationStart(Animator animator) {
        // Asks containers such as RecyclerView not to recycle the view until onAnimationEnd clears
        // the flag.
        ViewCompat.setHasTransientState(this.view, true);
    }
    
}
