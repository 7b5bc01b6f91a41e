/*
 * Only onScroll acts. Each time the list scrolls, it sets the alpha of the fragment's
 * headerContainer from the header's position.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

/**
 * Fades the teaser at the top of the deal list as it scrolls out: fully shown at the top, gone
 * once scrolled past its height.
 */
public class ScrollListener implements AbsListView.OnScrollListener {

    public final DealsTeaserFragment fragment;

    public ScrollListener(DealsTeaserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View header = fragment.headerContainer;
        if (header == null) {
            return;
        }
        // Once past the first row, the header is hidden outright. A height of 0, before layout,
        // shows it fully and avoids dividing by zero.
        if (firstVisibleItem > 0 || header.getHeight() == 0) {
            header.setAlpha(firstVisibleItem > 0 ? 0f : 1f);
            return;
        }
        // With height 200, top -50 gives 1 - 50/200 = 0.75 and top -200 gives 0. A positive top is
        // clamped to 0, so alpha stays 1.
        header.setAlpha(1f + Math.min(0, header.getTop()) / (float) header.getHeight());
    }
}
