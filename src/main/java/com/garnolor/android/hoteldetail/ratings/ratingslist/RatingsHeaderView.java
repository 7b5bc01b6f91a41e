/*
 * Header above the ratings list that shows the guest recommendation rate for one rating category
 * and hosts the sort spinner. setup stores the summaries and the category, then recomputes the
 * recommendation from them; setupSortingSpinner wires the adapter, the initial choice and the
 * listener separately.
 */
package com.garnolor.android.hoteldetail.ratings.ratingslist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnolor.android.R;
import com.garnolor.android.common.model.ratings.RatingsSummary;
import com.garnolor.android.hoteldetail.ratings.sorting.RatingSortType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Preconditions2;
import unnamed.SortSpinnerAdapter;

public final class RatingsHeaderView extends FrameLayout {

    /**
     * Defaults to an empty list and the "average" category, so updateRecommendation does nothing
     * harmful before setup.
     */
    @NonNull
    public List<? extends RatingsSummary> ratings = new ArrayList<>();

    @NonNull
    public String ratingCategory = "average";

    public RatingsHeaderView(final Context context) {
        this(context, null);
    }

    public RatingsHeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RatingsHeaderView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Preconditions2.checkNotNullParameter(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.ratings_header_view, this, true);
    }

    /**
     * Does nothing when the summed rating count is 0, leaving the views as they were, e.g. an
     * empty list or counts [0, 0].
     */
    public final void updateRecommendation() {
        int totalCount = 0;

        for (RatingsSummary rating : ratings) {
            totalCount += rating.getRatingCount();
        }
        if (totalCount > 0) {

            // the last "average" summary of the selected category wins
            RatingsSummary ratingsSummary = null;
            Iterator<? extends RatingsSummary> iterator = ratings.iterator();

            while (iterator.hasNext()) {
                RatingsSummary next = iterator.next();
                // Matches only "average" rating types in the chosen category; a later match
                // replaces an earlier one.
                if (Preconditions2.areEqual("average", next.getRatingType()) && Preconditions2.areEqual(ratingCategory, next.getRatingCategory())) {
                    ratingsSummary = next;
                }
            }

            RatingsSummary averageRecommendation = ratingsSummary;
            // A rate above 0 fills both texts with the same formatted percent and shows the rate
            // view; otherwise only the rate view is hidden and recommendationText keeps its text.
            if (averageRecommendation != null && averageRecommendation.getRecommendationRate() > 0) {
                final View recommendationText = this.findViewById(R.id.recommendationText);
                Preconditions2.checkNotNullExpressionValue(recommendationText, "findViewById<TextView>(R.id.recommendationText)");
                ((TextView) recommendationText).setText(this.getContext().getString(R.string.Hotel_Detail_Rating_Guest_Recommendation, this.getContext().getString(R.string.int_plus_percent_sign_pattern, averageRecommendation.getRecommendationRate())));
                final View recommendationRate = this.findViewById(R.id.recommendationRate);
                Preconditions2.checkNotNullExpressionValue(recommendationRate, "findViewById<TextView>(R.id.recommendationRate)");
                ((TextView) recommendationRate).setText(this.getContext().getString(R.string.int_plus_percent_sign_pattern, averageRecommendation.getRecommendationRate()));
                final View recommendationRate1 = this.findViewById(R.id.recommendationRate);
                Preconditions2.checkNotNullExpressionValue(recommendationRate1, "findViewById<View>(R.id.recommendationRate)");
                recommendationRate1.setVisibility(View.VISIBLE);
            } else {
                final View recommendationRate = this.findViewById(R.id.recommendationRate);
                Preconditions2.checkNotNullExpressionValue(recommendationRate, "findViewById<View>(R.id.recommendationRate)");
                recommendationRate.setVisibility(View.GONE);
            }

        }
    }

    public final void setup(List<? extends RatingsSummary> ratingsList, String ratingCategory) {
        Preconditions2.checkNotNullParameter(ratingsList, "ratingsList");
        Preconditions2.checkNotNullParameter(ratingCategory, "ratingCategory");

        // Fields are assigned before updateRecommendation because it reads them.
        this.ratings = ratingsList;
        this.ratingCategory = ratingCategory;
        this.updateRecommendation();
    }

    public final void setupSortingSpinner(@NonNull final SortSpinnerAdapter adapter, @Nullable RatingSortType sortType, @NonNull AdapterView.OnItemSelectedListener onItemSelectedListener) {
        Preconditions2.checkNotNullParameter(adapter, "adapter");
        Preconditions2.checkNotNullParameter(onItemSelectedListener, "onItemSelectedListener");

        final Spinner sortingSpinner = this.findViewById(R.id.sortingSpinner);
        Preconditions2.checkNotNullExpressionValue(sortingSpinner, "sortingSpinner");
        sortingSpinner.setAdapter(adapter);
        // Selects by enum ordinal, with BY_LANGUAGE when sortType is null, so the adapter's items
        // must follow RatingSortType's declaration order.
        sortingSpinner.setSelection(sortType != null ? sortType.ordinal() : RatingSortType.BY_LANGUAGE.ordinal());
        sortingSpinner.setOnItemSelectedListener(onItemSelectedListener);
    }
}
