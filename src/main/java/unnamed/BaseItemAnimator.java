/*
 * Marks an item view with transient state while its animation runs and clears the mark when it
 * finishes. runningAnimations is filled and emptied outside these methods;
 * dispatchFinishedWhenDone only reads it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of item animators: keeps the holders whose animations run, keeps their views from being
 * recycled while they animate, and tells the subclass once the last animation has finished.
 */
public abstract class BaseItemAnimator {
    public final List<RecyclerView.ViewHolder> runningAnimations = new ArrayList<>();

    public void dispatchAnimationStarting(RecyclerView.ViewHolder holder, boolean oldItem) {
        // Transient state keeps RecyclerView from recycling the view while it animates. The
        // platform counts nested calls, so each start must be matched by one finish.
        holder.itemView.setHasTransientState(true);
    }

    public void dispatchAnimationFinished(RecyclerView.ViewHolder holder, boolean oldItem) {
        View itemView = holder.itemView;
        itemView.setHasTransientState(false);
    }

    /**
     * Calls onAnimationsFinished once no animation runs any more.
     */
    public void dispatchFinishedWhenDone() {
        // The check runs on every call, so onAnimationsFinished fires again each time this is
        // called with an empty list.
        if (runningAnimations.isEmpty()) {
            onAnimationsFinished();
        }
    }

    public abstract void onAnimationsFinished();

    /**
     * A change animation of one item.
     */
    public static class ChangeInfo {
        public final RecyclerView.ViewHolder viewHolder;

        public ChangeInfo(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }
}
