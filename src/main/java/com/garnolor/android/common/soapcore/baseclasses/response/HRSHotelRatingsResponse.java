/*
 * Carries the user ratings of a hotel: a count and an inline list of the ratings themselves.
 */
package com.garnolor.android.common.soapcore.baseclasses.response;

import com.garnolor.android.common.soapcore.baseclasses.HRSHotelUserRating;
import com.garnolor.android.common.soapcore.baseclasses.response.base.HRSResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;

/**
 * The hotel ratings response of the SOAP service; the base class holds the common result fields.
 */
@Default(value = DefaultType.FIELD, required = false)
public class HRSHotelRatingsResponse extends HRSResponse implements Serializable {

    /**
     * Read from its own element and never derived from userRatings, so the two can differ; null
     * when the element is absent.
     */
    private Integer userRatingCount;

    /**
     * One userRatings element per entry, inline and in document order; empty by default.
     */
    @ElementList(entry = "userRatings", inline = true, required = false)
    private List<HRSHotelUserRating> userRatings = new ArrayList<>();

    public HRSHotelRatingsResponse() {
    }

    public Integer getUserRatingCount() {
        return userRatingCount;
    }

    public void setUserRatingCount(Integer userRatingCount) {
        this.userRatingCount = userRatingCount;
    }

    public List<HRSHotelUserRating> getUserRatings() {
        return userRatings;
    }

    public void setUserRatings(List<HRSHotelUserRating> userRatings) {
        this.userRatings = userRatings;
    }
}
