/*
 * Turns a filter panel's active or inactive callback into the visibility of the
 * advanced_filter_active view under the given root. The view is VISIBLE when a filter is active
 * and GONE otherwise, and nothing happens when the root lacks that view.
 */
package unnamed;

import android.view.View;

import com.garnolor.android.R;

/**
 * Shows the "filters active" mark of a form while any of its filters is set.
 */
public class FilterListener implements HotelFilterPanel.FilterChangeListener {
    public final View root;

    public FilterListener(View root) {
        this.root = root;
    }

    @Override
    public void onFilterActiveChanged(boolean active) {
        View indicator = root.findViewById(R.id.advanced_filter_active);
        if (indicator != null) {
            indicator.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }
}
