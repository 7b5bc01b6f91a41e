/*
 * Summarises ratings of one rating type and person type: an average, a count and a recommendation
 * rate. The Simple framework binds each of these as an optional child element.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel rating element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelRating implements Serializable {

    private String ratingType;

    private String ratingPersonType;

    /**
     * The three numbers are stored independently as parsed. averageRating is never derived from
     * ratingCount here, and a count of zero does not force the average to null or zero.
     */
    private Double averageRating;

    private Integer ratingCount;

    /**
     * A boxed Double with no range check, and null when absent.
     */
    private Double recommendationRatePercent;

    public HRSHotelRating() {
    }

    public String getRatingType() {
        return ratingType;
    }

    public void setRatingType(String ratingType) {
        this.ratingType = ratingType;
    }

    public String getRatingPersonType() {
        return ratingPersonType;
    }

    public void setRatingPersonType(String ratingPersonType) {
        this.ratingPersonType = ratingPersonType;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public Double getRecommendationRatePercent() {
        return recommendationRatePercent;
    }

    public void setRecommendationRatePercent(Double recommendationRatePercent) {
        this.recommendationRatePercent = recommendationRatePercent;
    }
}
