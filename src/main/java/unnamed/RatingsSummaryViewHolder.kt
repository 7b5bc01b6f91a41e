/*
 * View holder for a ratings summary row that forwards the list, the category and a limit to its
 * RatingsSummaryView.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garnolor.android.common.model.ratings.RatingsSummary
import com.garnolor.android.hoteldetail.ratings.ratingslist.RatingsSummaryView

internal class RatingsSummaryViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val ratingsSummaryView: RatingsSummaryView?

    init {
        // With as?, any other view type leaves this null, so bindRatings then does nothing.
        ratingsSummaryView = itemView as? RatingsSummaryView
    }

    fun bindRatings(ratingsList: List<RatingsSummary>, ratingCategory: String, i: Int) {
        // i is passed on as maxCount.
        ratingsSummaryView?.setup(ratingsList, ratingCategory, maxCount = i)
    }
}
