/*
 * Converts the rating summaries of a detail answer into serializable values, one per answer entry
 * and in the same order, filling any missing number with 0.
 */
package com.garnolor.android.common.model.ratings;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelRating;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The summary of a hotel's ratings of one type (the "average" one or a single aspect such as
 * cleanliness) given by one category of guests: the average, how many rated and how many of them
 * would recommend the hotel, in percent.
 */
public class RatingsSummary implements Serializable {

    public static final long serialVersionUID = -8313040123406287187L;

    public final String ratingType;
    /**
     * Taken from the answer's rating person type, so it names the guest category, not the rated
     * aspect.
     */
    public final String ratingCategory;
    public final double averageRating;
    public final int ratingCount;
    /**
     * A whole percent, after the rounding done in fromResponse.
     */
    public final int recommendationRate;

    public RatingsSummary(final String ratingType, final String ratingCategory, final double averageRating,
                          final int ratingCount, final int recommendationRate) {
        this.ratingType = ratingType;
        this.ratingCategory = ratingCategory;
        this.averageRating = averageRating;
        this.ratingCount = ratingCount;
        this.recommendationRate = recommendationRate;
    }

    /**
     * The summaries of a detail answer; missing numbers count as 0.
     */
    public static ArrayList<RatingsSummary> fromResponse(final List<HRSHotelRating> ratings) {
        final ArrayList<RatingsSummary> summaries = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (ratings != null) {
            for (final HRSHotelRating rating : ratings) {
                // A missing average, count or rate becomes 0, so it reads like a real zero. The
                // percentage is rounded half up by Math.round, so 66.5 gives 67 and 66.4 gives 66,
                // and the result is then narrowed from long to int.
                summaries.add(new RatingsSummary(rating.getRatingType(), rating.getRatingPersonType(),
                        rating.getAverageRating() != null ? rating.getAverageRating() : 0.0,
                        rating.getRatingCount() != null ? rating.getRatingCount() : 0,
                        rating.getRecommendationRatePercent() != null ? (int) Math.round(rating.getRecommendationRatePercent()) : 0));
            }
        }
        return summaries;
    }

    public String getRatingType() {
        return ratingType;
    }

    public String getRatingCategory() {
        return ratingCategory;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public int getRecommendationRate() {
        return recommendationRate;
    }
}
