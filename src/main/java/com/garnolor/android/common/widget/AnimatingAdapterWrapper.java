/*
 * Delegates view holder creation, binding, item count, view types and ids to the wrapped adapter.
 * It mirrors every change the wrapped adapter reports, so the RecyclerView sees the same
 * positions. Binding runs the wrapped bind first and then starts an entrance animation only for
 * positions beyond lastAnimatedPosition, so rebinding or scrolling back shows items without
 * animating them again. Each animator gets an AnimatorCleanupListener holding the wrapper, the
 * holder and the position. The static accessors give outside code the running animators and the
 * wrapped adapter.
 */
package com.garnolor.android.common.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import unnamed.AnimatorCleanupListener;

/**
 * Wraps an adapter and lets each item slide up and fade in the first time it is shown. Changes of
 * the wrapped adapter are handed on; when the wrapped adapter is an IndexedCallback it is told of
 * each item whose animation ended.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AnimatingAdapterWrapper<A extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final long DURATION = 300L;

    public final A wrapped;
    public final Set<Animator> runningAnimators = new HashSet<>();
    // Highest position that has animated so far; -1 means none. Nothing here resets it, so after a
    // data-set change only positions beyond the old maximum animate.
    public int lastAnimatedPosition = -1;

    public AnimatingAdapterWrapper(A wrapped) {
        this.wrapped = wrapped;
        // Without this observer the RecyclerView would never hear of changes made to the wrapped
        // adapter, because it only watches the wrapper.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A range move is passed on as single moves, each shifted by the same offset:
                // moving 2 items from 3 to 7 notifies 3→7 and then 4→8.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    public static Set<Animator> getRunningAnimators(AnimatingAdapterWrapper wrapper) {
        return wrapper.runningAnimators;
    }

    public static RecyclerView.Adapter getWrappedAdapter(AnimatingAdapterWrapper wrapper) {
        return wrapper.wrapped;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
        // Example: after positions 0 to 5 have bound, rebinding 3 returns here, while binding 6
        // animates and raises the mark to 6. If 10 binds right after 5, positions 6 to 9 never
        // animate later.
        if (position <= lastAnimatedPosition) {
            return;
        }
        lastAnimatedPosition = position;
        // 48 dp in pixels; at density 2 the item starts 96 px below its place.
        float distance = holder.itemView.getResources().getDisplayMetrics().density * 48f;
        // The start values are set before the animator runs, so the item is not drawn in its final
        // place for a frame first.
        holder.itemView.setAlpha(0f);
        holder.itemView.setTranslationY(distance);
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(
                ObjectAnimator.ofFloat(holder.itemView, "translationY", distance, 0f),
                ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f));
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorCleanupListener(this, holder, position));
        animator.start();
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }
}
