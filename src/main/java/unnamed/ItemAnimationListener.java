package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.common.widget.AnimatingAdapterWrapper;
import androidx.core.view.ViewCompat;

/**
 * An {@link AnimatorListenerAdapter} that keeps track of the running animations of an item of an
 * {@link AnimatingAdapterWrapper} and resets the item view's alpha when its animation is cancelled.
 */
public class ItemAnimationListener extends AnimatorListenerAdapter {

    public final AnimatingAdapterWrapper wrapper;
    public final RecyclerView.ViewHolder holder;

    public ItemAnimationListener(final AnimatingAdapterWrapper wrapper, final RecyclerView.ViewHolder holder) {
        this.wrapper = wrapper;
        this.holder = holder;
    }

    @Override
    public void onAnimationCancel(final Animator animation) {
        // A cancel can leave the view partly faded. Full opacity is restored here, and the
        // animator is removed from the running set by onAnimationEnd, which also runs after a
        // cancel.
        holder.itemView.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        ViewCompat.setHasTransientState(holder.itemView, false);
        AnimatingAdapterWrapper.getRunningAnimators(wrapper).remove(animation);
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        ViewCompat.setHasTransientState(holder.itemView, true);
        // Start adds and end removes the same animator, so the wrapper's set holds only animations
        // still in flight.
        AnimatingAdapterWrapper.getRunningAnimators(wrapper).add(animation);
    }
}
