/*
 * Reports how far the user has read the deal list. It counts in steps of BATCH_SIZE and stores its
 * progress in the fragment's lastTrackedPosition, so the count survives as long as the fragment
 * does.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks the deal list in batches of 20 as the user scrolls: each time the last shown deal
 * reaches the next batch, that batch is tracked once.
 */
public class DealsScrollListener extends RecyclerView.OnScrollListener {

    public static final int BATCH_SIZE = 20;

    public final DealsFragment fragment;

    public DealsScrollListener(DealsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            // Only a LinearLayoutManager gives a first visible position here; under any other
            // layout manager nothing is tracked.
            return;
        }
        int firstShown = ((LinearLayoutManager) recyclerView.getLayoutManager()).anchorPosition;
        // adapter position 0 is the header, so deal i is at position i + 1
        int lastShownDeal = firstShown + recyclerView.getChildCount() - 2;
        // A loop, not an if, so a fast fling past several batches reports each of them. From
        // lastTrackedPosition 0, a last deal of 45 tracks 20 and then 40 and leaves the position
        // at 40.
        while (lastShownDeal >= fragment.lastTrackedPosition + BATCH_SIZE) {
            fragment.lastTrackedPosition += BATCH_SIZE;
            fragment.trackListPosition(fragment.lastTrackedPosition);
        }
    }
}
