/*
 * RecyclerView adapter that passes creation, view types, counts and binding to a wrapped adapter
 * and adds a fade-in for rows bound above the highest position animated so far. It registers an
 * observer on the wrapped adapter and, while attached, a scroll listener; both can toggle
 * suppressAnimation through the static setter. Item IDs are positions, with stable IDs enabled.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FadeInAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    public final RecyclerView.Adapter<H> wrapped;
    /**
     * -1 means nothing has been animated yet, and the next bind then resets baseDelayPosition.
     */
    public int lastAnimatedPosition = -1;
    public boolean suppressAnimation;
    public int baseDelayPosition = 0;

    public FadeInAdapter(RecyclerView.Adapter<H> wrapped) {
        this.wrapped = wrapped;
        this.setHasStableIds(true);
        wrapped.registerAdapterDataObserver(new FadeInAdapterObserver(this));
    }

    public static boolean setSuppressAnimation(FadeInAdapter adapter, boolean suppress) {
        adapter.suppressAnimation = suppress;
        return suppress;
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        wrapped.onBindViewHolder(holder, position);

        if (lastAnimatedPosition == -1) {
            // The first bind after a reset fixes the start of the stagger. With base 3, position 5
            // starts 200ms late.
            baseDelayPosition = holder.getAdapterPosition();
        }

        // Rows that were already passed do not fade again when scrolled back to, because only
        // positions above the high-water mark animate.
        if (position > lastAnimatedPosition && !suppressAnimation) {
            // Alpha is set to 0 before starting, so the row stays hidden during the start delay.
            holder.itemView.setAlpha(0);
            ObjectAnimator fadeIn =
                    ObjectAnimator.ofFloat(holder.itemView, "alpha", 0, 1)
                    .setDuration(450);

            fadeIn.addListener(new FadeInAnimatorListener(this, holder));

            fadeIn.setStartDelay((position - baseDelayPosition) * 100L);
            AnimatorSet set = new AnimatorSet();
            set.play(fadeIn);
            set.start();
        }

        // Taking the max keeps the high-water mark when a lower position is bound.
        lastAnimatedPosition = Math.max(position, lastAnimatedPosition);
    }

    @Override
    public void c(H holder) {
        holder.itemView.clearAnimation();
    }

    @Override
    public boolean onFailedToRecycleView(H holder) {
        holder.itemView.clearAnimation();
        // Returning true lets RecyclerView recycle the holder once its animation is cleared.
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Created once with the adapter, so the same listener instance is added on attach and removed
     * on detach.
     */
    public RecyclerView.OnScrollListener scrollListener = new FadeInRecyclerListener(this);

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }

}
