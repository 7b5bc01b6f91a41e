/*
 * Links one item animation to an AnimatingAdapterWrapper. When the animation starts, the item view
 * is flagged as having transient state, which keeps RecyclerView from recycling it, and the
 * animator is added to the wrapper's running set. When it ends, both steps are undone, and the
 * wrapped adapter gets the holder and position if it implements IndexedCallback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.common.widget.AnimatingAdapterWrapper;

public class AnimatorCleanupListener extends AnimatorListenerAdapter {
    public final AnimatingAdapterWrapper wrapper;
    public final RecyclerView.ViewHolder viewHolder;
    public final int position;

    public AnimatorCleanupListener(AnimatingAdapterWrapper animatingAdapterWrapper, RecyclerView.ViewHolder viewHolder, int position) {
        this.wrapper = animatingAdapterWrapper;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cancelling an Animator also calls onAnimationEnd afterwards, so the rest of the cleanup
        // still runs there.
        this.viewHolder.itemView.setTranslationY(0.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ViewCompat.setHasTransientState(this.viewHolder.itemView, false);
        AnimatingAdapterWrapper.getRunningAnimators(this.wrapper).remove(animator);
        if (AnimatingAdapterWrapper.getWrappedAdapter(this.wrapper) instanceof IndexedCallback) {
            ((IndexedCallback) AnimatingAdapterWrapper.getWrappedAdapter(this.wrapper)).accept(this.viewHolder, this.position);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ViewCompat.setHasTransientState(this.viewHolder.itemView, true);
        AnimatingAdapterWrapper.getRunningAnimators(this.wrapper).add(animator);
    }
}
