/*
 * Reports how far down the hotel list the user has scrolled. On each scroll it takes the highest
 * adapter position among the attached rows and passes it with the fragment to
 * HotelListFragment.onListScrolled.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the last list position shown while the hotel list scrolls, for the position tracking.
 */
public class HotelListScrollListener extends RecyclerView.OnScrollListener {
    public final HotelListFragment fragment;

    public HotelListScrollListener(HotelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView.NO_POSITION is -1, so rows without an adapter position never raise the
        // maximum, and a scroll with no positioned rows is not reported.
        int last = -1;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            last = Math.max(last, recyclerView.getChildAdapterPosition(child));
        }
        if (last >= 0) {
            HotelListFragment.onListScrolled(fragment, last);
        }
    }
}
