/*
 * Scroll listener that sets the fade-in adapter's suppression flag after every scroll step, based
 * on vertical direction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Items only fade in while the list scrolls down to new items: scrolling back up shows items
 * that were already seen, so their animation is suppressed.
 */
public class FadeInRecyclerListener extends RecyclerView.OnScrollListener {
    public final FadeInAdapter adapter;

    public FadeInRecyclerListener(FadeInAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // For example, dy -12 suppresses and dy 8 re-enables the fade. dy 0, as in a layout pass
        // without scrolling, also re-enables it.
        FadeInAdapter.setSuppressAnimation(adapter, dy < 0);
    }
}
