/*
 * Holds a row view for a ratings list. When that view is a RatingsHeaderView, bindRatings sets up
 * its sorting spinner and then its rating summaries.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnolor.android.common.model.ratings.RatingsSummary;
import com.garnolor.android.hoteldetail.ratings.ratingslist.RatingsHeaderView;
import com.garnolor.android.hoteldetail.ratings.sorting.RatingSortType;

import java.util.List;

public final class RatingsHeaderViewHolder extends RecyclerView.ViewHolder {

	public RatingsHeaderView headerView;

	public RatingsHeaderViewHolder(View view) {
		super(view);
		// Any other view type leaves headerView null, and bindRatings then does nothing.
		this.headerView = (RatingsHeaderView)(!(view instanceof RatingsHeaderView) ? null : view);
	}

	public final void bindRatings(List<? extends RatingsSummary> ratingsList, String ratingCategory, SortSpinnerAdapter sortingAdapter,
			RatingSortType sortType, AdapterView.OnItemSelectedListener itemSelectedListener) {
		if(headerView != null) {
			headerView.setupSortingSpinner(sortingAdapter, sortType, itemSelectedListener);
		}

		if(headerView != null) {
			headerView.setup(ratingsList, ratingCategory);
		}
	}
}
