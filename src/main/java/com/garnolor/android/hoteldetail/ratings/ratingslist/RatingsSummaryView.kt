/*
 * Builds, in code, a vertical list of labeled rating bars for one guest category. setup clears the
 * view and adds a header with the rating count. It then calls addBars twice over the same list, so
 * summaries of type "average" always come before the per-aspect ones, whatever order the list has.
 * Each matching summary adds a label and a RatingViewWithText showing its averageRating.
 */
package com.garnolor.android.hoteldetail.ratings.ratingslist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.garnolor.android.R
import com.garnolor.android.common.model.ratings.RatingsSummary
import com.garnolor.android.common.widget.HotelRatingsView
import com.garnolor.android.common.widget.RatingViewWithText

/**
 * The averages of one category of guests, one bar per rated aspect: the overall rating, then the
 * single aspects (cleanliness, service, ...), under the number of ratings.
 */
class RatingsSummaryView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    init {
        orientation = VERTICAL
        // The same bullet_gap dimension pads all four sides.
        val padding = resources.getDimensionPixelSize(R.dimen.bullet_gap)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Shows the summaries of the category; maxCount is the number of ratings the category has.
     */
    fun setup(ratings: List<RatingsSummary>, ratingCategory: String, maxCount: Int) {
        // Clearing first lets setup be called again without stacking a second set of rows.
        removeAllViews()
        addView(TextView(context).apply {
            // For maxCount 42 the header reads the overall-rating text followed by " (42)".
            text = context.getString(R.string.Hotel_Detail_Rating_OverallRating) + " (" + maxCount + ")"
        })
        addBars(ratings, ratingCategory, true)
        addBars(ratings, ratingCategory, false)
    }

    private fun addBars(ratings: List<RatingsSummary>, ratingCategory: String, average: Boolean) {
        for (summary in ratings) {
            // A summary with no category belongs only to the "average" category. Asking for
            // "business" skips it, while asking for "average" takes it along with summaries whose
            // category is the string "average".
            val sameCategory = ratingCategory == summary.ratingCategory ||
                    ratingCategory == "average" && summary.ratingCategory == null
            // With average true only summaries of type "average" pass, and with false every other
            // type passes, so each summary is added in exactly one of the two passes.
            if (!sameCategory || average != ("average" == summary.ratingType)) {
                continue
            }
            addView(TextView(context).apply {
                text = if (average) context.getString(R.string.Hotel_Detail_Rating_Average)
                    else HotelRatingsView.getRatingTypeLabel(context, summary.ratingType)
            })
            addView(RatingViewWithText(context).apply {
                // The view is built in code, so no inflater calls onFinishInflate; it is called
                // here before setRating.
                onFinishInflate()
                setRating(summary.averageRating.toFloat())
            })
        }
    }
}
