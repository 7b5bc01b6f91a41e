/*
 * Listens to the property animation of one changed item view on behalf of a BaseItemAnimator. It
 * reports the start to the animator, and when the animation ends it restores the view and tells
 * the animator the item is finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final BaseItemAnimator adapter;
    public final BaseItemAnimator.ChangeInfo holder;
    public final ViewPropertyAnimator animator;
    public final View itemView;

    public ItemAnimatorListener(BaseItemAnimator itemAnimator, BaseItemAnimator.ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view) {
        this.adapter = itemAnimator;
        this.holder = changeInfo;
        this.animator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.adapter.dispatchAnimationStarting(this.holder.viewHolder, false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the listener first stops later animations on this view's ViewPropertyAnimator
        // from calling back here; alpha and translations then return to their resting values.
        this.animator.setListener(null);
        this.itemView.setAlpha(1.0f);
        this.itemView.setTranslationX(0.0f);
        this.itemView.setTranslationY(0.0f);
        this.adapter.dispatchAnimationFinished(this.holder.viewHolder, false);
        // The holder is removed before dispatchFinishedWhenDone runs, so that method sees
        // runningAnimations without this item.
        this.adapter.runningAnimations.remove(this.holder.viewHolder);
        this.adapter.dispatchFinishedWhenDone();
    }
}
