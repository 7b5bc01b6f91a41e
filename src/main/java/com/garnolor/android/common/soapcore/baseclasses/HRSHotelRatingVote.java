/*
 * Holds one vote: a rating type string and an integer value, both optional child elements bound by
 * the Simple framework.
 */
package com.garnolor.android.common.soapcore.baseclasses;

import java.io.Serializable;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;

/**
 * The hotel rating vote element of the SOAP wire model.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelRatingVote implements Serializable {

    private String ratingType;

    /**
     * Boxed and unchecked, so any integer is accepted, and a missing element gives null.
     */
    private Integer ratingValue;

    public HRSHotelRatingVote() {
    }

    public String getRatingType() {
        return ratingType;
    }

    public void setRatingType(String ratingType) {
        this.ratingType = ratingType;
    }

    public Integer getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(Integer ratingValue) {
        this.ratingValue = ratingValue;
    }
}
