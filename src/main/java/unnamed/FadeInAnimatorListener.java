/*
 * Animator listener that restores an item view's alpha to 1 when its fade-in finishes or is
 * cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the item fully opaque when its fade-in ends or is cancelled.
 */
public class FadeInAnimatorListener extends AnimatorListenerAdapter {
    public final FadeInAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public FadeInAnimatorListener(FadeInAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Without this, a fade cancelled mid-way would leave the recycled view partly transparent.
        holder.itemView.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.itemView.setAlpha(1f);
    }
}
