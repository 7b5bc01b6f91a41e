/*
 * Observer placed on an inner adapter that forwards each change notification to the wrapping
 * FadeInAdapter. The list watches the wrapper, so it learns of the change. Positions are passed
 * through unchanged, so the wrapper's positions must line up one-to-one with the inner adapter's.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands every change of the wrapped adapter on to the fade-in adapter around it, which is the one
 * the list observes.
 */
public class FadeInAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final FadeInAdapter adapter;

    public FadeInAdapterObserver(FadeInAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // The payload variant of this callback defaults to this one, so payloads are not
        // forwarded.
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // A range move is split into single moves. For example, from 2 to 5 with count 2 becomes
        // 2→5 and then 3→6.
        for (int i = 0; i < itemCount; i++) {
            adapter.notifyItemMoved(fromPosition + i, toPosition + i);
        }
    }
}
